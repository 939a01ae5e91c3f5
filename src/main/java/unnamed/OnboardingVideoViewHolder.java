/*
 * RecyclerView holder for an onboarding video row; only rootView is set by the constructor, and
 * the title, subtitle and thumbnail fields stay null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class OnboardingVideoViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public final View rootView;
    public ImageView thumbnail;

    public OnboardingVideoViewHolder(View rootView) {
        super(rootView);
        this.rootView = rootView;
    }
}
