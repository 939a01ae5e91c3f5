/*
 * Builds and wires a bottom-sheet dialog for replacing one song with a similar one. The
 * constructor inflates the layout, fills in the original song's thumbnail, name and duration, and
 * arranges the info and candidate areas by screen orientation. It attaches listeners that share
 * this instance through small mode numbers, then starts a search with the song's own name.
 * searchSimilarSongs posts the query and shows the progress bar, and ApiResponseHandler receives
 * the reply. The listeners keep selectedIndex up to date, and updateYesButton turns it into the
 * confirm button's state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.HashMap;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.fragments.SongFragment;
import lanmevia.mb32.utils.MixerBoxUtils;

import okhttp3.FormBody;

public final class ReplaceSongDialog {

    public final Context context;

    public final SongFragment songFragment;

    public BottomSheetDialog dialog;

    /**
     * List of candidate songs shared with the listeners and the response handler that this
     * instance is passed to.
     */
    public final ArrayList candidates = new ArrayList();

    public final HashMap cache = new HashMap();

    public final SongItem song;

    public View progressBar;

    public ListAdapter2 adapter;

    public EditText searchField;

    public TextView findButton;

    public ListView listView;

    public View yesButton;

    /**
     * -1 means no candidate is chosen; updateYesButton reads it to enable or disable confirmation.
     */
    public int selectedIndex = -1;

    public ReplaceSongDialog(FragmentActivity context, SongItem song, SongFragment songFragment) {
        this.context = context;
        this.song = song;
        this.songFragment = songFragment;
        this.dialog = new BottomSheetDialog(context);

        new AlertDialog.Builder(context);
        String videoId = Preconditions2.concat(new StringBuilder(""), song.ytId, "");

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // The display metrics are only used in portrait to size the candidate area as a share of
        // screen height.
        windowManager.getDefaultDisplay().getMetrics(metrics);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_replace_to_other_song, null);
        v.findViewById(R.id.ll_dialog_bottom).setBackgroundColor(ThemeManager.getActionBarColor(context));

        ImageLoader2.loadImage(context, videoId,
                (ImageView) v.findViewById(R.id.iv_ori_song),
                4, context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_PLAYLIST_THUMBNAIL.ordinal());
        ((TextView) v.findViewById(R.id.tv_ori_song)).setText(song.getNameOrEmpty());
        ((TextView) v.findViewById(R.id.tv_time)).setText(MixerBoxUtils.formatDuration(song.time));

        this.listView = (ListView) v.findViewById(R.id.lv_similar_songs);
        this.progressBar = v.findViewById(app.draritra.R.id.progress_bar);

        // orientation
        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ((LinearLayout) v.findViewById(R.id.ll_orientation_container)).setOrientation(LinearLayout.HORIZONTAL);
            View iic = v.findViewById(R.id.ll_info_container);
            iic.setLayoutParams(new LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    1
            ));

            View activityContainer = v.findViewById(R.id.fl_candidate_area);
            // Posting on the view queues the task for later on the UI thread, so it runs after the
            // view has gone through layout.
            iic.post(new DeferredTask3(11, this, activityContainer, iic));
        } else {
            ((LinearLayout) v.findViewById(R.id.ll_orientation_container)).setOrientation(LinearLayout.VERTICAL);
            v.findViewById(R.id.ll_info_container).setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            // In portrait the candidate area gets 35% of the screen height; for example, 2000 px
            // gives (int) 700.0 = 700 px.
            v.findViewById(R.id.fl_candidate_area).setLayoutParams(new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            (int) (metrics.heightPixels * 0.35)
            ));
        }

        this.searchField = (EditText) v.findViewById(R.id.et_search_field);
        this.searchField.setText(song.getNameOrEmpty());
        // Puts the cursor after the prefilled song name so the user can edit from the end.
        this.searchField.setSelection(this.searchField.getText().toString().length());

        // The editor action and the find button each get mode 0 of their listener classes; the yes
        // and no buttons below use modes 1 and 2.
        this.searchField.setOnEditorActionListener(new SearchActionListener(this, 0));

        this.findButton = (TextView) v.findViewById(R.id.tv_find_similar);
        this.findButton.setOnClickListener(new ReplaceSongClickListener(this, 0));

        this.adapter = new ListAdapter2("isReplaceToOtherSongDialog");
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ListItemClickHandler2(this, 4));

        this.yesButton = v.findViewById(R.id.btn_dialog_yes);
        this.yesButton.setOnClickListener(new ReplaceSongClickListener(this, 1));
        // Because selectedIndex starts at -1, the confirm button starts disabled and half
        // transparent.
        this.updateYesButton();
        v.findViewById(R.id.btn_dialog_no).setOnClickListener(new ReplaceSongClickListener(this, 2));

        this.dialog.setContentView(v);


        this.dialog.setOnShowListener(new SheetShowListener(v, 4, this));

        String query = song.getNameOrEmpty();
        // The first search runs straight away with the original song's name, matching the text
        // prefilled in the search field.
        this.searchSimilarSongs(query);
    }

    /**
     * Sends the query as a form field with an empty name, to a URL carrying the original videoId
     * and a limit of 20 results. The reply goes to ApiResponseHandler with mode 11.
     */
    public final void searchSimilarSongs(String query) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        formBuilder.add("", query);
        String videoId = song.ytId;
        String apiPrefix = ApiClient.apiPathPrefix;
        String url = ApiClient.buildApiUrl("searchDisplacingVideo") + "&videoId=" + videoId + "&limit=20";
        // The null check covers the case where findViewById found no progress bar in the inflated
        // layout.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(View.VISIBLE);
        }
        ApiClient.enqueuePostWithListener(
                url,
                formBuilder.build(),
                new ApiResponseHandler(this, this.context, 11)
        );
    }

    /**
     * The button does not watch selectedIndex, so any code that changes the selection has to call
     * this again. Any index of 0 or more makes the button enabled and fully opaque.
     */
    public final void updateYesButton() {
        if (this.selectedIndex >= 0) {
            this.yesButton.setEnabled(true);
            this.yesButton.setAlpha(1.0f);
        } else {
            this.yesButton.setEnabled(false);
            this.yesButton.setAlpha(0.5f);
        }
    }
}
