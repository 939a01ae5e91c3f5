/*
 * Serves as a view binding for a row layout and, through other constructors, as a bottom sheet
 * list dialog or a login form holder. bind() looks up seven child views and returns a kind 5
 * binding, or throws with the first missing id. The string constructor inflates the edit-playlists
 * dialog layout, hides the parts it does not use, sizes it to the screen, wires a list adapter and
 * a cancel button, and starts a request whose response handler receives this binding.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * The fields hold different object types depending on the constructor, and kind records which
 * layout is in use. Kind 5 holds bound views and 6 holds a dialog (kinds 0, 2 and 3 are library
 * roles, see PlaylistDialogBindingInternals) and 7 the e-mail login form. Casts elsewhere only
 * hold for the matching kind.
 */
public final class PlaylistDialogBinding implements ViewBinding {
    public int kind;
    public Object rootView;
    public Object title;
    public Object guideline;
    public Object mediaSourceIcon;
    public Object mediaSubscript;
    public Object subTitle;
    public Object thumbnail;
    public Object constraintLayout;
    /** Kind 7, the e-mail login form (EmailLoginActivity): the address field and the login button. */
    public Object inputText;
    public android.widget.Button loginButton;

    /**
     * Kind 6 fields: rootView holds the Context, and title and constraintLayout hold the two
     * strings used for the request URL. mediaSourceIcon holds the dialog, guideline a list,
     * thumbnail the adapter, and mediaSubscript and subTitle the hidden buttons.
     */
    public PlaylistDialogBinding(Context baseContext, String append, String v) {
        kind = 6;
        thumbnail = null;
        rootView = baseContext;
        title = append;
        constraintLayout = v;
        mediaSourceIcon = new BottomSheetDialog((Context) rootView);

        View view = LayoutInflater.from((Context) rootView).inflate(R.layout.dialog_listview_edit_playlists, null);
        view.findViewById(R.id.ll_switch_section).setVisibility(View.GONE);
        view.setBackgroundColor(ThemeManager.getBackgroundColor((Context) rootView));
        view.findViewById(R.id.btn_container).setBackgroundColor(ThemeManager.getActionBarColor((Context) rootView));

        // Limit the dialog to a share of the screen height, larger in landscape
        int heightLimit = (int) (MixerBoxUtils.getScreenHeight((Context) rootView)
            * (((Context) rootView).getResources().getConfiguration().orientation == 2 ? 0.8 : 0.6));
        // With a 2000-pixel screen the limit is 1200 in portrait, and 1600 when the orientation is
        // 2, landscape.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A view inflated without a parent may have no layout params yet, so new ones are made
        // with width -1, MATCH_PARENT.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, heightLimit);
        } else {
            layoutParams.height = heightLimit;
        }
        view.setLayoutParams(layoutParams);
        view.findViewById(R.id.header).setVisibility(View.GONE);

        ListView listView = (ListView) view.findViewById(R.id.lv_dialog);
        guideline = new ArrayList<>();
        ListAdapter2 adapter = new ListAdapter2("isVectorDialog");
        thumbnail = adapter;
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ListItemClickHandler2(this, 8));

        ((ImageView) view.findViewById(R.id.cb_dialog_select_all)).setVisibility(View.GONE);
        mediaSubscript = (TextView) view.findViewById(R.id.btn_dialog_set_private);
        subTitle = (TextView) view.findViewById(R.id.btn_dialog_delete);
        ((TextView) mediaSubscript).setVisibility(View.GONE);
        ((TextView) subTitle).setVisibility(View.GONE);

        TextView buttonCancel = (TextView) view.findViewById(R.id.btn_dialog_no);
        MixerBoxUtils.setSpacedUpperText(buttonCancel,
            ((Context) rootView).getResources().getString(R.string.dialog_cancel), .4f);

        buttonCancel.setOnClickListener(new ViewClickDispatcher(this, 28));
        ((BottomSheetDialog) mediaSourceIcon).setOnDismissListener(new LogoutDismissListener(1));
        ((BottomSheetDialog) mediaSourceIcon).setContentView(view);
        ((BottomSheetDialog) mediaSourceIcon).setOnShowListener(new PlaylistSheetShowListener(view, 2, this));
        ((ArrayList) guideline).clear();

        // The list is emptied before the request is sent. The URL is built from the two
        // constructor strings, and the handler gets this binding and the context.
        ApiClient.enqueueGetWithListener(ApiClient.buildVectorListUrl((String) title, (String) constraintLayout),
            new ApiResponseHandler(this,
                (Context) rootView, 13));
    }

    /**
     * Stores each argument in the field at the same position and takes the kind from var; bind()
     * passes 5.
     */
    public PlaylistDialogBinding(Object view, Object guideline, Object iconView, Object subtitleView, Object durationView, Object thumbnailView, Object titleView, Object titleRow, int var) {
        kind = var;
        rootView = view;
        this.guideline = guideline;
        mediaSourceIcon = iconView;
        mediaSubscript = subtitleView;
        subTitle = durationView;
        thumbnail = thumbnailView;
        title = titleView;
        constraintLayout = titleRow;
    }

    /** Kind 7: the e-mail login form's root, address field and login button. */
    public PlaylistDialogBinding(ConstraintLayout root, Object inputText, android.widget.Button loginButton) {
        kind = 7;
        rootView = root;
        this.inputText = inputText;
        this.loginButton = loginButton;
    }

    @NonNull
    @Override
    public View getRoot() {
        // The cast holds only when rootView is a ConstraintLayout, as for kinds 5 and 7; a kind 6
        // binding holds a Context there.
        return (ConstraintLayout) rootView;
    }

    /**
     * Each lookup runs only after the previous one succeeded. i always holds the last id tried, so
     * the exception names the first view that was not found.
     */
    public static PlaylistDialogBinding bind(@NonNull View rootView) {

        int i = R.id.guideline_thumbnail;
        Guideline guilelineThumbnail = (Guideline) ViewBindings.findChildViewById(rootView, i);
        if(guilelineThumbnail != null) {

            i = R.id.media_source_icon;
            ImageView mediaSourceIcon = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if(mediaSourceIcon != null) {

                i = R.id.media_subscript;
                TextView mediaSubscript = (TextView) ViewBindings.findChildViewById(rootView, i);
                if(mediaSubscript != null) {

                    i = R.id.sub_title;
                    TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if(subTitle != null) {

                        i = R.id.thumbnail;
                        RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, i);
                        if(thumbnail != null) {

                            i = app.draritra.R.id.title;
                            CustomLineSpaceTextView title = (CustomLineSpaceTextView) ViewBindings.findChildViewById(rootView, i);
                            if(title != null) {

                                i = R.id.tv_constraintLayout;
                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                                if(constraintLayout != null) {
                                    // The root is cast to ConstraintLayout, so bind() needs a root
                                    // of that type.
                                    return new PlaylistDialogBinding((ConstraintLayout) rootView, guilelineThumbnail, mediaSourceIcon, mediaSubscript, subTitle, thumbnail, title, constraintLayout, 5);
                                }

                            }
                        }

                    }

                }

            }

        }

        // Reached from any failed lookup, with the resource name of that id.
        throw new NullPointerException(
            "Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));


    }
}
