package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.classes.PlaylistItem;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bottom sheet dialog for batch editing playlists.
 */
public final class PlaylistEditDialog {

    /**
     * Filled only in edit mode, from the MainPage item list; in favorites mode it stays empty.
     */
    public ArrayList items;
    public BottomSheetDialog dialog;
    public ListAdapter2 adapter;

    public final Context context;
    public final boolean editMode;
    public boolean allSelected;
    public TextView privateButton;
    public TextView deleteButton;
    /**
     * Starts empty; hasNoSelection reads its size to decide whether an action may run.
     */
    public final ArrayList selectedItems;

    /**
     * Constructor for PlaylistEditDialog. It initializes the dialog with the given context and mode
     * (own playlists or favorites). It sets up the UI elements and listeners for the batch
     * operations (removing, setting private, unfavoriting).
     *
     * @param context The context from which the dialog is invoked.
     * @param editMode A boolean indicating if the dialog edits the own playlists (true) or the favorites (false).
     */
    public PlaylistEditDialog(Context context, boolean editMode) {
        this.adapter = null;

        this.selectedItems = new ArrayList();

        this.allSelected = false;

        this.context = context;
        this.editMode = editMode;

        this.allSelected = false;

        // Track the "ShowEditPlaylistsDialog" event with the number of playlists.
        String eventName = "ShowEditPlaylistsDialog";
        JSONObject eventProps = new JSONObject();

        Context currentContext = this.context;

        // This block is executed only when context is not null.
        if (currentContext != null) {
            try {
                // The context must be a MainPage. Only JSONException is caught here, so a failed
                // cast propagates out of the constructor.
                eventProps.put("playlistSize", ((MainPage) this.context).itemList.size());
            }
            catch (JSONException ignored) {
            }
        }

        // Sent even when playlistSize could not be added, so the event can arrive without
        // properties.
        MixerBoxUtils.sendTraceEvent(this.context, eventName, eventProps);

        this.dialog = new BottomSheetDialog(this.context);

        // Create a layout for the Dialog. The dialog will use this layout as content view.
        View createdView = LayoutInflater.from(this.context).inflate(R.layout.dialog_listview_edit_playlists, null);

        // Find the ll_switch_section and set its visibility to GONE.
        View linearLayout = createdView.findViewById(R.id.ll_switch_section);

        linearLayout.setVisibility(View.GONE);

        View actionButtonsContainer = createdView.findViewById(R.id.btn_container);

        // Set background color of action buttons container from the theme.
        actionButtonsContainer.setBackgroundColor(ThemeManager.getActionBarColor(this.context));

        // Cover 80% of the screen height in landscape, 60% otherwise.
        double screenPercentage = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 0.8 : 0.6;

        int screenHeight = MixerBoxUtils.getScreenHeight(this.context);
        // The cast truncates. For example, a screen height of 2000 px gives 1200 in portrait and
        // 1600 in landscape.
        int resultHeight = (int) (screenHeight * screenPercentage);

        // Fetches the LayoutParams from the layout; creates new LayoutParams object if it doesn't exist.
        ViewGroup.LayoutParams layoutParams = createdView.getLayoutParams();

        // Inflating with a null parent usually leaves the root without layout params, so new ones
        // are built with full width.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, resultHeight);
        }
        else {
            layoutParams.height = resultHeight;
        }

        createdView.setLayoutParams(layoutParams);

        TextView titleTextView = createdView.findViewById(R.id.tv_dialog_bottom_sheet_title);

        titleTextView.setText(this.context.getResources().getString(R.string.batch_edit_playlist));

        // Find the ListView in the layout and set its adapter.
        ListView listView = createdView.findViewById(R.id.lv_dialog);
        this.adapter = new ListAdapter2("isEditPlayListDialog");
        listView.setAdapter(this.adapter);

        listView.setOnItemClickListener(new ListItemClickHandler2(this, 1));

        // Find the "Select All" ImageView in the layout and bind an on-click event listener.
        ImageView selectAllImageView = createdView.findViewById(R.id.cb_dialog_select_all);

        selectAllImageView.setVisibility(View.VISIBLE);
        // The tag starts as FALSE to match the unchecked icon loaded just below.
        selectAllImageView.setTag(Boolean.FALSE);
        ImageType imageType = ImageType.IMAGE_TYPE_OTHERS;
        ImageLoader2.load(this.context, R.drawable.ic_unchecked, selectAllImageView, imageType.ordinal());

        selectAllImageView.setOnClickListener(new PostCommentClickListener(18, this, selectAllImageView));

