/*
 * A RecyclerView holder for a winner row. It looks up its views once when created: the root
 * layout, the winner icon, title and subtitle, the trophy, award and medal icons, and the ranking
 * text, so binding can reuse them without further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class WinnerViewHolder extends RecyclerView.ViewHolder {

    public final LinearLayout root;
    public final ImageView winnerIcon;
    public final TextView winnerTitle;
    public final TextView winnerSubtitle;
    public final ImageView trophyIcon;
    public final ImageView awardIcon;
    public final TextView rankingText;
    public final ImageView medalIcon;

    public WinnerViewHolder(View itemView) {
        // super stores itemView in the ViewHolder before the lookups run.
        super(itemView);
        root = itemView.findViewById(R.id.root);
        winnerIcon = itemView.findViewById(R.id.iv_winner);
        winnerTitle = itemView.findViewById(R.id.tv_title_winner);
        winnerSubtitle = itemView.findViewById(R.id.tv_subtitle_winner);
        trophyIcon = itemView.findViewById(R.id.iv_trophy);
        awardIcon = itemView.findViewById(R.id.iv_award);
        medalIcon = itemView.findViewById(R.id.iv_medal);
        rankingText = itemView.findViewById(R.id.tv_ranking);
    }

}
