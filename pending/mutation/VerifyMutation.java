package mutation;

import checks.Assertions;

import model.DocumentEntry;
import model.DocumentKey;

import time.Timestamp;

/**
 * A mutation that may only be used in transactions; applying it to a document fails.
 */
public final class VerifyMutation extends Mutation {
  public VerifyMutation(DocumentKey key, Precondition precondition) {
    super(key, precondition);
  }

  /** Always fails, since this mutation is only valid inside transactions. */
  @Override
  public void applyToRemoteDocument(DocumentEntry entry, MutationResult mutationResult) {
    Assertions.fail("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  /** Always fails, since this mutation is only valid inside transactions. */
  @Override
  public MaybeDocument applyToLocalView(DocumentEntry entry, MaybeDocument baseDoc, Timestamp localWriteTime) {
    Assertions.fail("VerifyMutation should only be used in Transactions.");
    throw null;
  }

  @Override
  public MaybeDocument getFieldMask() {
    return null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    VerifyMutation that = (VerifyMutation) o;

    return equalsBase(that);
  }

  @Override
  public int hashCode() {
    return hashBase();
  }

  @Override
  public String toString() {
    return "VerifyMutation{" + baseToString() + "}";
  }
}
