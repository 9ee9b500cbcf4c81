package mutation;

import java.util.ArrayList;
import java.util.HashMap;

import model.DocumentEntry;
import model.DocumentKey;
import model.ObjectValue;
import model.SnapshotVersion;

import time.Timestamp;

/**
 * A mutation that writes a new value, combined with its field transforms, into a document.
 */
public final class SetMutation extends Mutation {
  public final ObjectValue value;

  public SetMutation(DocumentKey key, ObjectValue value, Precondition precondition, ArrayList transforms)
  {
    super(key, precondition, transforms);
    this.value = value;
  }

  @Override
  public MaybeDocument getFieldMask() {
    return null;
  }

  /**
   * Applies this mutation to the local view of the given entry.
   *
   * @param entry the document to mutate.
   * @param baseDoc returned unchanged when the precondition doesn't hold for the entry.
   * @param localWriteTime the local write time of the batch this mutation is a part of.
   * @return {@code baseDoc} if the mutation was not applied, otherwise null.
   */
  @Override
  public MaybeDocument applyToLocalView(
      DocumentEntry entry, MaybeDocument baseDoc, Timestamp localWriteTime) {
    verifyKeyMatches(entry);

    if (!precondition.isValidFor(entry)) {
      return baseDoc;
    }
    // First, install the new document.
    HashMap updatedValues =
        computeFieldValues(localWriteTime, entry);
    ObjectValue newData = new ObjectValue(value.getFields());
    newData.setAll(updatedValues);
    entry.setDocument(entry.version, newData);
    entry.documentState = DocumentEntry.DocumentState.HAS_LOCAL_MUTATIONS;
    return null;
  }

  /**
   * Applies this mutation to the given entry using the result the backend returned for it.
   *
   * @param entry the document to mutate.
   * @param mutationResult the result of applying the mutation on the backend.
   */
  @Override
  public void applyToRemoteDocument(DocumentEntry entry, MutationResult mutationResult) {
    verifyKeyMatches(entry);
    ObjectValue newData = new ObjectValue(value.getFields());
    newData.setAll(applyTransforms(entry, mutationResult.transformResults));
    entry.setDocument(mutationResult.version, newData);
    entry.documentState = DocumentEntry.DocumentState.HAS_COMMITTED_MUTATIONS;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    SetMutation that = (SetMutation) o;

    return equalsBase(that) && this.value.equals(that.value) && fieldTransforms.equals(that.fieldTransforms);
  }

  @Override
  public int hashCode() {
    int result = hashBase();
    return 31 * result + value.hashCode();
  }

  @Override
  public String toString() {
    return "SetMutation{" + baseToString() + ", value=" + value + "}";
  }
}
