/*
 * Handles a failed notifyModuleCompleted call by unregistering its task, logging the error code
 * and retrying with one fewer retry while any remain.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class ModuleCompletedRetryCallback extends ModuleTaskCallback {
	public final ModuleInstallManager manager;
	public final int sessionId;
	public final String moduleName;
	public final int retriesLeft;

	public ModuleCompletedRetryCallback(ModuleInstallManager manager, TaskCompletionSource taskCompletionSource, int sessionId, String moduleName, int retriesLeft) {
		super(manager, taskCompletionSource);
		this.manager = manager;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.retriesLeft = retriesLeft;
	}

	@Override
	public final void onFailure(Bundle bundle) {
		this.manager.connectionManager.unregisterTask(this.taskSource);
		// getInt returns 0 when the bundle has no error_code.
		int errorCode = bundle.getInt("error_code");
		ModuleInstallManager.logger.info("onError(%d), retrying notifyModuleCompleted...", new Object[]{errorCode});
		// With retriesLeft 2 the next call passes 1; a callback holding 0 only logs.
		if (this.retriesLeft > 0) {
			this.manager.notifyModuleCompleted(this.sessionId, this.retriesLeft - 1, this.moduleName);
		}

	}
}
