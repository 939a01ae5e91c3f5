package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds one row's views. The fields are set and read by callers; this class has no logic of its
 * own. All fields are public and mutable, and they stay null until assigned.
 */
public final class ViewHolder {
    public View itemView;
    public ImageView iconView;
    public TextView titleView;
    public TextView subtitleView;
    public LinearLayout actionsLayout;
    public View root;
    public View contentView;
    public ViewGroup container;
    public RecyclerView recyclerView;
    public ImageView overflowIcon;
    public ImageView actionIcon;
}
