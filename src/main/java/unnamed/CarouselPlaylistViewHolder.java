/*
 * Holds a playlist tile's views so that binding can reuse them without lookups. Each field's
 * declared type sets the cast applied when the view is stored, so a view of another class under
 * one of these ids fails when the holder is built.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;

/**
 * Playlist tile (layout listitem_container_playlist / _big) of CarouselAdapter. Views are looked
 * up once; a field is null if the layout lacks that id.
 */
public final class CarouselPlaylistViewHolder extends RecyclerView.ViewHolder {
    public final LinearLayout rootLayout;
    public final ImageView imageView;
    public final CustomLineSpaceTextView titleView;
    public final TextView subtitleView;
    public final View maskView;
    public final View countLayout;
    public final TextView subsCountView;
    public final TextView commentCountView;
    public final View hiddenView;

    public CarouselPlaylistViewHolder(View view) {
        super(view);
        // The root must be a LinearLayout in every layout that uses this holder.
        this.rootLayout = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        // tv_title must be a CustomLineSpaceTextView, not a plain TextView, or construction fails.
        this.titleView = view.findViewById(R.id.tv_title);
        this.subtitleView = view.findViewById(R.id.tv_subtitle);
        this.maskView = view.findViewById(R.id.iv_mask);
        this.countLayout = view.findViewById(R.id.ll_info_container);
        this.subsCountView = view.findViewById(R.id.tv_follower_count);
        this.commentCountView = view.findViewById(R.id.tv_comment_cnt);
        // The field name and the id differ: hiddenView holds the view whose id is iv_delete.
        this.hiddenView = view.findViewById(R.id.iv_delete);
    }
}
