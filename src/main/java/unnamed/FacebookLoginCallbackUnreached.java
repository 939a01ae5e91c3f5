package unnamed;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The flag-set branch of FacebookLoginCallback.failure mode 0, kept here verbatim. Mode 0 is
 * constructed only with flag false in this version (EmailLoginCallback), and the branch uses
 * AuthLoginTask, TaskQueue.getDefault, ContextTask and Preconditions.startLogin, which exist
 * nowhere in the tree. This class is not part of the build.
 */
public final class FacebookLoginCallbackUnreached {
    public static void failure(FacebookLoginCallback self, String str, Response response) {
        // From FacebookLoginCallback.failure, case 0, with "this" standing for self (runOnUIThread is
        // the inherited ApiCallback one):
                // Without flag or a response, or when the body is not JSON, only the failure
                // runnable extra runs.
                if (self.flag && response != null) {
                    try {
                        int code = response.code();
                        JSONObject authLogin = new JSONObject(str).optJSONObject("authLogin");
                        // Stays -1 when authLogin or its error object is absent, which leads to
                        // the plain failure path.
                        int errorCode = -1;
                        if (authLogin != null) {
                            JSONObject error = authLogin.optJSONObject("error");
                            if (error != null) {
                                errorCode = error.optInt("code", -1);
                            }
                        }
                        // A 401 with error code 9999 queues a fresh facebook login task and still
                        // reports failure at once through extra.
                        if (code == 401 && errorCode == 9999) {
                            Runnable runnable = (Runnable) self.payload;
                            Runnable runnable2 = (Runnable) self.extra;
                            TaskQueue.submit(TaskQueue.getDefault(), new AuthLoginTask(self.context, "facebook", self.context, runnable, runnable2, null));
                            self.runOnUIThread((Runnable) self.extra);
                        } else if (errorCode != 9206 && errorCode != 9805) {
                            self.runOnUIThread((Runnable) self.extra);
                        } else {
                            // These error codes drop the stored login state before logging in again.
                            PreferenceCache.putBoolean(self.context, "isemaillogin", false);
                            PreferenceCache.putBoolean(self.context, "keyisfacebooklogin", false);
                            // In this branch extra never runs; payload is handed to startLogin
                            // instead.
                            self.runOnUIThread(new ContextTask(self.context, 1));
                            Preconditions.startLogin(self.context, (Runnable) self.payload);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        self.runOnUIThread((Runnable) self.extra);
                    }
                } else {
                    self.runOnUIThread((Runnable) self.extra);
                }
    }
}
