package mutation;

import time.Timestamp;

import values.FieldValue;

/** An interface that merges a field with a computed value */
public interface Merger {
	/** Merges the given serverValue with a locally computed value */
	FieldValue mergeWith(FieldValue serverValue, FieldValue localValue);

	/** Computes the transformed value locally */
	FieldValue applyMutation(FieldValue previousValue, Timestamp localWriteTime);
}
