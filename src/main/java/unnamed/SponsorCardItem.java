/*
 * Shows a sponsor card from JSON: a rounded image, a bold title and a subtitle holding a podcast
 * title. The constructor copies title, scheme, imageUrl, ratio and the nested podcast title and id
 * into fields. getView reuses a recycled view only when its tag is a SponsorCardItemHolder, then
 * sizes and loads the image and shows or hides each text view by whether its string is empty. Two
 * SponsorCardClickListener kinds handle clicks: 0 for the subtitle and 1 for the whole card.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

public final class SponsorCardItem implements ListItem {
    public final Context context;
    public final JSONObject json;
    public final String scheme;

    public final double ratio;
    public final String imageUrl;
    public String podcastId;
    public String podcastTitle;
    public final String title;

    public SponsorCardItem(JSONObject json, Context ctx) {
        context = ctx;
        this.json = json;
        title = json.optString("title");
        scheme = json.optString("scheme");
        imageUrl = json.optString("imageUrl");
        try {
            JSONObject podcastJson = json.optJSONObject("podcast");
            // A missing podcast object is swapped for an empty one, so podcastTitle and podcastId
            // become empty strings rather than null.
            if (podcastJson == null)
                podcastJson = new JSONObject();
            podcastTitle = podcastJson.optString("title");
            podcastId = podcastJson.optString("id");
            String membershipUrl = podcastJson.optString("membershipUrl");
        } catch (Exception e) {
            // Keeps both fields non-null, which getView relies on when it calls isEmpty on them.
            podcastTitle = "";
            podcastId = "";
        }
        // A missing or non-numeric "ratio" defaults to 0.0, which leaves the layout size untouched.
        ratio = json.optDouble("ratio", 0.0);
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView1, int position) {
        SponsorCardItemHolder holder;
        View view;
        if (convertView1 != null && convertView1.getTag() instanceof SponsorCardItemHolder) {
            view = convertView1;
            holder = (SponsorCardItemHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.listitem_sponsor_card, null);
            holder = new SponsorCardItemHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv);
            holder.titleView = (CustomLineSpaceTextView) view.findViewById(R.id.tv_title);
            holder.textView = (TextView) view.findViewById(R.id.tv_subtitle);
            view.setTag(holder);
        }
        if (ratio != 0.0) {
            // The width is the screen width less twice the pixel value dpToPx gives for 14.
            // Example: a 1080-pixel screen where that value is 42 gives 996, and ratio 1.5 then
            // gives a height of 664.
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels - MixerBoxUtils.dpToPx(context, 14) * 2;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (screenWidth / ratio);
            holder.imageView.setLayoutParams(layoutParams);
        }
        try {
            // Passes 10, a transparent color and 0 along with the image type; on any exception the
            // same call is made with the bg_dark_gray drawable instead of the URL.
            ImageLoader2.loadRoundedImage(context, imageUrl, holder.imageView, 10,
                    context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_SPONSOR_CARD.ordinal());
        } catch (Exception e) {
            ImageLoader2.loadRoundedImageResource(context, R.drawable.bg_dark_gray, holder.imageView, 10,
                    context.getResources().getColor(R.color.transparent), 0, ImageType.IMAGE_TYPE_SPONSOR_CARD.ordinal());
        }

        // Color and style are applied on every bind, not only when the view is first inflated.
        holder.titleView.setTextColor(ThemeManager.getTitleColor(context));

        holder.titleView.setTypeface(null, Typeface.BOLD);
        // An empty title sets the view to GONE, so it takes no space in the layout.
        if (!title.isEmpty()) {
            holder.titleView.setVisibility(View.VISIBLE);
            holder.titleView.setCustomText(title, 1.3f);
        } else {
            holder.titleView.setVisibility(View.GONE);
        }
        if (!podcastTitle.isEmpty()) {
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setText(podcastTitle);
        } else {
            holder.textView.setVisibility(View.GONE);
        }
        // The subtitle is clickable only when it is shown and a podcast id exists; otherwise the
        // listener is cleared, because a recycled view would keep the one set for the item it
        // showed before.
        if (holder.textView.getVisibility() == View.VISIBLE && !podcastId.isEmpty()) {
            holder.textView.setOnClickListener(new SponsorCardClickListener(this, 0));
        } else {
            holder.textView.setOnClickListener(null);
        }
        // The card listener is replaced on every bind so it refers to this item.
        view.setOnClickListener(new SponsorCardClickListener(this, 1));
        return view;
    }

    @Override
    public int getViewType() {
        return ItemType.SPONSOR_CARD_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
