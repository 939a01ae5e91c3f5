/*
 * Defers one of five AppLovin SDK calls to whatever thread runs it. The three arguments are stored
 * as untyped Objects and cast in run according to taskType, so a non-null argument of the wrong
 * type fails with ClassCastException only when run executes.
 */
package unnamed;

import android.app.Activity;
import android.view.InputEvent;

import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinUserService;

import java.util.List;

public final class TaskRunnable2 implements Runnable
{

    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object callback;

    /**
     * Shortcut for type 1, taking the ad service, the loaded ad and the load listener.
     */
    public TaskRunnable2(final AppLovinAdServiceImpl publicService, final AppLovinAd ad, final AppLovinAdLoadListener adListener) {
        taskType = 1;
        target = publicService;
        callback = adListener;
        payload = ad;
    }

    /**
     * Arguments are stored in order as target, payload and callback, whatever the parameter names
     * say.
     */
    public TaskRunnable2(final int taskType, final Object callback, final Object adListener, final Object adService) {
        this.taskType = taskType;
        target = callback;
        payload = adListener;
        this.callback = adService;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 are handled explicitly. Any other code calls q.d with a List payload and an
        // InputEvent callback.
        switch ( taskType){
            case 0:
                AppLovinAdServiceImpl.b( ( (AppLovinAdServiceImpl) target ) , (AppLovinError) payload, (AppLovinAdLoadListener) callback);
                return;
            case 1:
                AppLovinAdServiceImpl.d( ( AppLovinAdServiceImpl ) target , (AppLovinAd) payload , (AppLovinAdLoadListener) callback );
                return;
            case 2:
                com.applovin.impl.sdk.i.b( ( com.applovin.impl.sdk.i )target , (AppLovinUserService.OnConsentDialogDismissListener)payload, (Activity)callback );
                return;
            case 3:
                com.applovin.impl.sdk.m.a((com.applovin.impl.sdk.m) target, (Long) payload, this.callback);
                return;
            default:
                com.applovin.impl.sdk.q.d( (com.applovin.impl.sdk.q) target, (List) payload, (InputEvent) callback);
        }
    }
}
