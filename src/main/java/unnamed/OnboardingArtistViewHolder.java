package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the onboarding artist grid; the adapter looks up its thumbnail and name. */
public final class OnboardingArtistViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView title;

    public OnboardingArtistViewHolder(View view) {
        super(view);
    }
}
