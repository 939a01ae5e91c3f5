/*
 * Carries out one of several actions on a WindowMusicService, picked by the action code given to
 * the constructor. Codes 0 and 1 send a ClickPlayerErrorDialogButton trace event of type yes or
 * no. Code 2 sends the overlay permission request message to the client, and code 3 starts a
 * lyrics search. Any other code may show a one-time onboarding balloon under the alarm button.
 */
package unnamed;

import android.os.Build;

import app.draritra.R;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import lanmevia.mb32.player.WindowMusicService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServiceActionTask implements Runnable {
    public final int action;
    public final WindowMusicService service;

    @Override
    public final void run() {
        int action = this.action;
        WindowMusicService service = this.service;
        switch (action) {
            case 0: {
                JSONObject event = new JSONObject();

                // A JSONException from put is only logged; the trace event is still sent, possibly
                // without a type.
                try {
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
                // The client receives the enum's ordinal, so reordering PlayerMessage changes the
                // number sent.
                int message = PlayerMessage.MSG_PLAYER_REQUEST_OVERLAY_PERMISSION.ordinal();
                String[] labels = WindowMusicService.RESOLUTION_LABELS;
                service.sendToClient(message, null);
                return;
            }
            case 3: {
                String[] labels = WindowMusicService.RESOLUTION_LABELS;
                service.searchLyrics();
                return;
            }
            default:
                // All three conditions must hold: the alarm button is shown, the onboarding flag
                // is still false (an unset flag reads as false), and the SDK level is above 25
                // (Android 7.1).
                if (service.alarmButton.isShown() && !PreferenceCache.getBoolean(service, "showalarmclockonboarding", false) && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
                    // The AppCompat theme is set on the service before the Builder receives it as
                    // its context.
                    service.setTheme(R.style.Theme_AppCompat);
                    // Sizes, padding and margin are given as plain numbers. A text color of -1 is
                    // opaque white (0xFFFFFFFF as ARGB).
                    Balloon balloon = new Balloon.Builder(service)
                            .setArrowSize(10)
                            .setArrowOrientation(ArrowOrientation.TOP)
                            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                            .setArrowPosition(0.5f)
                            .setPaddingTop(5)
                            .setPaddingBottom(5)
                            .setPaddingLeft(15)
                            .setPaddingRight(15)
                            .setMargin(10)
                            .setTextSize(15f)
                            .setCornerRadius(10f)
                            .setAlpha(0.9f)
                            .setBackgroundColor(service.getResources().getColor(lanmevia.mb32.R.color.blue))
                            .setTextColor(-1)
                            .setText(service.getResources().getString(lanmevia.mb32.R.string.click_alarm_clock_hint))
                            .setBalloonAnimation(BalloonAnimation.FADE)
                            // The flag is stored once the balloon is laid out, so it shows only once.
                            .setOnBalloonInitializedListener(view -> PreferenceCache.putBoolean(service, "showalarmclockonboarding", true))
                            // A click on the balloon dismisses it.
                            .setDismissWhenClicked(true)
                            .build();
                    // The balloon appears below the alarm button, with its arrow pointing up at
                    // the middle of the anchor (position 0.5 with ALIGN_ANCHOR).
                    balloon.showAlignBottom(service.alarmButton);
                }
                return;
        }

    }

    public ServiceActionTask(WindowMusicService service, int action) {
        this.action = action;
        this.service = service;
    }
}
