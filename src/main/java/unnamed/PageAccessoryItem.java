/*
 * List item for the accessory row above a page list, showing the current sort mode and an optional
 * batch-edit control. getView reuses a row only when its tag is an AccessoryViewHolder and
 * otherwise inflates a new one, caching its six views in a holder set as the tag. Each bind
 * recolors the views with the theme title color, attaches click listeners and sets batch-edit
 * visibility. Then bindAccessoryItem fills in the sort text and icon. getViewType keeps rows of
 * this kind from being recycled into other item types.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONObject;

public final class PageAccessoryItem implements ListItem {
    public final Context context;
    public final MediaKind item;
    public final boolean showDetails;
    public final Runnable onSortClick;
    public final boolean batchEditVisible, unused;

    public PageAccessoryItem(MainPage mainPage, MediaKind itemType, boolean showDetails, Runnable runnable) {
        // The only constructor sets this to false, so getView hides the batch-edit views.
        this.batchEditVisible = false;
        this.unused = false;
        this.context = mainPage;
        this.item = itemType;
        this.showDetails = showDetails;
        this.onSortClick = runnable;
    }

    @Override
    public int getViewType() {
        return ItemType.MY_PAGE_LISTVIEW_ACCESSORY_ITEM.ordinal();
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        AccessoryViewHolder viewHolder;
        // The tag check keeps a row inflated for another item type from being cast to the wrong
        // holder.
        if (convertView!= null && convertView.getTag() instanceof AccessoryViewHolder) {
            viewHolder = (AccessoryViewHolder) convertView.getTag();
        } else  {
            // A null root means the layout's root attributes are not resolved against a parent.
            convertView = inflater.inflate(R.layout.listitem_my_page_listview_accessory, null);

            viewHolder = new AccessoryViewHolder();
            viewHolder.sortView = (LinearLayout) convertView.findViewById(R.id.sortView);
            viewHolder.sortTextView = (TextView) convertView.findViewById(R.id.sortTextView);
            viewHolder.sortImageView = (ImageView) convertView.findViewById(R.id.sortImageView);

            viewHolder.batchEditView = (LinearLayout) convertView.findViewById(R.id.batchEditView);
            viewHolder.batchEditTextView = (TextView) convertView.findViewById(R.id.batchEditTextView);
            viewHolder.batchEditImageView = (ImageView) convertView.findViewById(R.id.batchEditImageView);
            convertView.setTag(viewHolder);
        }

        // The color is reapplied on every bind, so a theme change shows on recycled rows too.
        int color = ThemeManager.getTitleColor(context);
        viewHolder.sortImageView.setColorFilter(color);
        viewHolder.sortTextView.setTextColor(color);
        viewHolder.batchEditImageView.setColorFilter(color);
        viewHolder.batchEditTextView.setTextColor(color);

        // A new listener is set each time because a recycled holder may have served another item.
        viewHolder.sortView.setOnClickListener(new ClickActionListener(2, this, viewHolder));

        // Both branches set all three views, so a recycled row never keeps the state of its
        // earlier use.
        if (batchEditVisible) {
            viewHolder.batchEditView.setVisibility(View.VISIBLE);
            viewHolder.batchEditImageView.setVisibility(View.VISIBLE);
            viewHolder.batchEditTextView.setVisibility(View.VISIBLE);
            viewHolder.batchEditView.setOnClickListener(new ClickAdapter(this, 13));
        } else {
            viewHolder.batchEditView.setVisibility(View.GONE);
            viewHolder.batchEditImageView.setVisibility(View.GONE);
            viewHolder.batchEditTextView.setVisibility(View.GONE);
        }
        bindAccessoryItem(viewHolder);
        return convertView;
    }

    public void bindAccessoryItem(AccessoryViewHolder accessoryViewHolder) {
        MediaKind itemType = this.item;
        Context context = this.context;
        // The sort mode is read per media kind, so each page kind shows its own saved sort.
        SortMode itemModel = BinaryUtils.getSortMode(context, itemType);
        // showDetails is passed through to decide how much the sort label includes.
        String subText = BinaryUtils.formatSubText(context, itemModel, showDetails);
        accessoryViewHolder.sortTextView.setText(subText);

        int iconDrawable = BinaryUtils.getIconResId(itemModel);
        // The icon resource is derived from the same sort mode as the text, keeping them in step.
        accessoryViewHolder.sortImageView.setImageDrawable(context.getResources().getDrawable(iconDrawable));
    }

    @Override
    public JSONObject getJson() {
        // Returns a new empty object, so this row has no data to save.
        return new JSONObject();
    }
}
