/*
 * Registration listener that completes a task source with the installation id once a persisted
 * entry reaches a settled state.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationStatusListener implements RegistrationListener {
    public final TaskCompletionSource completionSource;

    public RegistrationStatusListener(TaskCompletionSource source) {
        completionSource = source;
    }

    @Override
    public final boolean handleResult(PersistedInstallationEntry entry) {
        // UNREGISTERED, REGISTERED and REGISTER_ERROR complete the source and return true; any
        // other status returns false and leaves the source untouched.
        RegistrationState unregistered = RegistrationState.UNREGISTERED;
        if (entry.registrationStatus == unregistered ||
                (entry.registrationStatus == RegistrationState.REGISTERED) ||
                (entry.registrationStatus == RegistrationState.REGISTER_ERROR)) {
            // trySetResult ignores the call if the task already completed, so repeated settled
            // entries are harmless.
            completionSource.trySetResult(entry
                    .firebaseInstallationId);
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleFailure(final Exception ex) {
        // Failures are not handled here: the source is not completed or failed, and false is
        // returned.
        return false;
    }
}
