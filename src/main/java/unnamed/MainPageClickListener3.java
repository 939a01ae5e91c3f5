/*
 * Handles clicks for two unrelated views, chosen by which constructor ran. Kind 0, built from a
 * slider adapter, opens a JSON item: when text is "url" and the adapter's context is a MainPage,
 * the item's contentUrl goes to a DeepLinkRouter and a trace event records it; otherwise
 * Navigator2.openItem handles the item. Kind 1, built from a referral fragment, records a
 * copy_code click, then shows a toast and puts text on the clipboard.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class MainPageClickListener3 implements View.OnClickListener {
    public final int kind;
    /**
     * owner and target change type with kind: the adapter and a JSONObject for 0, a
     * ReferralFragment and a MainPage for 1.
     */
    public final Object owner;
    public final String text;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        Object target = this.target;
        Object owner = this.owner;
        String text = this.text;
        switch (i) {
            case 0:
                if (text.equals("url")) {
                    SliderPagerAdapter adapter = (SliderPagerAdapter) owner;
                    Context context = adapter.context;
                    if (context instanceof MainPage) {
                        DeepLinkRouter deepLinkRouter = new DeepLinkRouter((MainPage) context);
                        String url = ((JSONObject) target).optString("contentUrl", "");
                        // An empty contentUrl ends the click with no navigation and no trace
                        // event; it does not fall back to openItem.
                        if (!url.isEmpty()) {
                            deepLinkRouter.paused = false;
                            deepLinkRouter.handleUri(url);
                            JSONObject jsonObject = new JSONObject();
                            // A failure while filling the event JSON is swallowed, so the trace
                            // event is still sent with whatever fields were already set.
                            try {
                                jsonObject.put("contentUrl", url);
                                if (((JSONObject) target).has("redirectFrom")) {
                                    jsonObject.put("redirectFrom", ((JSONObject) target).optString("redirectFrom", ""));
                                }
                            } catch (Exception unused) {
                            }
                            MixerBoxUtils.sendTraceEvent(adapter.context, "clickImageSlider", jsonObject);
                        }
                        return;
                    }
                }
                Navigator2.openItem(((SliderPagerAdapter) owner).context, (JSONObject) target, null, null, view);
                return;
            default:
                ReferralFragment referralFragment = (ReferralFragment) owner;
                MainPage mainPage = (MainPage) target;
                String copiedMessage = "Copied";
                // The click is tracked before the null check, so it is recorded even when mainPage
                // is null and nothing gets copied.
                ReferralFragment.trackClick(referralFragment, mainPage, "copy_code", true);
                if (mainPage != null) {
                    MixerBoxUtils.showToast(1, mainPage, copiedMessage);
                    ((ClipboardManager) mainPage.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("text label", text));
                    return;
                }
                return;
        }
    }

    public MainPageClickListener3(SliderPagerAdapter sliderPagerAdapter, String text, JSONObject json) {
        this.kind = 0;
        this.owner = sliderPagerAdapter;
        this.text = text;
        this.target = json;
    }

    public MainPageClickListener3(ReferralFragment referralFragment, MainPage mainPage, String text) {
        this.kind = 1;
        this.owner = referralFragment;
        this.target = mainPage;
        this.text = text;
    }
}
