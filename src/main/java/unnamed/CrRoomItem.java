/*
 * Turns one room JSON object into a list row for a list of typed items. The constructor pulls the
 * room's name, header and display list out of the nested "room" object once. getView then binds
 * those fields onto a recycled or newly inflated row: a header shown only for private rooms, the
 * room name, up to two user icon slots and a vertical list of up to three users. getViewType
 * reports the CR_ROOM_ITEM ordinal so the hosting list can pick the matching row layout.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.draritra.vlive.utils.ViewUtils;

import java.util.ArrayList;

import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CrRoomItem implements ListItem
{
    public final Context context;
    /**
     * Stays null when the constructor could not read the room object; getView checks it before any
     * use.
     */
    public JSONArray displayList;
    public String roomName;
    public final JSONObject json;
    /**
     * Optional block read for its "type" and "text" strings; null means no header row.
     */
    public JSONObject header;

    public CrRoomItem(JSONObject json, Context context)
    {
        this.context = context;
        this.json = json;
        json.toString();

        // When "room" is missing, optJSONObject yields null and the next call throws; the catch
        // leaves displayList, roomName and header null, so the row still binds with no users and
        // no header.
        try {
            JSONObject roomObj = json.optJSONObject("room");
            displayList = roomObj.optJSONArray("displayList");
            roomName = roomObj.optString("name");
            header = roomObj.optJSONObject("header");
        }
        catch (Exception e) {
        }
    }
    // END: CrRoomItem - Constructor

    @Override
    public View getView(LayoutInflater inflater, View view, int position)
    {
        final LiveRoomListViewHolder holder;
        // A row is inflated only when no view is recycled; the holder is stored as the view's tag
        // so later binds reuse the looked-up child views.
        if (view == null) {
            view = inflater.inflate(R.layout.listitem_cr_room, null);
            holder = new LiveRoomListViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (LiveRoomListViewHolder)view.getTag();
        }

        // Reset first because a recycled row may still show the header from the room it showed
        // before.
        holder.header.setVisibility(View.GONE);
        if (header != null) {
            String headerType = header.optString("type");
            String headerText = header.optString("text");
            // optString returns an empty string for missing keys, so equals cannot fail on null
            // here; both a "private" type and non-empty text are needed to show the header.
            if (headerType.equals("private") && !headerText.isEmpty()) {
                holder.header.setVisibility(View.VISIBLE);
                holder.headerTitle.setText(headerText);
            }
        }

        holder.roomName.setText(roomName);

        // Hidden by default and made visible below only when the display list has at least one
        // entry.
        holder.userList.setVisibility(View.GONE);
        if (displayList != null) {
            // Takes at most the first two users for the icon slots; with a one-entry list, array
            // is [user0, null] and only slot 0 is filled.
            JSONObject[] array = new JSONObject[2];
            array[0] = (displayList.length() > 0) ? displayList.optJSONObject(0) : null;
            array[1] = (displayList.length() > 1) ? displayList.optJSONObject(1) : null;

            for (int i = 0; i < 2; ++i) {
                if (array[i] != null) {
                    PlaylistItemViews[] userSlots = holder.userSlots;
                    userSlots[i].container.setVisibility(View.VISIBLE);

                    String userName = array[i].optString("name");
                    String thumbUrl = array[i].optString("imageUrl");
                    PlaylistItemViews pv = userSlots[i];
                    // Uses the user's "name" and "imageUrl", each an empty string when the key is
                    // absent.
                    ViewUtils.setUserIcon(pv.iconText, pv.iconView, userName, thumbUrl);
                }
            }

            if (displayList.length() > 0) {
                RecyclerView userList = holder.userList;
                userList.setVisibility(View.VISIBLE);

                // A new layout manager and adapter are created on every bind, so no state carries
                // over between rows sharing this view.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.context);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                userList.setLayoutManager(linearLayoutManager);

                RoomAdapter adapter = new RoomAdapter(this);
                adapter.items = new ArrayList<JSONObject>();
                // Caps the nested list at three users: a five-entry list adds indexes 0, 1 and 2
                // only.
                for (int i = 0; (i < displayList.length()) && (i < 3); ++i) {
                    adapter.items.add(displayList.optJSONObject(i));
                }
                adapter.notifyDataSetChanged();
                userList.setAdapter(adapter);
            }
        }
        // The click listener is rebuilt on each bind so it points at this item, with dispatch code
        // 15.
        view.setOnClickListener(new ViewClickDispatcher(this, 15));
        return view;
    }
    // END: CrRoomItem - getView

    @Override
    public JSONObject getJson() {
        return this.json;
    }
    // END: CrRoomItem - getJson

    @Override
    public int getViewType() {
        // Depends on the declaration order of ItemType, since the ordinal is the view type number.
        return ItemType.CR_ROOM_ITEM.ordinal();
    }
    // END: CrRoomItem - getViewType
}
