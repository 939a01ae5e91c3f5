package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.CustomLineSpaceTextView;

/**
 * Membership plan tile (layout listitem_container_plan) of CarouselAdapter. Views are looked up
 * once; a field is null if the layout lacks that id.
 */
public final class PlanViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final ImageView imageView;
    public final CustomLineSpaceTextView titleView;
    public final TextView subtitleView;

    public PlanViewHolder(View view) {
        super(view);
        this.rootView = view.findViewById(R.id.root);
        this.imageView = view.findViewById(R.id.iv);
        this.titleView = view.findViewById(R.id.tv_title);
        this.subtitleView = view.findViewById(R.id.tv_subtitle);
    }
}
