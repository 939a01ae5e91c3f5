/*
 * Caches the child views of one inflated episode row. The constructor looks each one up by ID
 * once, so code that fills the row reads these fields instead of searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.lzyzsd.circleprogress.DonutProgress;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;

public final class EpisodeViewHolder {

    /**
     * Root view passed in; every other field is found inside it.
     */
    public final View itemView;
    public final TextView titleText;
    public final CustomLineSpaceTextView publishTimeText;
    public final TextView audioLengthText;
    public final ImageView downloadIcon;
    public final ImageView saveIcon;
    public final ImageView playIcon;
    public final ConstraintLayout saveLayout;
    public final ConstraintLayout downloadLayout;
    public final ImageView coverImage;
    /**
     * Ring-shaped progress view bound to the download_progress ID.
     */
    public final DonutProgress downloadProgress;
    public final View divider;
    public final TextView descriptionText;
    public final ConstraintLayout playLayout;
    public final ConstraintLayout commentLayout;
    public final ConstraintLayout likeLayout;
    /**
     * The two like images come from separate IDs, iv_like and ic_like, and are looked up
     * independently.
     */
    public final ImageView likeIcon;
    /**
     * Count texts (tv_like_cnt, tv_comment_cnt) are separate views from the label texts tv_like
     * and tv_comment below.
     */
    public final TextView likeCountText;
    public final TextView commentCountText;
    public final TextView likeText;
    public final TextView commentText;
    public final TextView saveText;
    public final ImageView likeIconAlt;
    /**
     * Container looked up by cl_like_cnt, separate from likeLayout's cl_like.
     */
    public final ConstraintLayout likeCountLayout;
    public final TextView detailText;
    public final ImageView shareIcon;
    public final ImageView commentIcon;

    /**
     * Each lookup returns null when the layout has no view with that ID, and its result is cast to
     * the field's declared type, so a view of another type under one of these IDs makes
     * construction throw ClassCastException.
     */
    public EpisodeViewHolder(View itemView) {
        this.itemView = itemView;
        titleText = itemView.findViewById(R.id.podcast_title);
        publishTimeText = itemView.findViewById(R.id.publish_time);
        audioLengthText = itemView.findViewById(R.id.audio_length);
        downloadIcon = itemView.findViewById(R.id.iv_download);
        saveIcon = itemView.findViewById(R.id.iv_save);
        playIcon = itemView.findViewById(R.id.iv_play);
        saveLayout = itemView.findViewById(R.id.cl_save);
        downloadLayout = itemView.findViewById(R.id.cl_download);
        coverImage = itemView.findViewById(R.id.iv_cover);
        downloadProgress = itemView.findViewById(R.id.download_progress);
        divider = itemView.findViewById(R.id.divider);
        descriptionText = itemView.findViewById(R.id.episode_description);
        playLayout = itemView.findViewById(R.id.cl_play);
        commentLayout = itemView.findViewById(R.id.cl_comment);
        likeLayout = itemView.findViewById(R.id.cl_like);
        likeIcon = itemView.findViewById(R.id.iv_like);
        likeCountText = itemView.findViewById(R.id.tv_like_cnt);
        commentCountText = itemView.findViewById(R.id.tv_comment_cnt);
        likeText = itemView.findViewById(R.id.tv_like);
        commentText = itemView.findViewById(R.id.tv_comment);
        saveText = itemView.findViewById(R.id.tv_save);
        likeIconAlt = itemView.findViewById(R.id.ic_like);
        likeCountLayout = itemView.findViewById(R.id.cl_like_cnt);
        detailText = itemView.findViewById(R.id.tv_detail);
        shareIcon = itemView.findViewById(R.id.iv_share);
        commentIcon = itemView.findViewById(R.id.iv_comment);
    }
}
