/*
 * Posts a comment on the song currently held by a LocalPlayerPanel's binder. A click shows the
 * progress bar and builds the comment URL from the song's extraDetail. The playback time stored as
 * the time label's tag is appended when the checkbox is ticked, and the trimmed input is sent
 * asynchronously as a JSON message, with the reply going to ApiResponseCallback2. An
 * EpisodePlayerComment trace event is then recorded.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentSubmitListener implements View.OnClickListener {
    public final LocalPlayerPanel host;
    public final ProgressBar progressBar;
    public final TextView hintView;
    public final TextView timeLabel;
    public final CheckBox includeTimeCheckBox;
    public final EditText commentInput;

    public CommentSubmitListener(LocalPlayerPanel host, ProgressBar progressBar, TextView hintView, TextView timeLabel, CheckBox includeTimeCheckBox, EditText commentInput) {
        this.progressBar = progressBar;
        this.hintView = hintView;
        this.timeLabel = timeLabel;
        this.includeTimeCheckBox = includeTimeCheckBox;
        this.commentInput = commentInput;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        LocalPlayerPanel panel = this.host;
        SongItem item = panel.binder.getCurrentSong();
        // With no comment post id (extraDetail) nothing happens: no request, no spinner, no event.
        if (!item.extraDetail.isEmpty()) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.hintView.setVisibility(View.INVISIBLE);
            // The label's tag must hold an Integer: a null tag throws NullPointerException on
            // unboxing, and another type throws ClassCastException.
            int objectTime = (int)this.timeLabel.getTag();
            String url = ApiClient.buildCommentUrl(item.extraDetail);
            if (this.includeTimeCheckBox.isChecked()) {
                // For example, a tag of 42 appends "&objectTime=42" to the URL.
                url = LayoutUtils.concatStringAndInt(url, "&objectTime=", objectTime);
            }

            // Leading and trailing whitespace is removed before sending.
            String message = this.commentInput.getText().toString().trim();
            JSONObject body = new JSONObject();

            try {
                body.put("message", message);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The callback receives the context, this listener, the song as read at the start and
            // the sent message.
            ApiClient.enqueuePostJsonAsync(url, body, new ApiResponseCallback2(1, panel.context, this, item, message));

            try {
                JSONObject event = new JSONObject();
                // Re-read from the binder, so the event describes whatever song is current now.
                item = panel.binder.getCurrentSong();
                event.put("podcast_id", item.podcastId);
                event.put("guid", item.extraInfo);
                event.put("episodeName", item.getNameOrEmpty());
                // mbId repeats podcastId.
                event.put("mbId", item.podcastId);
                event.put("episodeId", item.episodeId);
                event.put("redirectFrom", item.redirectFrom);
                event.put("objectTime", this.timeLabel.getTag());
                event.put("commentObjectTime", this.includeTimeCheckBox.isChecked());
                MixerBoxUtils.sendTraceEvent(panel.context, "EpisodePlayerComment", event);
            } catch (Exception e) {
            }
        }

    }
}
