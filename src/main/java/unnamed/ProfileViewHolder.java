/*
 * RecyclerView holder for the DJ page's profile row, keeping the header binding so the adapter can
 * fill its views.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The DJ page's profile row.
 */
public final class ProfileViewHolder extends RecyclerView.ViewHolder {
    /**
     * Tied to DjPageItemType's declaration order, so reordering that enum changes this view type.
     */
    public static final int VIEW_TYPE = DjPageItemType.PROFILE.ordinal();
    public static final int HOLDER_TYPE = VIEW_TYPE;
    public final DjPageHeaderBinding binding;

    public ProfileViewHolder(DjPageHeaderBinding binding) {
        // The binding's root becomes itemView.
        super(binding.root);
        this.binding = binding;
    }
}
