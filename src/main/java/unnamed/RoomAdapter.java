/*
 * Adapts a list of room-member JSON objects to RecyclerView rows. onCreateViewHolder inflates one
 * member row and caches its three views in a Holder, and onBindViewHolder fills them from the
 * entry at that position. The list is filled from outside through the public items field, and the
 * row count follows its size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import lanmevia.mb32.R;

import org.json.JSONObject;

/**
 * The member rows of a live-room row (CrRoomItem): each entry of the room's display list shows the
 * user's name, the verified mark when verified, and the mic unless the user is audience (role 3).
 */
public final class RoomAdapter extends RecyclerView.Adapter<RoomAdapter.Holder> {
    public final CrRoomItem item;
    /**
     * Starts empty, so no rows show until entries are added; a null entry still counts as a row.
     */
    public ArrayList<JSONObject> items = new ArrayList<>();

    public RoomAdapter(CrRoomItem item) {
        this.item = item;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.cr_feed_item_room_user, parent, false));
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        JSONObject user = items.get(position);
        // A null entry binds nothing, so a recycled row keeps whatever its previous binding set.
        if (user == null) {
            return;
        }
        // A missing key falls back to the opt default: "" for name, false for verified and 0 for
        // role. So a bare object shows an empty name, no mark and a visible mic.
        holder.name.setText(user.optString("name"));
        holder.verified.setVisibility(user.optBoolean("verified") ? View.VISIBLE : View.GONE);
        holder.mic.setVisibility(user.optInt("role") == 3 ? View.GONE : View.VISIBLE);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView verified;
        public final ImageView mic;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.cr_name);
            verified = view.findViewById(R.id.cr_verified);
            mic = view.findViewById(R.id.cr_mic);
        }
    }
}
