package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class DjPagePlaylistViewHolder
    extends RecyclerView.ViewHolder {
    public final PlaylistBinding binding;  // Binding to the playlist item layout

    // Constructor
    public DjPagePlaylistViewHolder(final PlaylistBinding binding) {
        super(binding.root);  // Pass the root view of the binding to the superclass
        this.binding = binding;  // Store the binding reference
        // text starts as empty rather than null. Holder code reading it before any assignment
        // therefore gets "".
        this.text = "";
    }

    public String text;
}
