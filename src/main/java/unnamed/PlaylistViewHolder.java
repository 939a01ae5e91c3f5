/*
 * RecyclerView row holder that looks up a playlist row's views once, at construction, so binding
 * code reads fields instead of calling findViewById again. Each field comes from a fixed layout
 * id: the owner photo and name, the playlist name, the vote button and its text, the ranking
 * layout with its text and icon, and a more button.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView profilePhoto;
    public final TextView ownerName;
    public final TextView playlistName;
    public final ImageView voteButton;
    public final LinearLayout rankingLayout;
    public final TextView rankingText;
    public final ImageView rankingIcon;
    public final TextView voteText;
    public final ImageView moreButton;

    public PlaylistViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
        // The casts assume the inflated layout holds these ids with these view types; a missing id
        // yields null and a wrong type throws ClassCastException.
        this.profilePhoto = (ImageView) rootView.findViewById(R.id.iv_profile_photo);
        this.ownerName = (TextView) rootView.findViewById(R.id.tv_owner_name);
        this.playlistName = (TextView) rootView.findViewById(R.id.tv_playlist_name);
        this.voteButton = (ImageView) rootView.findViewById(R.id.iv_vote_btn);
        this.rankingLayout = (LinearLayout) rootView.findViewById(R.id.ll_ranking);
        this.rankingText = (TextView) rootView.findViewById(R.id.tv_ranking);
        this.rankingIcon = (ImageView) rootView.findViewById(R.id.iv_ranking);
        this.voteText = (TextView) rootView.findViewById(R.id.tv_vote_btn);
        this.moreButton = (ImageView) rootView.findViewById(R.id.iv_more);
    }
}
