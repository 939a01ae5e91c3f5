package io.sentry;

import android.os.Bundle;

import lanmevia.mb32.MainPage;

import unnamed.Navigator2;
import unnamed.PlaylistMenuController;
import unnamed.ResultHandler;
import unnamed.TaskResult;

/**
 * Cases 11 and 19 of TargetArgumentRunnable, moved here unchanged when TargetArgumentRunnable came into the
 * build: nothing constructs a kind-11 or kind-19 TargetArgumentRunnable, in the first commit or now; ResultHandler,
 * TaskResult and Navigator2.logPromptEvent exist nowhere.
 * This class is not part of the build.
 */
public final class TargetArgumentRunnableUnreached implements Runnable {
    public final int b_3;
    public final Object c_2;
    public final Object d;

    @Override
    public final void run() {
        switch (b_3) {
        case 11:{
            ResultHandler resultHandler = (ResultHandler) c_2;
            TaskResult result = (TaskResult) d;
            resultHandler.deliver(result);
        }
            break;
        case 19: {
            PlaylistMenuController controller = (PlaylistMenuController) c_2;
            String email = (String) d;
            MainPage mainPage = controller.page;
            Navigator2.logPromptEvent(mainPage, email, "randomPop");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isFromForceEmsPromptDialog", true);
            bundle.putString("redirectFrom", "randomPop");
            mainPage.openEmailLogin(bundle, "loginWithEMSPromptDialog", email);
        }
            break;
        }
    }

    public TargetArgumentRunnableUnreached(int kind, Object target, Object argument) {
        this.b_3 = kind;
        this.c_2 = target;
        this.d = argument;
    }
}
