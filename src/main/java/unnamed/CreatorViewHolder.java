/*
 * Holds the creator name text and the verified and mic icons of one list row, looked up once when
 * the holder is built. findViewById returns null if the inflated layout lacks an id, and these
 * fields would then stay null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class CreatorViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView verifiedIcon;
    public final ImageView micIcon;

    public CreatorViewHolder(View itemView) {
        super(itemView);
        this.nameText = (TextView) itemView.findViewById(R.id.cr_name);
        this.verifiedIcon = (ImageView) itemView.findViewById(R.id.cr_verified);
        this.micIcon = (ImageView) itemView.findViewById(R.id.cr_mic);
    }
}
