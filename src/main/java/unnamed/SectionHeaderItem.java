/*
 * List row that inflates listitem_section_header and caches a SectionHeaderViewHolder in the
 * view's tag. On every bind, it sets a theme-dependent background and the fixed "following" string
 * as the title. The JSON given at construction is only returned by getJson and never affects the
 * view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.R;

import org.json.JSONObject;

public final class SectionHeaderItem implements ListItem {
    public final JSONObject json;
    public final Context context;

    @Override
    public final int getViewType() {
        return ItemType.SIMPLE_TEXT_ITEM.ordinal();
    }

    @Override
    public final View getView(LayoutInflater layoutInflater, View view, int viewType) {
        SectionHeaderViewHolder viewHolder;
        // A reused view must carry a SectionHeaderViewHolder tag, or the cast below fails.
        if (view == null) {
            view = layoutInflater.inflate(R.layout.listitem_section_header, null);
            viewHolder = new SectionHeaderViewHolder(view);

            view.setTag(viewHolder);
        } else {
            viewHolder = (SectionHeaderViewHolder) view.getTag();
        }


        // The background is set on every bind, not only when the view is inflated, so a recycled
        // row follows the current theme.
        if (ThemeManager.themeMode == ThemeMode.Dark.ordinal()) {
            view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_black_bg));

        } else {
            view.setBackground(context.getResources().getDrawable(R.drawable.selector_item_bg));
        }

        viewHolder.titleView.setText(context.getString(R.string.following));

        return view;
    }

    @Override
    public final JSONObject getJson() {
        return this.json;
    }

    public SectionHeaderItem(JSONObject json, Context context) {
        this.context = context;
        this.json = json;
    }
}
