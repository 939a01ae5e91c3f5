/*
 * Listener that completes a Tasks TaskCompletionSource when an installation entry is registered
 * and not expired, and fails the task on error. Entries in any other state return false and leave
 * the task pending. A registered, unexpired entry produces a qm built from the entry's c, e and f
 * values. A missing required value throws instead of completing the task.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationTokenHandler implements RegistrationListener {

    public final ExpirationValidator expirationValidator;
    public final TaskCompletionSource taskCompletionSource;

    public RegistrationTokenHandler(ExpirationValidator expirationValidator, TaskCompletionSource tcs) {
        this.expirationValidator = expirationValidator;
        this.taskCompletionSource = tcs;
    }

    @Override
    public final boolean handleRegistered(ym persistedInstallationEntry) {
        if (persistedInstallationEntry.b == RegistrationState.REGISTERED && !this.expirationValidator.isExpired(persistedInstallationEntry)) {
            a22 builder = new a22(29);
            String string = persistedInstallationEntry.c;
            // A null c throws NullPointerException; it does not return false.
            if (string == null) {
                throw new NullPointerException("Null token");
            }
            builder.c = string;
            builder.d = persistedInstallationEntry.e;
            builder.f = persistedInstallationEntry.f;

            // Collects the names of required properties that are missing. For example, if only
            // builder.d is null, the message becomes "Missing required properties:
            // tokenExpirationTimestamp".
            String str = "";
            if ((String) builder.c == null) {
                str = str.concat(" token");
            }
            if ((Long) builder.d == null) {
                str = str.concat(" tokenExpirationTimestamp");
            }
            if ((Long) builder.f == null) {
                str = UrlUtils.join(str, " tokenCreationTimestamp");
            }

            if (str.isEmpty()) {
                qm tokenResult = new qm(
                    (String) builder.c,
                    (Long) builder.d,
                    (Long) builder.f);
                // setResult throws if the task is already complete, so only one registered entry
                // may reach this point per task.
                this.taskCompletionSource.setResult(tokenResult);
                return true;
            } else {
                throw new IllegalStateException("Missing required properties:".concat(str));
            }
        }
        return false;
    }

    @Override
    public final boolean onError(Exception tcs) {
        // trySetException does nothing on a task that is already complete. True is returned in
        // either case.
        this.taskCompletionSource.trySetException(tcs);
        return true;
    }

}
