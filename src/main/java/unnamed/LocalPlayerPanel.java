/*
 * Builds the local player panel from a given root view: it looks up the views, hides the root and
 * attaches listeners for close, repeat, sleep timer, speed, the comment field and the promote
 * image. The panel starts with no binder. Once binder is set, refreshControls reads the current
 * song from it to choose radio or normal controls, and enables commenting only for podcast
 * episodes with both ids. setPlaybackSpeed applies a speed only when the service's active player
 * is its local player controller. showPromote and hidePromote toggle the promote image and the
 * showing flag, and showPromote also sends a trace event.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.player.MixerBoxMusicPlayerService;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class LocalPlayerPanel {
    public final Context context;
    public final ImageView adjustButton;
    public final PlayerControlView playerControlView;
    public final TextView titleTextView;
    public final TextView loadingTextView;
    public final ImageView repeatButton;
    public final ImageView sleepTimerButton;
    public final TextView speedTextView;
    public final ImageView promoteImageView;
    public final View commentFieldController;
    public final ImageView commentButton;
    /**
     * Starts null and is not set by the constructor; setPlaybackSpeed and refreshControls check it
     * for null before use and then do nothing.
     */
    public MusicServiceBinder binder;
    public final View rootView;

    /**
     * True while the promote image is shown; showPromote sets it and hidePromote clears it.
     */
    public boolean showing;

    public LocalPlayerPanel(Context context, View rootView) {
        showing = false;
        binder = null;

        this.context = context;
        this.rootView = rootView;
        this.adjustButton = rootView.findViewById(R.id.btn_adjust_local_player);
        this.playerControlView = rootView.findViewById(R.id.player_control_view);
        this.titleTextView = rootView.findViewById(R.id.tv_local_player_title);
        this.loadingTextView = rootView.findViewById(R.id.tv_loading);
        // The repeat, sleep-timer and speed views are looked up inside the PlayerControlView's own
        // layout, not in rootView.
        this.repeatButton = playerControlView.findViewById(R.id.iv_repeat);
        this.sleepTimerButton = playerControlView.findViewById(R.id.iv_sleeptimer);
        this.speedTextView = playerControlView.findViewById(R.id.tv_speed);
        this.promoteImageView = rootView.findViewById(R.id.player_promote_image_view);
        rootView.setVisibility(View.GONE);
        commentFieldController = rootView.findViewById(R.id.player_comment_field);
        commentButton = rootView.findViewById(R.id.iv_comment);

        ((MainPage) context).overlayView.post(new MainPageTask2(0, ((MainPage) context)));
        // These tags hold open or closed state as Boolean; showPromote reads the adjust button's
        // tag and the comment click listener reads the comment button's.
        adjustButton.setTag(false);
        commentButton.setTag(false);
        commentFieldController.setVisibility(View.GONE);
        //send button
        final TextView commentSubmitButton = commentFieldController.findViewById(R.id.iv_post);
        final TextView podcastPlayingTimestampTextView = commentFieldController.findViewById(R.id.timestamp_tag_tv);
        final EditText commentInput = commentFieldController.findViewById(R.id.tv_comment);
        final ProgressBar progressBar = commentFieldController.findViewById(app.draritra.R.id.progress_bar);
        final CheckBox elapsedTimeCheckBox = commentFieldController.findViewById(R.id.send_timestamp_tag);
        final TextView displayPodcastPlayingTimeTextView = commentFieldController.findViewById(R.id.tv_tag);
        final LinearLayout elapsedTimeLinearLayout = commentFieldController.findViewById(R.id.ll_cl_timestamp_tag);

        // Taps on the whole time-tag row go to a ClickActionListener that is handed the check box.
        elapsedTimeLinearLayout.setOnClickListener(new ClickActionListener(0, this, elapsedTimeCheckBox));
        // The time tag goes with the comment only while the box is checked; its views follow the box.
        elapsedTimeCheckBox.setOnCheckedChangeListener((button, checked) -> {
            podcastPlayingTimestampTextView.setEnabled(checked);
            displayPodcastPlayingTimeTextView.setEnabled(checked);
        });
        // The submit listener gets the progress bar, the button itself, the time tag view whose
        // tag holds the position in seconds, the check box and the input.
        commentSubmitButton.setOnClickListener(new CommentSubmitListener(this, progressBar, commentSubmitButton, podcastPlayingTimestampTextView, elapsedTimeCheckBox, commentInput));

        int promoteHeight;
        int screenWidth;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Sizes the promote image to the full screen width at half that height; a 1080 px wide
        // screen gives 540 px, and integer division drops the half pixel on odd widths.
        promoteHeight = screenWidth / 2;
        promoteImageView.setLayoutParams(new LinearLayout.LayoutParams(screenWidth, promoteHeight));

        // One listener class serves close (0), the root view (1), repeat (2), sleep timer (3) and
        // speed (4), told apart by the integer.
        rootView.findViewById(R.id.btn_close_local_player).setOnClickListener(new LocalPlayerPanelClickListener(this, 0));
        rootView.setOnClickListener(new LocalPlayerPanelClickListener(this, 1));

        MusicServiceBinder currentBinder = this.binder;
        // binder was just set to null above, so this always takes the false branch and the repeat
        // icon starts off.
        if (currentBinder != null) {
            this.setRepeatIcon(currentBinder.isRepeatOne());
        } else {
            this.setRepeatIcon(false);
        }

        repeatButton.setOnClickListener(new LocalPlayerPanelClickListener(this, 2));

        // A pending sleep-timer work ("sleepWork") means a sleep timer is set
        if (SettingsFragment.isSleepTimerOn(context.getApplicationContext())) {
            this.setSleepTimerIcon(true);
        } else {
            this.setSleepTimerIcon(false);
        }

        sleepTimerButton.setOnClickListener(new LocalPlayerPanelClickListener(this, 3));

        // The speed view's tag holds the current speed as a Float, starting at 1.0.
        speedTextView.setTag(1F);
        speedTextView.setOnClickListener(new LocalPlayerPanelClickListener(this, 4));

        // Opens or closes the comment field (the button's tag says whether it is open); on opening, the
        // time tag takes the current playback position.
        commentButton.setTag(Boolean.FALSE);
        commentButton.setOnClickListener(v -> {
            if ((Boolean) commentButton.getTag()) {
                commentButton.setTag(Boolean.FALSE);
                commentFieldController.setVisibility(View.GONE);
                return;
            }
            commentButton.setTag(Boolean.TRUE);
            Player player = playerControlView.getPlayer();
            // The position is in milliseconds, and dividing by 1000 truncates to whole seconds:
            // 65,900 ms gives 65. With no player attached the tag starts at 0.
            int seconds = player == null ? 0 : (int) (player.getCurrentPosition() / 1000);
            // The raw seconds are kept as the tag next to the formatted text.
            podcastPlayingTimestampTextView.setTag(seconds);
            podcastPlayingTimestampTextView.setText(MixerBoxUtils.formatDuration(String.valueOf(seconds)));
            commentFieldController.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Expects at least three Strings in the order id, image URL, page URL; a shorter list throws
     * IndexOutOfBoundsException and other element types throw ClassCastException. The page URL is
     * captured by the image's click listener.
     */
    public final void showPromote(ArrayList promoteInfo) {
        String promoteId = (String) promoteInfo.get(0);
        String imageUrl = (String) promoteInfo.get(1);
        String pageUrl = (String) promoteInfo.get(2);
        // If the adjust button's tag is true, a click on the root view is performed first; the tag
        // must be a Boolean, as set in the constructor.
        if ((Boolean)this.adjustButton.getTag()) {
            this.rootView.performClick();
        }
        this.showing = true;
        this.promoteImageView.setVisibility(View.VISIBLE);
        // The promote image opens its page (the third entry) over the main page.
        this.promoteImageView.setOnClickListener(v -> {
            if (context instanceof MainPage) {
                ((MainPage) context).showWebDialog(pageUrl);
            }
        });
        try
        {
            JSONObject params = new JSONObject();
            // The same id is sent as both mbId and podcastId.
            params.put("mbId", promoteId);
            params.put("podcastId", promoteId);
            if ((context instanceof MainPage)) {
                // isInBackground is true while the page is not started. It is only added when the
                // context is a MainPage.
                params.put("isInBackground", !((MainPage)context).getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED));
            }
            MixerBoxUtils.sendTraceEvent(context, "PodcastPlayerSwitchPromoteMode", params);
        }
        catch (Exception e)
        {
            // Any failure in building or sending the event is printed and swallowed; the image was
            // already shown and showing already set above.
            e.printStackTrace();
        }
    }

    public final void hidePromote() {
        ImageView imageView = promoteImageView;
        // If the image view is null, showing is left unchanged.
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
            showing = false;
        }
    }

    /**
     * Chooses one of two drawables by the flag; any exception, such as a null button, is ignored
     * and the icon stays as it was.
     */
    public final void setSleepTimerIcon(boolean sleepTimerOn) {
        try
        {
            ImageView imageView = this.sleepTimerButton;
            if (sleepTimerOn) {
                imageView.setImageResource(2131231547);
                return;
            }
            imageView.setImageResource(2131231546);
            return;
        }
        catch (Exception ignored) {}
    }

    /**
     * Changes speed only when the service's active player is the same object as its local player
     * controller and that controller's player exists; otherwise the call does nothing.
     */
    public final void setPlaybackSpeed(float speed)
    {
        MusicServiceBinder currentBinder = this.binder;
        if (currentBinder != null) {
            MixerBoxMusicPlayerService service = currentBinder.service;
            MusicPlayer activePlayer = service.getActivePlayer();
            LocalPlayerControls localPlayerController = service.localPlayerController;
            if (activePlayer == localPlayerController && localPlayerController != null) {
                Player player = localPlayerController.service.player;
                if (player != null) {
                    // Speed is a rate multiplier, so 1.5 plays at one and a half times normal
                    // speed.
                    player.setPlaybackParameters(new PlaybackParameters(speed));
                }
            }
        }
    }

    /**
     * Stores the state both as the button's Boolean tag and as its drawable, so the tag matches
     * the icon shown.
     */
    public final void setRepeatIcon(boolean repeatOne) {
        ImageView imageView = this.repeatButton;
        imageView.setTag(repeatOne);
        if (repeatOne) {
            imageView.setImageResource(R.drawable.exo_controls_repeat_one);
            return;
        }
        imageView.setImageResource(R.drawable.exo_controls_repeat_off);
    }

    /**
     * Returns at once without a binder. With no current song, a source of -1 and empty ids select
     * the normal controls with commenting disabled.
     */
    public final void refreshControls() {
        int source;
        String podcastId;
        String episodeId;
        try {
            if (this.binder == null) {
                return;
            }
            // Each field read calls getCurrentSong again, so it must return the same song across
            // these calls.
            if (this.binder.getCurrentSong() != null) {
                source = this.binder.getCurrentSong().source;
                podcastId = this.binder.getCurrentSong().podcastId;
                episodeId = this.binder.getCurrentSong().episodeId;
            } else {
                // -1 matches no MusicSource ordinal, since ordinals start at 0, so neither the
                // radio nor the podcast branch applies.
                source = -1;
                episodeId = "";
                podcastId = episodeId;
            }

            // repeat
            if (source == MusicSource.MUSIC_SOURCE_RADIO.ordinal()) {
                // radio
                this.setRepeatIcon(false);
                // For radio, shuffle, next and previous are hidden and the repeat icon is forced
                // off whatever the binder holds.
                this.playerControlView.setShowShuffleButton(false);
                this.playerControlView.findViewById(R.id.exo_next).setVisibility(View.GONE);
                this.playerControlView.findViewById(R.id.exo_prev).setVisibility(View.GONE);
            } else {
                // usual
                this.setRepeatIcon(this.binder.isRepeatOne());
                // Other sources show these controls again, since the same view may have been set
                // up for radio on an earlier refresh.
                this.playerControlView.setShowShuffleButton(true);
                this.playerControlView.findViewById(R.id.exo_next).setVisibility(View.VISIBLE);
                this.playerControlView.findViewById(R.id.exo_prev).setVisibility(View.VISIBLE);
            }

            // comment
            if (source == MusicSource.MUSIC_SOURCE_PODCAST.ordinal() && !podcastId.isEmpty() && !episodeId.isEmpty()) {
                // Commenting needs a podcast source with both ids non-empty; the button is then
                // enabled with one drawable, otherwise disabled with the other.
                this.commentButton.setEnabled(true);
                this.commentButton.setImageResource(2131231505);
            } else {
                this.commentButton.setEnabled(false);
                this.commentButton.setImageResource(2131231506);
            }
        } catch (Exception e) {
            // Any exception in the refresh is passed to ErrorReporter instead of propagating;
            // controls changed before it keep their new state.
            ErrorReporter.getInstance().report(e);
        }

    }
}
