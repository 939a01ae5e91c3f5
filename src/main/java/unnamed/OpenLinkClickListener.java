/*
 * On click, submits the stored url through MixerBoxUtils.submitLeaderboard using the owning
 * HomeGridAdapter's context. It passes a kind-5 ViewPairCallback that holds the row's icon and
 * title views.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import lanmevia.mb32.utils.MixerBoxUtils;

public final class OpenLinkClickListener implements View.OnClickListener {
    public final HomeGridAdapter owner;
    public final String url;
    public final TextView titleView;
    public final ImageView iconView;

    @Override
    public final void onClick(View view) {
        // The context is read from the owner at click time, not captured at construction.
        Context context = this.owner.context;
        ViewPairCallback callback = new ViewPairCallback(5, this.iconView, this.titleView);

        MixerBoxUtils.submitLeaderboard(context, this.url, callback);
    }

    public OpenLinkClickListener(HomeGridAdapter owner , String url, TextView titleTextView, ImageView iconView) {
        this.owner = owner;
        this.url = url;
        this.titleView = titleTextView;
        this.iconView = iconView;
    }
}
