/*
 * Lists songs in a drag-reorderable RecyclerView for the music window service. onCreateViewHolder
 * inflates each row, and both onBindViewHolder overloads route to bindView, which styles the row
 * from its SongItem. The row's click handling goes to SongItemClickListener, which gets the
 * position, an action code and this adapter. selectedPosition marks the highlighted row.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.os.Messenger;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.woxthebox.draglistview.DragItemAdapter;

import java.util.ArrayList;

import lanmevia.mb32.R;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.player.WindowMusicService;

public final class SongListAdapter extends DragItemAdapter {
    public final Context context;
    public final int handleId;
    public final int layoutId;
    public final boolean handleEnabled;
    /**
     * This is compared with each row's position during binding, so changing it only takes effect
     * on rows that are bound again.
     */
    public int selectedPosition = 0;
    public final Messenger messenger;

    public SongListAdapter(WindowMusicService context, ArrayList list, Messenger messenger, int selectedPosition) {
        this.context = context;
        layoutId = R.layout.listitem_player_info_song;
        handleId = R.id.iv_handle;
        handleEnabled = false;
        this.messenger = messenger;
        // Stable IDs are turned on before the list is set. The IDs come from getUniqueItemId, so
        // every item needs a distinct order value.
        setHasStableIds(true);
        setItemList(list);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public final long getUniqueItemId(int position) {
        // The song's order field serves as the ID, so two songs with the same order would share an
        // ID.
        return ((SongItem) mItemList.get(position)).order;
    }

    public final void bindView(SongViewHolder holder, int position) {
        // The superclass bind runs first, then the fields below overwrite the row's text, colours
        // and listeners.
        super.onBindViewHolder(holder, position);

        SongItem item = (SongItem) mItemList.get(position);
        String name = item.getNameOrEmpty();
        holder.titleText.setText(name);

        // The selected row is shown in white and every other row in gray. Both branches set a
        // colour because holders are recycled and would otherwise keep the old one.
        if (selectedPosition == position) {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.gray));
        }

        if (item.isPlayable) {
            // The strike-through flag is cleared or set explicitly on each bind, again because a
            // recycled row would keep its last state. For example, a row that showed an unplayable
            // song and is reused for a playable one gets the flag removed here.
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.titleText.setPaintFlags(holder.titleText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // INVISIBLE keeps the icon's space, so rows stay aligned.
        if (item.isPlayable)
            holder.primaryIcon.setVisibility(View.VISIBLE);
        else
            holder.primaryIcon.setVisibility(View.INVISIBLE);
        // The secondary icon is hidden on every row, yet it still gets a listener below.
        holder.secondaryIcon.setVisibility(View.GONE);

        // The tag holds the position as it was at bind time. After a drag, it stays stale until
        // the row is bound again.
        holder.itemView.setTag(position);

        // Action codes 0, 1 and 2 tell the listener whether the primary icon, the secondary icon
        // or the row body was tapped.
        holder.primaryIcon.setOnClickListener(new SongItemClickListener(position, 0, SongListAdapter.this));
        holder.secondaryIcon.setOnClickListener(new SongItemClickListener(position, 1, SongListAdapter.this));
        SongItemClickListener listener = new SongItemClickListener(position, 2, SongListAdapter.this);
        holder.contentView.setOnClickListener(listener);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both overloads cast to SongViewHolder, which holds because onCreateViewHolder only ever
        // creates that type.
        bindView((SongViewHolder) holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new SongViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(com.woxthebox.draglistview.DragItemAdapter.ViewHolder holder, int position) {
        bindView((SongViewHolder) holder, position);
    }
}
