package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds view references for one row. All fields are public and mutable, and they stay null until
 * assigned.
 */
public final class ViewHolder {
    public View itemView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public View contentView;
    public ViewGroup container;
    public RecyclerView recyclerView;
    public ImageView overflowIcon;
    public ImageView actionIcon;
}
