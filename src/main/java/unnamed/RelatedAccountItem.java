/*
 * List row that shows one related account built from a JSON object: its type, name, identifier and
 * deposit. The constructor reads the fields once, and getView binds them into a recycled or newly
 * inflated row. It sets theme colours and headings, and it picks a button label and an
 * ActionClickListener code from the account type.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import lanmevia.mb32.R;

import org.json.JSONException;
import org.json.JSONObject;

public final class RelatedAccountItem implements ListItem {
    public final JSONObject json;
    public String type;
    public String name;
    public String identifier;
    public int deposit;
    public final Context context;

    public RelatedAccountItem(JSONObject json, FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
        this.json = json;
        this.type = "";
        this.identifier = "";
        this.name = "";
        this.deposit = 0;
        // Each key is read only when present and non-null. A JSONException stops reading, keeping
        // the fields already read and leaving the rest at "" or 0.
        try {
            if (!json.isNull("type")) {
                this.type = json.getString("type");
            }
            if (!json.isNull("name")) {
                this.name = json.getString("name");
            }
            if (!json.isNull("identifier")) {
                this.identifier = json.getString("identifier");
            }
            if (!json.isNull("deposit")) {
                this.deposit = json.getInt("deposit");
            }
        } catch (JSONException ignored) {
        }
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int position) {
        // A row is inflated only when no recycled view is passed; it is inflated with a null
        // parent.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_related_account, null);
        }

        ImageView iconImageView = view.findViewById(app.draritra.R.id.icon);
        TextView btn = view.findViewById(R.id.btn);
        TextView typeTitle = view.findViewById(R.id.title_account_type);
        TextView typeContent = view.findViewById(R.id.content_account_type);
        TextView nameTitle = view.findViewById(R.id.title_account_name);
        TextView nameContent = view.findViewById(R.id.content_account_name);
        TextView identifierTitle = view.findViewById(R.id.title_account_identifier);
        TextView identifierContent = view.findViewById(R.id.content_account_identifier);
        TextView depositTitle = view.findViewById(R.id.title_account_deposit);
        TextView depositContent = view.findViewById(R.id.content_account_deposit);

        // Dark mode is detected by comparing the stored theme mode with the Dark ordinal; any
        // other mode uses the light-theme drawables.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            iconImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_toolbar_back_light));
            btn.setBackground(this.context.getResources().getDrawable(R.drawable.bg_rounded_button_light_gray));
        } else {
            iconImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ic_toolbar_back));
            btn.setBackground(this.context.getResources().getDrawable(R.drawable.bg_rounded_blue));
        }
        // Colours are set again on every bind, so a recycled row follows the current theme instead
        // of keeping the one it was created under.
        typeTitle.setTextColor(ThemeManager.getSubtitleColor(this.context));
        nameTitle.setTextColor(ThemeManager.getSubtitleColor(this.context));
        identifierTitle.setTextColor(ThemeManager.getSubtitleColor(this.context));
        depositTitle.setTextColor(ThemeManager.getSubtitleColor(this.context));

        typeContent.setTextColor(ThemeManager.getTextColor(this.context));
        nameContent.setTextColor(ThemeManager.getTextColor(this.context));
        identifierContent.setTextColor(ThemeManager.getTextColor(this.context));
        depositContent.setTextColor(ThemeManager.getTextColor(this.context));


        nameContent.setText(this.name);
        identifierContent.setText(this.identifier);

        String name_head = this.context.getResources().getString(R.string.name) + ":";
        String type_head = this.context.getResources().getString(R.string.tv_account_type) + ":";
        String deposit_head = this.context.getResources().getString(R.string.tv_coin) + ":";
        String copy_identifier_head = this.context.getResources().getString(R.string.tv_identifier) + ":";

        // Concatenation turns the int into text, so a deposit of 0 shows as "0".
        depositContent.setText("" + this.deposit);
        nameTitle.setText(name_head);
        typeTitle.setText(type_head);
        depositTitle.setText(deposit_head);

        String email_head = this.context.getResources().getString(R.string.email) + ":";
        // The type decides the label, identifier heading, button text and listener code:
        // "facebook" gives 0 and "email" gives 1. Any other value, including the default "", gives
        // 2 with the copy-identifier button.
        if (this.type.equals("facebook")) {
            typeContent.setText("Facebook");
            identifierTitle.setText(email_head);
            btn.setText(this.context.getResources().getString(R.string.settings_btn_login));
            btn.setOnClickListener(new ActionClickListener(this, 0));
        } else if (this.type.equals("email")) {
            typeContent.setText(this.context.getResources().getString(R.string.email));
            identifierTitle.setText(email_head);
            btn.setText(this.context.getResources().getString(R.string.settings_btn_login));
            btn.setOnClickListener(new ActionClickListener(this, 1));
        } else {
            typeContent.setText(this.context.getResources().getString(R.string.non_login_text));
            identifierTitle.setText(copy_identifier_head);
            btn.setText(this.context.getResources().getString(R.string.tv_copy_identifier));
            btn.setOnClickListener(new ActionClickListener(this, 2));
        }
        return view;
    }

    @Override
    public final int getViewType() {
        // Uses the ordinal of RELATED_ACCOUNT_ITEM, so reordering the ItemType constants changes
        // this value.
        return ItemType.RELATED_ACCOUNT_ITEM.ordinal();
    }

    @Override
    public final JSONObject getJson() {
        // Returns the same JSONObject the constructor received, not a copy.
        return this.json;
    }
}
