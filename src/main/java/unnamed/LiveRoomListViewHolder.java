/*
 * Looks up the views of a live-room list item: a header with its title, the room name, a
 * RecyclerView of users and two fixed user slots. Each slot is a PlaylistItemViews holding a
 * container, an icon text and an icon image.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import lanmevia.mb32.R;

public final class LiveRoomListViewHolder {
    public final View header;
    public final TextView headerTitle;
    public final TextView roomName;

    public final PlaylistItemViews[] userSlots;

    public final RecyclerView userList;

    public LiveRoomListViewHolder(View view) {
        // Exactly two slots: slot 0 takes the cr_user1 views and slot 1 the cr_user2 views.
        userSlots = new PlaylistItemViews[2];
        header = view.findViewById(R.id.cr_live_room_list_item_header_ll);
        headerTitle = view.findViewById(R.id.cr_live_room_list_item_header_tv);
        roomName = view.findViewById(R.id.cr_live_room_list_item_room_name);
        // Each slot object must exist before its fields are set.
        userSlots[0] = new PlaylistItemViews();
        userSlots[0].container = view.findViewById(R.id.cr_user1);
        userSlots[0].iconText = view.findViewById(R.id.cr_user1_icon_tv);
        userSlots[0].iconView = view.findViewById(R.id.cr_user1_icon_iv);
        userSlots[1] = new PlaylistItemViews();
        userSlots[1].container = view.findViewById(R.id.cr_user2);
        userSlots[1].iconText = view.findViewById(R.id.cr_user2_icon_tv);
        userSlots[1].iconView = view.findViewById(R.id.cr_user2_icon_iv);
        userList = view.findViewById(R.id.cr_user_list);
        ImageView userIcon = view.findViewById(R.id.cr_user_icon);
        ImageView speakerIcon = view.findViewById(R.id.cr_speaker_icon);
    }

}
