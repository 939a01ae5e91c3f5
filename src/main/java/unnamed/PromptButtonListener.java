package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import lanmevia.mb32.MainPage;

import org.json.JSONObject;

/**
 * A button of the related-podcast prompt a podcast show page raises (MultiTaskCallback.accept). The
 * confirm button (first constructor) opens the related show's page; the reject button (second
 * constructor, arguments in the other order) only closes the prompt.
 */
public final class PromptButtonListener implements DialogInterface.OnClickListener {
    public final PodcastShowFragment fragment;
    public final JSONObject podcast;
    public final String mbId;
    public final Context context;
    public final boolean confirm;

    public PromptButtonListener(PodcastShowFragment fragment, String mbId, Context context, JSONObject podcast) {
        this.fragment = fragment;
        this.mbId = mbId;
        this.context = context;
        this.podcast = podcast;
        this.confirm = true;
    }

    public PromptButtonListener(PodcastShowFragment fragment, JSONObject podcast, String mbId, Context context) {
        this.fragment = fragment;
        this.podcast = podcast;
        this.mbId = mbId;
        this.context = context;
        this.confirm = false;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.confirm && this.context instanceof MainPage) {
            ((MainPage) this.context).openPodcastInfo(this.mbId, IdentifierType.MB_ID, "relatedPodcastPrompt", false, -1);
        }
    }
}
