/*
 * Runs one installation registration pass for a controller. Mode 0 reads the persisted entry under
 * a lock, then either registers it or refreshes its auth token as its status requires, saves the
 * result and reports the outcome to the controller. Any other mode delegates to refresh with the
 * same force flag. In mode 0 the force flag makes a new token be fetched even when the current one
 * has not expired.
 */
package unnamed;

import com.google.firebase.installations.FirebaseInstallationsException;

import java.io.IOException;

public final class RegisterTask implements Runnable {
    /**
     * A mode of 0 runs the inline pass; any other value calls refresh.
     */
    public final int mode;
    public final FidRegistrationController registrar;
    public final boolean force;

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FidRegistrationController fidRegistrationController = this.registrar;
                boolean force = this.force;
                PersistedInstallationEntry persistedInstallationEntry;
                // The read runs under both the class-wide registrationLock and the b3 lock taken
                // from the application context. The b3 lock is released in finally even if the
                // read throws, and a null lock is skipped.
                synchronized (FidRegistrationController.registrationLock) {
                    AppHost appHost = fidRegistrationController.app;
                    appHost.checkNotDeleted();
                    io.sentry.b3 lock = io.sentry.b3.i(appHost.applicationContext);
                    try {
                        persistedInstallationEntry = fidRegistrationController.persistedInstallation.readPersistedEntry();
                    } finally {
                        if (lock != null) {
                            lock.r();
                        }
                    }
                }
                PersistedInstallationEntry updatedEntry;
                try {
                    // Entries in REGISTER_ERROR or UNREGISTERED are registered anew. Any other
                    // status only gets a token fetch, and only when forced or expired; otherwise
                    // the pass ends without saving or notifying.
                    if (persistedInstallationEntry.registrationStatus != RegistrationStatus.REGISTER_ERROR) {
                        if (persistedInstallationEntry.registrationStatus != RegistrationStatus.UNREGISTERED) {
                            if (force || fidRegistrationController.utils.isAuthTokenExpired(persistedInstallationEntry)) {
                                updatedEntry = fidRegistrationController.fetchAuthToken(persistedInstallationEntry);
                            } else {
                                return;
                            }
                        } else {
                            updatedEntry = fidRegistrationController.registerFid(persistedInstallationEntry);
                        }
                    } else {
                        updatedEntry = fidRegistrationController.registerFid(persistedInstallationEntry);
                    }
                } catch (FirebaseInstallationsException e) {
                    // A failed request is reported and nothing is saved, so the stored entry keeps
                    // its earlier state.
                    fidRegistrationController.triggerOnException(e);
                    return;
                }
                // The new entry is saved and the change reported before its status is checked, so
                // error results are persisted too.
                fidRegistrationController.savePersistedEntry(updatedEntry);
                fidRegistrationController.onEntryChanged(persistedInstallationEntry, updatedEntry);
                if (updatedEntry.registrationStatus == RegistrationStatus.REGISTERED) {
                    fidRegistrationController.updateCachedFid(updatedEntry.firebaseInstallationId);
                }
                // REGISTER_ERROR reports a FirebaseInstallationsException, NOT_GENERATED or
                // ATTEMPT_MIGRATION report an IOException that asks for a retry, and every other
                // status is passed to triggerOnStateReached.
                if (updatedEntry.registrationStatus != RegistrationStatus.REGISTER_ERROR) {
                    if (updatedEntry.registrationStatus != RegistrationStatus.NOT_GENERATED && updatedEntry.registrationStatus != RegistrationStatus.ATTEMPT_MIGRATION) {
                        fidRegistrationController.triggerOnStateReached(updatedEntry);
                        return;
                    }
                    fidRegistrationController.triggerOnException(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                    return;
                }
                InstallationErrorCode serverRequestFailed = InstallationErrorCode.BAD_CONFIG;
                fidRegistrationController.triggerOnException(new FirebaseInstallationsException());
                return;
            }
            default:
                this.registrar.refresh(this.force);
                return;
        }
    }

    public RegisterTask(FidRegistrationController fidRegistrationController, boolean force, int mode) {
        this.mode = mode;
        this.registrar = fidRegistrationController;
        this.force = force;
    }
}
