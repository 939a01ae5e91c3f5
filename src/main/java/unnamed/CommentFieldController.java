/*
 * Drives the comment input bar of a podcast episode inside MainPage, shared as one instance
 * through getInstance. init must run first, since it binds the views and activity that every other
 * method reads; it loads the avatar, attaches listeners, sets the send button state and hides the
 * bar. updateSendButton enables sending only for non-blank text, setVisible shows or hides the
 * bar, and reset clears reply state and hides the keyboard and bar. trackCommentSent reports the
 * result of a send as a trace event.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentFieldController
{

	public MainPage activity;
	public EpisodeItem2 pendingReply;
	public boolean isReset;
	public String postId;
	public boolean isReplying;
	public boolean focusOnShow;
	public boolean isSponsor;
	public boolean autoPlay;
	public View contentView;
	public View keyboardPanel;
	public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
 
	// Comment field views
	public View rootView;
	public ImageView userThumbnail;
	public EditText editText;
	public View sendButton;
	public View textContainer;
	public View topFansHintView;
	public View topFansDivider;
	public TextView topFansHintText;
 
	public boolean isReady;
	public int savedScrollY;
	public int savedHeight;
	public boolean isSending;
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	public static CommentFieldController instance;

	public CommentFieldController()
	{
		isReset = false; 
		isReplying = false; 
		focusOnShow = false; 
		isSponsor = false; 
		layoutListener = null;
		contentView = null;
		keyboardPanel = null;
		isReady = false; 
		savedScrollY = -1; 
		savedHeight = -1; 
		isSending = false; 
	}

	public static CommentFieldController getInstance()
	{
		if(instance == null){
			instance = new CommentFieldController();
		}
		return instance;
	}

	/**
	 * contentView and keyboardPanel must be set by the caller before this runs, since neither the
	 * constructor nor init sets them and a null one throws NullPointerException.
	 */
	public final void reset()
	{
		editText.setText("");
		pendingReply = null;
		postId = "";
		isSponsor = false;
		isReplying = false;
		focusOnShow = false;
		isReset = true;
		// Removal happens before the field is cleared, so the listener that was added is the one
		// removed.
		contentView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		keyboardPanel.setVisibility(View.GONE);
		layoutListener = null;
		isSending = false;
		activity.hideKeyboard();
		setVisible(false);
	}

	public final void init(MainPage mainPage, View view) { 
		this.rootView = view;
		this.activity = mainPage; 
		this.userThumbnail = view.findViewById(R.id.comment_field_user_thumbnail);
		this.editText = view.findViewById(R.id.comment_field_edit_text);
 
		this.editText.setHint(activity.getResources().getString(R.string.Podcast_episode_comment_box));
		this.sendButton = view.findViewById(R.id.comment_field_send_button);
		this.textContainer = view.findViewById(R.id.comment_field_text_container);
		this.topFansDivider = view.findViewById(R.id.comment_field_top_fans_hint_view_divider);
		this.topFansHintView = view.findViewById(R.id.comment_field_top_fans_hint_view);
		this.topFansHintText = view.findViewById(R.id.comment_field_top_fans_hint_tv);
 
		rootView.setBackgroundColor(ThemeManager.getBackgroundColor(activity));

		// A null or empty avatar URL falls back to the default drawable; both paths draw a 35-size
		// circle with a transparent border.
		String thumbnail = activity.userAvatarUrl;
		if (!TextUtils.isEmpty(thumbnail)) {
			ImageLoader2.loadCircularImage(activity, thumbnail, userThumbnail, 35, 
					activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
		} else {
			ImageLoader2.loadDefaultCircularImage(activity, R.drawable.ic_thumbnail_default, userThumbnail, 35, 
				activity.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_CIRCLE.ordinal());
		}

		// The code 4 and the ReplyClickListener codes 0 and 1 choose behaviours inside those
		// shared listener classes.
		editText.addTextChangedListener(new MultiTextWatcher(this, 4));

		//UI binding
		editText.setOnClickListener(new ReplyClickListener(this, 0));
		sendButton.setOnClickListener(new ReplyClickListener(this, 1));
		// Sets the starting state for the empty field, so send begins disabled at half opacity.
		updateSendButton();

		if (ThemeManager.isDarkTheme()) {
			this.textContainer.setBackgroundResource(R.drawable.bg_circled_dark_gray);
		}

		editText.setTextColor(ThemeManager.getSubtitleColor(activity));
		setVisible(false);
	} 

    public final void updateSendButton() {
        // Text is trimmed, so input such as "   " keeps send disabled.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
			sendButton.setEnabled(false);
            sendButton.setAlpha(0.5f);
        }
        else {
			sendButton.setEnabled(true);
            sendButton.setAlpha(1f);
        }
    }

	public final void setVisible(boolean visible)
	{
		if(visible){
			rootView.setVisibility(View.VISIBLE);
			if(focusOnShow){
				// Focus is posted to the field's queue, so it runs after this call returns;
				// without focusOnShow the bar is shown without focus.
				editText.post(new OverlayHideTask(this, 3));
			} 
		} else{
			rootView.setVisibility(View.GONE);
		} 
	}

	/**
	 * episodeId is written as commentId and only when non-empty; a JSONException is printed and
	 * the event still goes out with the properties set before the failure.
	 */
	public static void trackCommentSent(CommentFieldController controller, String episodeId, boolean isSuccess) {
		JSONObject property = new JSONObject();
		try {
			property.put("postId", controller.postId);
			property.put("isSuccess", isSuccess);
			if (!TextUtils.isEmpty(episodeId)) {
				property.put("commentId", episodeId);
			}
			property.put("isSponsor", controller.isSponsor);
			property.put("function", "PodcastEpisode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		MixerBoxUtils.sendTraceEvent(controller.activity, "SocialCommentSend", property);
	}
}
