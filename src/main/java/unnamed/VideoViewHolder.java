/*
 * RecyclerView holder for a video list row. It looks up the thumbnail, name and secondary text
 * views once, so binding can reuse them without repeated findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {

    public final View itemView;
    public final ImageView thumbnailView;
    public final TextView nameView;
    public final TextView subTextView;

    public VideoViewHolder(View itemView) {
        super(itemView);

        this.itemView = itemView;
        thumbnailView = (ImageView) itemView.findViewById(R.id.iv_thumbnail);
        nameView = (TextView) itemView.findViewById(R.id.tv_video_name);
        subTextView = (TextView) itemView.findViewById(R.id.tv_subText);
    }

}
