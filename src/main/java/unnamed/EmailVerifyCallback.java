/*
 * Receives login errors and shows them on the email-verification screen. Error delivery moves to
 * the activity's UI thread because onError can be called from a network callback, as
 * LoginResultCallback.failure does.
 */
package unnamed;

import lanmevia.mb32.account.MBEmailVerifyActivity;

// EmailVerifyCallback 類別用來處理電子郵件驗證的錯誤結果
public final class EmailVerifyCallback implements LoginErrorCallback {

    public final MBEmailVerifyActivity activity;  // 要顯示驗證結果的活動

    public EmailVerifyCallback(MBEmailVerifyActivity activity) {
        this.activity = activity;  // 初始化活動
    }

    // 當驗證結果錯誤時呼叫
    @Override
    public final void onError(int code, String msg, lanmevia.mb32.model.Error error) {
        // Both msg and error are checked before anything is posted, so a null fails here on the
        // calling thread rather than later on the UI thread.
        Preconditions2.checkNotNull(msg, "msg");
        Preconditions2.checkNotNull(error, "error");

        // 在 UI 執行緒上更新顯示
        MBEmailVerifyActivity activity = this.activity;
        // The code, error and message travel with the runnable, which runs after this method has
        // returned.
        activity.runOnUiThread(new VerifyResultRunnable(activity, code, error, msg));
    }
}
