/*
 * Gives static entry points for native and custom-layout ads. The two create methods wrap a
 * listener and its ad in a FiveAdDispatchTask, tagged 0 for native and 1 for custom layout. The
 * two remove methods pass the ad straight to the listener's onRemove.
 */
package unnamed;

import com.elvovia.ad.FiveAdCustomLayout;
import com.elvovia.ad.FiveAdCustomLayoutEventListener;
import com.elvovia.ad.FiveAdNative;
import com.elvovia.ad.FiveAdNativeEventListener;

public abstract class FiveAdEventHelper {
    public static com.elvovia.ad.internal.q createCustomLayoutAdapter(FiveAdCustomLayoutEventListener fiveAdCustomLayoutEventListener, FiveAdCustomLayout fiveAdCustomLayout) {
        // The first argument selects which kind of listener and ad the task holds; 1 pairs with
        // the custom-layout listener here.
        return new FiveAdDispatchTask(1, fiveAdCustomLayoutEventListener, fiveAdCustomLayout);
    }

    public static com.elvovia.ad.internal.q createNativeAdapter(FiveAdNativeEventListener fiveAdNativeEventListener, FiveAdNative fiveAdNative) {
        return new FiveAdDispatchTask(0, fiveAdNativeEventListener, fiveAdNative);
    }

    public static void removeCustomLayout(FiveAdCustomLayoutEventListener fiveAdCustomLayoutEventListener, FiveAdCustomLayout fiveAdCustomLayout) {
        fiveAdCustomLayoutEventListener.onRemove(fiveAdCustomLayout);
    }

    public static void removeNative(FiveAdNativeEventListener fiveAdNativeEventListener, FiveAdNative fiveAdNative) {
        fiveAdNativeEventListener.onRemove(fiveAdNative);
    }
}
