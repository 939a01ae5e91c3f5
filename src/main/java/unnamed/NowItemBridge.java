/*
 * Receives JSON text from page script in a WebView, parses it as an MBNowItem and posts a NowState
 * to the default EventBus for each part that is present: click item, item action and click button.
 * One message can therefore yield zero to three events, each carrying the same item and differing
 * only in load type.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.webkit.JavascriptInterface;

import lanmevia.mb32.model.MBNowItem;

public final class NowItemBridge {
    @JavascriptInterface
    public void postMessage(String str) {
        if (str != null) {
            MBNowItem nowItem = (MBNowItem) JsonSerializer.instance.fromJson(MBNowItem.class, str);
            if (nowItem.getClickItem() != null) {
                NowState clickItemState = new NowState();
                clickItemState.nowItem = nowItem;
                clickItemState.setLoadType(WebNavigationType.CLICK_ITEM);
                EventBus.getDefault().post(clickItemState);
            }
            if (nowItem.getItemAction() != null) {
                NowState itemActionState = new NowState();
                itemActionState.nowItem = nowItem;
                itemActionState.setLoadType(WebNavigationType.ITEM_ACTION);
                EventBus.getDefault().post(itemActionState);
            }
            if (nowItem.getClickButton() != null) {
                NowState clickButtonState = new NowState();
                clickButtonState.nowItem = nowItem;
                clickButtonState.setLoadType(WebNavigationType.CLICK_BUTTON);
                EventBus.getDefault().post(clickButtonState);
            }
        }
    }
}
