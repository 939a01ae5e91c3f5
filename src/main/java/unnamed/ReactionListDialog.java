/*
 * Bottom sheet listing the reactions on one object. The constructor reuses the playlist-edit
 * layout and hides its switch, select-all, private and delete controls. It wires the list to a
 * ListAdapter2 and the cancel button to dismiss, then requests the object's reactions, whose
 * response goes to ApiResponseHandler. show() only displays the sheet.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ReactionListDialog {
    public ListAdapter2 adapter = null;
    public final Context context;
    public TextView deleteButton;
    public BottomSheetDialog dialog;
    public TextView privateButton;
    public ArrayList reactions;

    /**
     * str is the object id placed in the query, and context must be an Activity for show().
     */
    public ReactionListDialog(Context context, String str) {
        new ArrayList();
        this.context = context;
        this.dialog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_listview_edit_playlists, null);
        // GONE views take no space.
        inflate.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);
        inflate.setBackgroundColor(ThemeManager.getBackgroundColor(context));
        inflate.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor(context));
        // Orientation 2 is landscape, which gets 80% of the screen height; any other orientation
        // gets 60%. A 2000px screen in portrait gives 1200.
        int screenHeight = (int) (MixerBoxUtils.getScreenHeight(context) * (context.getResources().getConfiguration().orientation == 2 ? 0.8d : 0.6d));
        ViewGroup.LayoutParams layoutParams = inflate.getLayoutParams();
        // A view inflated without a parent has no LayoutParams, so full-width params (-1) are
        // created with the computed height.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, screenHeight);
        } else {
            layoutParams.height = screenHeight;
        }
        inflate.setLayoutParams(layoutParams);
        ((TextView) inflate.findViewById(R.id.tv_dialog_bottom_sheet_title)).setText(context.getResources().getString(R.string.reaction_list_title));
        ((TextView) inflate.findViewById(R.id.tv_dialog_bottom_sheet_title)).setTextColor(ThemeManager.getTitleColor(context));
        ListView listView = (ListView) inflate.findViewById(R.id.lv_dialog);
        this.reactions = new ArrayList();
        ListAdapter2 listAdapter2 = new ListAdapter2("isReactionListDialog");
        this.adapter = listAdapter2;
        listView.setAdapter(listAdapter2);
        // The item click, dismiss and show listeners are all built with code 3 and receive this
        // dialog.
        listView.setOnItemClickListener(new ListItemClickHandler2(this, 3));
        ((ImageView) inflate.findViewById(R.id.cb_dialog_select_all)).setVisibility(View.GONE);
        this.privateButton = (TextView) inflate.findViewById(R.id.btn_dialog_set_private);
        this.deleteButton = (TextView) inflate.findViewById(R.id.btn_dialog_delete);
        this.privateButton.setVisibility(View.GONE);
        this.deleteButton.setVisibility(View.GONE);
        TextView textView = (TextView) inflate.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(textView, context.getResources().getString(R.string.dialog_cancel), 0.4f);
        textView.setOnClickListener(v -> this.dialog.dismiss());
        this.dialog.setOnDismissListener(new DismissListener(this, 3));
        this.dialog.setContentView(inflate);
        this.dialog.setOnShowListener(new SheetShowListener(inflate, 3, this));
        this.reactions.clear();
        // The query appends the action, objectId and displayable=1 to the SocialFeed base URL;
        // ApiResponseHandler is built with code 9.
        ApiClient.enqueueGetWithListener(String.format("%s&action=queryObjectReactions&objectId=%s&displayable=1", ApiClient.buildUrl("SocialFeed", null), str), new ApiResponseHandler(this, context, 9));
    }

    public final void show() {
        BottomSheetDialog bottomSheetDialog = this.dialog;
        // Skips showing once the Activity is finishing; the cast requires an Activity context.
        if (bottomSheetDialog == null || ((Activity) this.context).isFinishing()) {
            return;
        }
        this.dialog.show();
    }
}
