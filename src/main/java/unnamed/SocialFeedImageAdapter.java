/*
 * Shows feed images from feedItems in tiles, loading each one with Glide from the first non-empty
 * of name, url or file. When totalCount is above 4, the last tile is dimmed and labelled "+N" for
 * the images not shown. Each tile's click goes to a MultiActionClickListener built with the tile's
 * position and this adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

public final class SocialFeedImageAdapter extends RecyclerView.Adapter {
    public List spareItems;
    public List feedItems = new ArrayList();
    public final MainPage activity;
    /**
     * Starts at 0 and is not set in this class, so the "+N" label stays hidden until a caller
     * assigns it.
     */
    public int totalCount;

    public SocialFeedImageAdapter(MainPage mainPage, ArrayList<DownloadInfo> arrayList, ArrayList<DownloadInfo> arrayList2) {
        new ArrayList();
        this.activity = mainPage;
        this.spareItems = arrayList;
        // The second list replaces the initial empty feedItems and is held by reference, so
        // changes to it appear after a notify call.
        this.feedItems = arrayList2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        IconTextViewHolder iconTextViewHolder = (IconTextViewHolder) viewHolder;
        DownloadInfo imageItem = (DownloadInfo) this.feedItems.get(i);
        RequestOptions f = new RequestOptions().centerCrop().placeholder(R.color.transparent).error(R.drawable.mb_logo_thumbnail_black);
        // name and url must be non-null, since isEmpty is called on them.
        if (!imageItem.name.isEmpty()) {
            Glide.with(this.activity).load(imageItem.name).apply(f).into(iconTextViewHolder.iconView);
        } else if (!imageItem.url.isEmpty()) {
            Glide.with(this.activity).load(imageItem.url).apply(f).into(iconTextViewHolder.iconView);
        } else {
            // The signature key changes on every bind, so Glide does not reuse a cached result for
            // a local file and reloads it each time.
            Glide.with(this.activity).load(imageItem.file).apply(f).signature(new ObjectKey(System.currentTimeMillis())).into(iconTextViewHolder.iconView);
        }

        int size = this.totalCount;
        if (size > 4) {
            // Example: totalCount 7 gives (7 - 4) + 1 = 4, so the last tile shows "+4" at 0.4
            // alpha.
            if (i == this.feedItems.size() - 1) {
                iconTextViewHolder.titleView.setText("+" + ((this.totalCount - 4) + 1));
                iconTextViewHolder.titleView.setVisibility(View.VISIBLE);
                iconTextViewHolder.iconView.setAlpha(0.4f);
            } else {
                // Resetting visibility and alpha matters because a recycled holder may still carry
                // the dimmed state.
                iconTextViewHolder.titleView.setVisibility(View.GONE);
                iconTextViewHolder.iconView.setAlpha(1.0f);
            }
        } else {
            iconTextViewHolder.titleView.setVisibility(View.GONE);
            iconTextViewHolder.iconView.setAlpha(1.0f);
        }
        // The position is captured at bind time, so it can be out of date if items move without a
        // rebind.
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
