/*
 * Reloads two config stores after a prior task succeeds, then resets the active store's cache and
 * applies the fetched experiment rows once both have settled. The first then ignores its input,
 * asks both stores for tasks and passes the pair to ConfigResultCombiner on the controller's
 * executor. The second turns the combined task into TRUE or FALSE.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.abt.AbtException;

import org.json.JSONArray;
import org.json.JSONException;

public final class ConfigUpdateContinuation implements SuccessContinuation, Continuation {

	public final RemoteConfigController updateHandler;

	public ConfigUpdateContinuation(RemoteConfigController controller) {
		this.updateHandler = controller;
	}

	@Override
	public final Task then(Object testTask) {
		RemoteConfigController updateHandler = this.updateHandler;
		Task activeFetch = updateHandler.activeStore.get();
		Task defaultFetch = updateHandler.defaultStore.get();
		// whenAllComplete waits for both tasks even if one fails, so the combiner sees each
		// outcome.
		return Tasks.whenAllComplete(activeFetch, defaultFetch).continueWithTask(updateHandler.executor, new ConfigResultCombiner(6, updateHandler, activeFetch, defaultFetch));
	}

	@Override
	public final Object then(Task combinedTask) {
		RemoteConfigController updateHandler = this.updateHandler;
		if (combinedTask.isSuccessful()) {
			ConfigFetchHolder activeFetch = updateHandler.activeStore;
			synchronized (activeFetch) {
				// The cached task is swapped while holding the holder's monitor; storage is
				// cleared after the lock is released.
				activeFetch.cachedTask = Tasks.forResult(null);
			}

			activeFetch.storage.clear();
			// getResult is read only because the task succeeded; a null result skips the
			// experiments but still yields TRUE, and a JSONException or AbtException below is
			// caught without changing that.
			if (combinedTask.getResult() != null) {
				JSONArray rows = ((ConfigFetchResult) combinedTask.getResult()).experiments;
				ConfigUpdateListener handler = updateHandler.fetchHandler;
				if (handler != null) {
					try {
						handler.applyExperiments(RemoteConfigController.toMapList(rows));
					} catch (JSONException e) {
						;
					} catch (AbtException e) {
						;
					}
				}
			}

			return Boolean.TRUE;
		} else {
			return Boolean.FALSE;
		}
	}
}
