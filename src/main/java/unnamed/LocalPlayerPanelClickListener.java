/*
 * One click listener whose action code selects which LocalPlayerPanel control it serves. Every
 * case reads and changes panel state, and toggle states live in view tags: Boolean tags on the
 * adjust, repeat and comment buttons and a Float tag on the speed text. Those tags must already be
 * set before a click, or the casts fail.
 */
package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerControlView;

import lanmevia.mb32.MainPage;

public final class LocalPlayerPanelClickListener implements View.OnClickListener {
    /**
     * 0 closes the player, 1 toggles the controls, 2 toggles repeat, 3 handles the sleep timer,
     * and any other value cycles the playback speed.
     */
    public final int action;
    public final LocalPlayerPanel controller;

    public LocalPlayerPanelClickListener(LocalPlayerPanel controller, int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        // Cleared in case 3 when no sleep timer is running.
        boolean timerOn = true;
        LocalPlayerPanel localPlayerPanel = this.controller;
        switch (this.action) {
            case 0:
                // The player is closed only when a service binder exists, but the panel is hidden
                // regardless.
                MusicServiceBinder binder = localPlayerPanel.binder;
                if (binder != null) {
                    binder.service.closePlayer();
                }
                localPlayerPanel.rootView.setVisibility(View.GONE);
                // Requires the panel's context to be MainPage, or the cast throws
                // ClassCastException.
                MainPage mainPage = (MainPage) localPlayerPanel.context;
                mainPage.overlayView.post(new MainPageTask2(0, mainPage));
                localPlayerPanel.hidePromote();
                return;
            case 1:
                ImageView adjustButton = localPlayerPanel.adjustButton;
                // TRUE means the controls are currently hidden; each branch flips this tag.
                boolean controlsHidden = ((Boolean) adjustButton.getTag()).booleanValue();
                PlayerControlView playerControlView = localPlayerPanel.playerControlView;
                Context context = localPlayerPanel.context;
                ImageView promoteImage = localPlayerPanel.promoteImageView;
                if (controlsHidden) {
                    // The promote image is changed only while the panel is showing.
                    if (localPlayerPanel.showing && promoteImage.getVisibility() != View.VISIBLE) {
                        promoteImage.setVisibility(View.VISIBLE);
                    }
                    playerControlView.show();
                    localPlayerPanel.refreshControls();
                    ImageLoader2.loadImage(context, 2131231665, adjustButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    adjustButton.setTag(Boolean.FALSE);
                } else {
                    if (localPlayerPanel.showing && promoteImage.getVisibility() != View.GONE) {
                        promoteImage.setVisibility(View.GONE);
                    }
                    playerControlView.hide();
                    View commentButton = localPlayerPanel.commentButton;
                    // When the comment field is open, hiding the controls also hides it and clears
                    // its tag.
                    if (((Boolean) commentButton.getTag()).booleanValue()) {
                        localPlayerPanel.commentFieldController.setVisibility(View.GONE);
                        commentButton.setTag(Boolean.FALSE);
                    }
                    ImageLoader2.loadImage(context, 2131231646, adjustButton, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    adjustButton.setTag(Boolean.TRUE);
                }
                // Both branches end by posting the same overlay task to the main page.
                MainPage contextPage = (MainPage) context;
                contextPage.overlayView.post(new MainPageTask2(0, contextPage));
                return;
            case 2:
                MusicServiceBinder sourceBinder = localPlayerPanel.binder;
                // The toggle is skipped only while the current song's source is radio; it runs
                // when there is no binder or no current song.
                if (sourceBinder == null || sourceBinder.getCurrentSong() == null || localPlayerPanel.binder.getCurrentSong().source != MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                    View repeatButton = localPlayerPanel.repeatButton;
                    localPlayerPanel.setRepeatIcon(!((Boolean) repeatButton.getTag()).booleanValue());
                    MusicServiceBinder serviceBinder = localPlayerPanel.binder;
                    if (serviceBinder != null) {
                        // The tag is read again after setRepeatIcon, so the service gets whatever
                        // state the icon update left in the tag.
                        boolean repeatOn = ((Boolean) repeatButton.getTag()).booleanValue();
                        // Shuffle is always passed as false here.
                        serviceBinder.service.localPlayerController.setShuffleRepeat(false, repeatOn);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                localPlayerPanel.getClass();
                // A timer runs while its work ("sleepWork") is pending.
                if (!SettingsFragment.isSleepTimerOn(localPlayerPanel.context.getApplicationContext())) {
                    timerOn = false;
                }
                // With no timer running and an Activity context, the timer dialog opens.
                // Otherwise, when a timer is running or the context is not an Activity, a
                // PageEvent with code 101 is posted on the default EventBus.
                if (!timerOn) {
                    Context panelContext = localPlayerPanel.context;
                    if (panelContext instanceof Activity) {
                        DialogUtils.showSleepTimerDialog((Activity) panelContext);
                        return;
                    }
                }
                EventBus.getDefault().post(new PageEvent(101, null));
                return;
            default:
                TextView speedText = localPlayerPanel.speedTextView;
                // The speed cycles 1.0, 1.2, 1.5, 1.8, 2.0 and back to 1.0. Exact float comparison
                // works because tags are set from these same literals; a tag with any other value
                // matches no branch and changes nothing.
                float speed = ((Float) speedText.getTag()).floatValue();
                if (speed == 1.0f) {
                    speedText.setText("1.2x");
                    speedText.setTag(Float.valueOf(1.2f));
                    localPlayerPanel.setPlaybackSpeed(1.2f);
                } else if (speed == 1.2f) {
                    speedText.setText("1.5x");
                    speedText.setTag(Float.valueOf(1.5f));
                    localPlayerPanel.setPlaybackSpeed(1.5f);
                } else if (speed == 1.5f) {
                    speedText.setText("1.8x");
                    speedText.setTag(Float.valueOf(1.8f));
                    localPlayerPanel.setPlaybackSpeed(1.8f);
                } else if (speed == 1.8f) {
                    speedText.setText("2.0x");
                    speedText.setTag(Float.valueOf(2.0f));
                    localPlayerPanel.setPlaybackSpeed(2.0f);
                } else if (speed == 2.0f) {
                    speedText.setText("1.0x");
                    speedText.setTag(Float.valueOf(1.0f));
                    localPlayerPanel.setPlaybackSpeed(1.0f);
                }
                return;
        }
    }
}
