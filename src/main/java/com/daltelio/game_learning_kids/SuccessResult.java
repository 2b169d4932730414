/*
 * WorkerResult carrying output data, with equality and hashing defined only by that WorkData.
 */
package com.daltelio.game_learning_kids;

public final class SuccessResult extends WorkerResult {

  public final WorkData outputData;

  public SuccessResult(WorkData outputData) {
    this.outputData = outputData;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other != null) {
      Class clazz = other.getClass();
      // Requires the exact class, so only another SuccessResult with equal outputData compares
      // equal.
      if (SuccessResult.class == clazz) {
        SuccessResult otherSuccess = (SuccessResult) other;
        return outputData.equals(otherSuccess.outputData);
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies the class name's hash by 31 and adds outputData's hash.
    return outputData.hashCode() + (SuccessResult.class.getName().hashCode() * 31);
  }

  @Override
  public final String toString() {
    return "Success {mOutputData=" + outputData + "}";
  }
}
