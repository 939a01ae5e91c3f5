/*
 * Holds the icon and title views of a simple list row, so an adapter binds them without repeated
 * lookups. Both views are found once, in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;

    public IconTextViewHolder(View itemView) {
        super(itemView);
        iconView= itemView.findViewById(R.id.adapter_iv);
        titleView= itemView.findViewById(R.id.adapter_tv);
    }
}
