/*
 * Shows a full-width banner image read from a JSON object and sizes it from the screen width and
 * the JSON ratio. The constructor reads imageUrl, ratio and scheme once. getView reuses a recycled
 * view only when its tag is an ImageViewHolder and otherwise inflates a new one, then sizes, loads
 * and wires the image on every call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import lanmevia.mb32.R;

import org.json.JSONObject;

public final class FullWidthBannerItem implements ListItem {
    public final Context context;
    public final JSONObject json;
    public final String scheme;

    public final double ratio;
    public final String imageUrl;

    public FullWidthBannerItem(JSONObject jsonObject, Context context) {
        json = jsonObject;
        this.context = context;
        // optString returns an empty string when the key is missing, so imageUrl and scheme are
        // never null.
        imageUrl = json.optString("imageUrl");
        // A missing or non-numeric "ratio" defaults to 0.0, which leaves the layout size
        // untouched.
        ratio = json.optDouble("ratio", 0.0);
        scheme = json.optString("scheme");
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView1, int position) {
        ImageViewHolder holder;
        View view;
        // The instanceof check makes a recycled view of another row type be ignored and a new one
        // inflated.
        if (convertView1 != null && convertView1.getTag() instanceof ImageViewHolder) {
            view = convertView1;
            holder = (ImageViewHolder) view.getTag();
        } else {
            view = inflater.inflate(R.layout.listitem_fullwidth_banner, null);
            holder = new ImageViewHolder();
            holder.imageView = (ImageView) view.findViewById(R.id.iv);
            view.setTag(holder);
        }

        if (ratio != 0.0) {
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.imageView.getLayoutParams();
            layoutParams.width = screenWidth;
            // Example: a 1080-pixel-wide screen and ratio 2.0 give a 1080 by 540 image.
            layoutParams.height = (int) (screenWidth / ratio);
            holder.imageView.setLayoutParams(layoutParams);
        }
        try {
            ImageLoader2.loadImage(context, imageUrl, holder.imageView, ImageType.IMAGE_TYPE_FULLWIDTH_BANNER.ordinal(), true);
        } catch (Exception e) {
            ImageLoader2.loadResource(context, R.drawable.bg_dark_gray, holder.imageView, ImageType.IMAGE_TYPE_FULLWIDTH_BANNER.ordinal());
        }
        view.setOnClickListener(new ViewClickDispatcher(this, 20));

        // Only for this one scheme, a DispatchRunnable7 with 28 is queued through view.post, so it
        // runs after getView has returned rather than during it.
        if(scheme.equals("exampleapp://page/ems/signup")) {
            view.post(new DispatchRunnable7(this, 28));
        }

        return view;
    }

    @Override
    public int getViewType() {
        return ItemType.FULLWIDTH_BANNER_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
