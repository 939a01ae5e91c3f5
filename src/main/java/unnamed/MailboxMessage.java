package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A stored mailbox message (DatabaseHelper.getMailboxMessages): its type (a MailboxMessageType
 * ordinal), its text and its data (a JSON object as text, e.g. {"playlistId": ...}). The row shows
 * the text; a click opens the message and a long click deletes it (ClickHandler 1 and 0).
 */
public final class MailboxMessage implements ListItem {
    public final Context context;
    public final int messageId;
    public final int type;
    public final String content;
    public final String payload;
    public final String json;

    public MailboxMessage(Context context, int messageId, int type, String content, String payload) {
        this.context = context;
        this.messageId = messageId;
        this.type = type;
        this.content = content == null ? "" : content;
        this.payload = payload == null ? "{}" : payload;
        this.json = this.payload;
    }

    /**
     * Keeps a message that arrived for the mailbox, counts it as unread (the badge) and tells the main page
     * (RECEIVE_MESSAGE).
     */
    public static void store(Context context, int type, String content, String payload) {
        DatabaseHelper.getInstance(context).insertMailboxMessage(type, content, payload);
        PreferenceCache.putInt(PreferenceCache.getInt(0, context, "unreadmessagenum") + 1, context, "unreadmessagenum");
        context.sendBroadcast(new Intent("RECEIVE_MESSAGE").setPackage(context.getPackageName()));
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        View row = ListRows.column(this.context, ListRows.text(this.context, this.content, 15), ListRows.line(this.context));
        row.setOnClickListener(new ClickHandler(this, 1));
        row.setOnLongClickListener(view -> {
            new ClickHandler(this, 0).onClick(view);
            return true;
        });
        return row;
    }

    @Override
    public int getViewType() {
        return ItemType.GENERAL_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        try {
            return new JSONObject(this.json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
