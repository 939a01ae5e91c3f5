package unnamed;

import android.content.res.Resources;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;

import app.draritra.R;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceActionTask implements Runnable {
    public final int action;
    public final WindowMusicService service;

    /**
     * Each action value selects one task that runs against the service.
     */
    @Override
    public final void run() {
        int action = this.action;
        WindowMusicService service = this.service;
        switch (action) {
            case 0: {
                JSONObject event = new JSONObject();

                try {
                    // Actions 0 and 1 log the same event and differ only in the "type" value.
                    event.put("type", "yes");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MixerBoxUtils.sendTraceEvent(service, "ClickPlayerErrorDialogButton", event);
                return;
            }
            case 1: {
                JSONObject event = new JSONObject();

                try {
                    event.put("type", "no");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                MixerBoxUtils.sendTraceEvent(service, "ClickPlayerErrorDialogButton", event);
                return;
            }
            case 2: {
                int message = PlayerMessage.MSG_PLAYER_REQUEST_OVERLAY_PERMISSION.ordinal();
                String[] labels = WindowMusicService.RESOLUTION_LABELS;
                // Asks the client to request overlay permission and sends no payload.
                service.sendToClient(message, null);
                return;
            }
            case 3: {
                String[] labels = WindowMusicService.RESOLUTION_LABELS;
                service.searchLyrics();
                return;
            }
            default:
                // The onboarding balloon appears only when the alarm button is on screen, the
                // onboarding flag is false, and the API level is 26 or higher.
                if (service.alarmButton.isShown() && !PreferenceCache.getBoolean(service, "showalarmclockonboarding", false) && Build.VERSION.SDK_INT > 25) {
                    service.setTheme(R.style.Theme_AppCompat);
                    BalloonBuilder builder = new BalloonBuilder(service);
                    float dp = 10;
                    // Unit 1 of applyDimension is dp. At density 3, 10dp becomes 30px.
                    builder.arrowSize = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics()));
                    Side side = Side.TOP;
                    Preconditions2.checkValue(side, "value");
                    builder.arrowSide = side;
                    ArrowAlignment alignment = ArrowAlignment.ALIGN_ANCHOR;
                    Preconditions2.checkValue(alignment, "value");
                    builder.arrowAlignment = alignment;
                    builder.arrowPosition = 0.5F;
                    float smallDp = 5;
                    builder.paddingTop = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, smallDp, Resources.getSystem().getDisplayMetrics()));
                    builder.paddingBottom = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, smallDp, Resources.getSystem().getDisplayMetrics()));
                    float largeDp = 15;
                    builder.paddingLeft = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, largeDp, Resources.getSystem().getDisplayMetrics()));
                    builder.paddingRight = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, largeDp, Resources.getSystem().getDisplayMetrics()));
                    builder.margin = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, dp, Resources.getSystem().getDisplayMetrics()));
                    float wrapDp = Integer.MIN_VALUE;
                    builder.width = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, wrapDp, Resources.getSystem().getDisplayMetrics()));
                    builder.height = AppUtils.roundFloatToInt(TypedValue.applyDimension(1, wrapDp, Resources.getSystem().getDisplayMetrics()));
                    builder.textSize = 15.0F;
                    builder.cornerRadius = TypedValue.applyDimension(1, 10.0F, Resources.getSystem().getDisplayMetrics());
                    builder.alpha = 0.9F;
                    builder.backgroundColor = service.getResources().getColor(lanmevia.mb32.R.color.blue);
                    // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
                    builder.textColor = -1;
                    String hint = service.getResources().getString(lanmevia.mb32.R.string.click_alarm_clock_hint);
                    Preconditions2.checkValue(hint, "value");
                    builder.text = hint;
                    builder.textIsHtml = false;
                    AnimationEffect effect = AnimationEffect.FADE;
                    Preconditions2.checkValue(effect, "value");
                    builder.animation = effect;
                    if (effect == AnimationEffect.CIRCULAR) {
                        builder.focusable = false;
                    }

                    builder.clickListener = new PlayerMenuListener(service);
                    // A click on the balloon runs PlayerMenuListener and dismisses the balloon.
                    builder.dismissWhenClicked = true;
                    BalloonWindow balloon = new BalloonWindow(service, builder);
                    View anchor = service.alarmButton;
                    Preconditions2.checkValue(anchor, "anchor");
                    View[] anchors = new View[]{anchor};
                    // Showing is posted to the anchor's queue, so it runs on the UI thread after
                    // work that is already pending there.
                    if (balloon.canShow(anchor)) {
                        anchor.post(new BalloonShowRunnable(balloon, anchor, anchors, balloon, anchor, 0, 0));
                    }
                }
                return;
        }

    }

    public ServiceActionTask(WindowMusicService service, int action) {
        this.action = action;
        this.service = service;
    }
}
