package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

/**
 * Shows feedItems as image tiles. totalCount can be larger than the number of tiles, and then the
 * last tile shows how many are hidden.
 */
public final class SocialFeedImageAdapter extends RecyclerView.Adapter {
    public List spareItems;
    public List feedItems = new ArrayList();
    public final MainPage activity;
    public int totalCount;

    public SocialFeedImageAdapter(MainPage mainPage, ArrayList<ImageItem> arrayList, ArrayList<ImageItem> arrayList2) {
        new ArrayList();
        this.activity = mainPage;
        this.spareItems = arrayList;
        this.feedItems = arrayList2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) viewHolder;
        ImageItem imageItem = (ImageItem) this.feedItems.get(i);
        Config2 f = ((Config2) ((Config2) ((Config2) new Config2().u(BitmapDownsampler.scaleStrategy, new CropTransformation(), true)).s(R.color.transparent)).k(R.drawable.mb_logo_thumbnail_black));
        // Source order is name, then url, then file. An empty string falls through to the next
        // source, while a null one throws.
        if (!imageItem.name.isEmpty()) {
            com.bumptech.glide.a.h(this.activity).o(imageItem.name).a(f).M(iconTextViewHolder.iconView);
        } else if (!imageItem.url.isEmpty()) {
            com.bumptech.glide.a.h(this.activity).o(imageItem.url).a(f).M(iconTextViewHolder.iconView);
        } else {
            ((GlideRequest) com.bumptech.glide.a.h(this.activity).m(imageItem.file).a(f).x(new wb3(System.currentTimeMillis()))).M(iconTextViewHolder.iconView);
        }

        int size = this.totalCount;
        // On the last tile, with totalCount 7 the label reads "+4" (7 - 4 + 1), because that tile
        // counts among the hidden ones. The other branches reset the label and alpha because
        // holders are reused.
        if (size > 4) {
            if (i == this.feedItems.size() - 1) {
                iconTextViewHolder.titleView.setText("+" + ((this.totalCount - 4) + 1));
                iconTextViewHolder.titleView.setVisibility(View.VISIBLE);
                iconTextViewHolder.iconView.setAlpha(0.4f);
            } else {
                iconTextViewHolder.titleView.setVisibility(View.GONE);
                iconTextViewHolder.iconView.setAlpha(1.0f);
            }
        } else {
            iconTextViewHolder.titleView.setVisibility(View.GONE);
            iconTextViewHolder.iconView.setAlpha(1.0f);
        }
        // The position is fixed at bind time.
        iconTextViewHolder.iconView.setOnClickListener(new MultiActionClickListener(i, 3, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new IconTextViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.social_feed_content_image_adapter_item, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.feedItems.size();
    }
}
