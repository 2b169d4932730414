package com.daltelio.game_learning_kids;

/**
 * Listens for installation state changes. Once the entry is unregistered, registered or failed to
 * register, the {@link TaskCompletionHelper} receives the entry's id.
 */
public final class RegistrationResultChecker implements InstallationStateListener {
  public final TaskCompletionHelper helper;

  public RegistrationResultChecker(TaskCompletionHelper helper) {
    this.helper = helper;
  }

  @Override
  public boolean onRegistrationFailed(InstallationEntry installationEntry) {
    // Unregistered, registered and register-error all end the wait: any of them passes the entry
    // id to the helper and returns true. Every other state returns false.
    if (installationEntry.registrationState == RegistrationState.UNREGISTERED
        || installationEntry.registrationState == RegistrationState.REGISTERED
        || installationEntry.registrationState == RegistrationState.REGISTER_ERROR) {
      helper.setResult(
          installationEntry.id);
      return true;
    }
    return false;
  }

  @Override
  public boolean onException(Exception exception) {
    return false;
  }
}
