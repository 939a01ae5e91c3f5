package unnamed;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Kind 0 of RefreshTokenCallback, the answer to the account presenter's delivery-status query (EmailStatusFetcher),
 * which nothing starts in this version: it needs ResponseProcessingTask, which exists nowhere. Moved here unchanged
 * when RefreshTokenCallback came into the build; only the class name follows. This class is not part of the build.
 */
public final class RefreshTokenCallbackUnreached extends MbidCallback {
	public final int kind;
	public final AccountRevoker authClient;
	
	public RefreshTokenCallbackUnreached(AccountRevoker authClient, int kind) {
		this.kind = kind;
        this.authClient = authClient;
	}
	
	@Override
	public final void handleSuccess(String str, Response response, Request request) {
		switch (kind) {
			case 0:
				// Kind 0 passes the raw response body to a coroutine on the client's scope instead
				// of parsing it here.
				CoroutineScope coroutineScope = authClient.scope;
				ResponseProcessingTask task = new ResponseProcessingTask(authClient, str, null);
				BinaryUtils.launch(coroutineScope, authClient.coroutineContext, null, task, 2);
				return;		}
	}
}
