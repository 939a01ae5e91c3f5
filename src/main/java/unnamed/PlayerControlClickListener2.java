package unnamed;

import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerControlView;

import lanmevia.mb32.MainPage;

/**
 * One listener for the player panel buttons. Action 0 closes, 1 toggles controls, 2 toggles
 * repeat, 3 handles the sleep timer, and any other value cycles the speed.
 */
public final class PlayerControlClickListener2 implements View.OnClickListener {
    public final int action;
    public final LocalPlayerPanel controller;

    public PlayerControlClickListener2(LocalPlayerPanel localPlayerPanel, int i) {
        this.action = i;
        this.controller = localPlayerPanel;
    }

    @Override
    public final void onClick(View view) {
        // Used only by action 3, where it records whether a sleep timer is pending.
        int i = 1;
        int action = this.action;
        LocalPlayerPanel localPlayerPanel = this.controller;
        switch (action) {
            case 0:
                MusicServiceBinder binder = localPlayerPanel.binder;
                // The binder is null while the service is unbound. The panel is still hidden in
                // that case.
                if (binder != null) {
                    binder.service.closePlayer();
                }
                localPlayerPanel.rootView.setVisibility(8);
                MainPage mainPage = (MainPage) localPlayerPanel.context;
                mainPage.overlayView.post(new MainPageTask2(0, mainPage));
                localPlayerPanel.hidePromote();
                return;
            case 1:
                ImageView imageView = localPlayerPanel.adjustButton;
                // The tag must already hold a Boolean, because a null tag throws on unboxing. True
                // means the controls are hidden, so this click shows them.
                boolean booleanValue = ((Boolean) imageView.getTag()).booleanValue();
                PlayerControlView playerControlView = localPlayerPanel.playerControlView;
                Context context = localPlayerPanel.context;
                ImageView imageView2 = localPlayerPanel.promoteImageView;
                if (booleanValue) {
                    // 0 is View.VISIBLE. The promote image is changed only while the panel is
                    // showing.
                    if (localPlayerPanel.showing && imageView2.getVisibility() != 0) {
                        imageView2.setVisibility(0);
                    }
                    playerControlView.show();
                    localPlayerPanel.refreshControls();
                    ImageLoader2.loadImage(context, 2131231665, imageView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    imageView.setTag(Boolean.FALSE);
                } else {
                    // 8 is View.GONE.
                    if (localPlayerPanel.showing && imageView2.getVisibility() != 8) {
                        imageView2.setVisibility(8);
                    }
                    playerControlView.hide();
                    View view2 = localPlayerPanel.commentButton;
                    // Hiding the controls also closes an open comment field and resets its tag.
                    if (((Boolean) view2.getTag()).booleanValue()) {
                        localPlayerPanel.commentFieldController.setVisibility(8);
                        view2.setTag(Boolean.FALSE);
                    }
                    ImageLoader2.loadImage(context, 2131231646, imageView, ImageType.IMAGE_TYPE_OTHERS.ordinal());
                    imageView.setTag(Boolean.TRUE);
                }
                MainPage mainPage2 = (MainPage) context;
                mainPage2.overlayView.post(new MainPageTask2(0, mainPage2));
                return;
            case 2:
                MusicServiceBinder binder2 = localPlayerPanel.binder;
                // Repeat cannot be toggled while a radio source is playing.
                if (binder2 == null || binder2.getCurrentSong() == null || localPlayerPanel.binder.getCurrentSong().source != MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                    View view3 = localPlayerPanel.repeatButton;
                    localPlayerPanel.setRepeatIcon(!((Boolean) view3.getTag()).booleanValue());
                    MusicServiceBinder binder3 = localPlayerPanel.binder;
                    if (binder3 != null) {
                        // The tag is read again after setRepeatIcon, so the service receives
                        // whatever state that call left.
                        boolean booleanValue2 = ((Boolean) view3.getTag()).booleanValue();
                        binder3.service.localPlayerController.setShuffleRepeat(false, booleanValue2);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                localPlayerPanel.getClass();
                // A timer runs while its work ("sleepWork") is pending.
                if (!SettingsFragment.isSleepTimerOn(localPlayerPanel.context.getApplicationContext())) {
                    i = 0;
                }
                // With no timer and an Activity context, the timer dialog opens. Otherwise the
                // event is posted instead.
                if (i == 0) {
                    Context context2 = localPlayerPanel.context;
                    if (context2 instanceof Activity) {
                        DialogUtils.showSleepTimerDialog((Activity) context2);
                        return;
                    }
                }
                EventBus.getDefault().post(new PageEvent(101, null));
                return;
            default:
                TextView textView = localPlayerPanel.speedTextView;
                // Cycles 1.0, 1.2, 1.5, 1.8, 2.0 and back to 1.0. Exact float comparison works
                // because tags are only set from these literals. Any other value leaves the speed
                // unchanged.
                float floatValue = ((Float) textView.getTag()).floatValue();
                if (floatValue == 1.0f) {
                    textView.setText("1.2x");
                    textView.setTag(Float.valueOf(1.2f));
                    localPlayerPanel.setPlaybackSpeed(1.2f);
                } else if (floatValue == 1.2f) {
                    textView.setText("1.5x");
                    textView.setTag(Float.valueOf(1.5f));
                    localPlayerPanel.setPlaybackSpeed(1.5f);
                } else if (floatValue == 1.5f) {
                    textView.setText("1.8x");
                    textView.setTag(Float.valueOf(1.8f));
                    localPlayerPanel.setPlaybackSpeed(1.8f);
                } else if (floatValue == 1.8f) {
                    textView.setText("2.0x");
                    textView.setTag(Float.valueOf(2.0f));
                    localPlayerPanel.setPlaybackSpeed(2.0f);
                } else if (floatValue == 2.0f) {
                    textView.setText("1.0x");
                    textView.setTag(Float.valueOf(1.0f));
                    localPlayerPanel.setPlaybackSpeed(1.0f);
                }
                return;
        }
    }
}
