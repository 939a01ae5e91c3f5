/*
 * Deferred q callback that hands a stored listener and ad to FiveAdEventHelper: mode 0 treats them
 * as a native-ad pair and calls removeNative, any other mode treats them as a custom-layout pair
 * and calls removeCustomLayout. Both are held as Object, so a mismatched pair only fails, with
 * ClassCastException, when a() runs.
 */
package unnamed;

import com.elvovia.ad.FiveAdCustomLayout;
import com.elvovia.ad.FiveAdCustomLayoutEventListener;
import com.elvovia.ad.FiveAdNative;
import com.elvovia.ad.FiveAdNativeEventListener;

public final class FiveAdDispatchTask implements com.elvovia.ad.internal.q {
    public final int mode;
    public final Object listener;
    public final Object ad;

    public FiveAdDispatchTask(int i, Object obj, Object obj2) {
        this.mode = i;
        this.listener = obj;
        this.ad = obj2;
    }

    @Override // com.elvovia.ad.internal.q
    public final void a() {
        int i = this.mode;
        Object obj = this.ad;
        Object obj2 = this.listener;
        switch (i) {
            case 0:
                FiveAdEventHelper.removeNative((FiveAdNativeEventListener) obj2, (FiveAdNative) obj);
                return;
            default:
                FiveAdEventHelper.removeCustomLayout((FiveAdCustomLayoutEventListener) obj2, (FiveAdCustomLayout) obj);
                return;
        }
    }
}