        this.privateButton = createdView.findViewById(R.id.btn_dialog_set_private);

        this.deleteButton = createdView.findViewById(R.id.btn_dialog_delete);

        // Find the "Cancel" TextView and set its text with a spacing of 0.4.
        TextView cancelButton = createdView.findViewById(R.id.btn_dialog_no);
        float letterSpacing = 0.4f;
        MixerBoxUtils.setSpacedUpperText(cancelButton, this.context.getResources().getString(R.string.dialog_cancel), letterSpacing);

        // In edit mode, set the texts of privateButton and deleteButton, disable both until
        // something is selected and assign their click listeners.
        //
        // Otherwise hide privateButton and use deleteButton for the unfavorite action.
        if (this.editMode) {
            MixerBoxUtils.setSpacedUpperText(this.privateButton, this.context.getResources().getString(R.string.dialog_title_lock_playlist), letterSpacing);
            MixerBoxUtils.setSpacedUpperText(this.deleteButton, this.context.getResources().getString(R.string.dialog_title_remove_playlist), letterSpacing);
            // Both buttons stay disabled until a selection exists. In favorites mode this call
            // never runs, so the delete button starts enabled.
            setActionButtonsEnabled(false);
            this.privateButton.setOnClickListener(new PlaylistDialogClickListener(this, 3));
            this.deleteButton.setOnClickListener(new PlaylistDialogClickListener(this, 1));
        }
        else {
            // Hidden here, which is why setActionButtonsEnabled leaves privateButton alone outside
            // edit mode.
            this.privateButton.setVisibility(View.GONE);
            MixerBoxUtils.setSpacedUpperText(this.deleteButton, this.context.getResources().getString(R.string.unfavorite_playlist), letterSpacing);
            this.deleteButton.setOnClickListener(new PlaylistDialogClickListener(this, 2));
        }

        // Assign the click listener to the cancelButton.
        cancelButton.setOnClickListener(new PlaylistDialogClickListener(this, 0));

        // Set a listener to handle the dismissal of the Dialog.
        DismissListener dismissListener = new DismissListener(this, 4);
        this.dialog.setOnDismissListener(dismissListener);

        // The content view is set before the show listener, which receives the same view.
        this.dialog.setContentView(createdView);

        // Set a listener to be called when the Dialog is shown.
        PlaylistSheetShowListener showListener = new PlaylistSheetShowListener(createdView, 1, this);

        this.dialog.setOnShowListener(showListener);

        // Replaces the list after the adapter was created; the adapter only gets it through
        // setItems at the end.
        this.items = new ArrayList();

        if (this.editMode) {
            MainPage dialogMainPage = (MainPage) this.context;
            Iterator iterator = dialogMainPage.itemList.iterator();

            while (iterator.hasNext()) {
                PlaylistItem playlistItem = (PlaylistItem) iterator.next();
                FolderItem folderItem = dialogMainPage.buildPlaylistItem(playlistItem, null);
                // Every row gets view type 6, so the adapter renders all entries the same way.
                folderItem.viewType = 6;
                items.add(folderItem);
            }
        }

        ListAdapter2 listAdapter2 = this.adapter;
        if (listAdapter2 != null) {
            listAdapter2.setItems(this.items);
        }

    }

    /**
     * Checks if no items have been selected and shows a toast in that case.
     */
    public final boolean hasNoSelection() {
        // Returns true and shows a short toast when nothing is selected; callers are expected to
        // stop their action on true.
        if (this.selectedItems.size() == 0) {
            Context context = this.context;
            Toast.makeText(context,
                    context.getResources().getString(R.string.choose_at_least_one),
                    0).show();

            return true;
        }

        return false;
    }

    /**
     * This method enables or disables the action buttons based on the value of the boolean parameter
     * isEnabled. It also adjusts their alpha (transparency) accordingly. If the action buttons are
     * to be disabled, their alpha is set to 0.5. If enabled, their alpha is set to 1.0.
     */
    public final void setActionButtonsEnabled(boolean isEnabled) {
        // privateButton is only touched in edit mode, because it is hidden otherwise.
        boolean editMode = this.editMode;

        if (isEnabled) {
            this.deleteButton.setEnabled(true);
            this.deleteButton.setAlpha(1.0f);

            if (editMode) {
                this.privateButton.setEnabled(true);
                this.privateButton.setAlpha(1.0f);
            }
        }
        else {
            this.deleteButton.setEnabled(false);
            this.deleteButton.setAlpha(0.5f);

            if (editMode) {
                this.privateButton.setEnabled(false);
                this.privateButton.setAlpha(0.5f);
            }
        }
    }
}
