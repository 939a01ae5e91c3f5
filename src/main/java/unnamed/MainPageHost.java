package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import lanmevia.mb32.R;

import org.json.JSONObject;

/**
 * A fixed row of the main page's lists, chosen by kind: 0 the email sign-up help row above the
 * user's playlists, 1 the favorite-artists hint, 3 the liked-music hint, 4 a plain line, 5 the
 * add-to-playlist hint that opens the Library tab.
 */
public final class MainPageHost implements ListItem {
    public final Context owner;
    public final int kind;

    public MainPageHost(Context owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        if (kind == 4) return ListRows.column(owner, ListRows.line(owner));
        int text = kind == 0 ? R.string.email_login_help : kind == 1 ? R.string.empty_hint_favorite_artist
                : kind == 3 ? R.string.liked_music : R.string.onboarding_add_to_playlist_hint;
        View row = ListRows.column(owner, ListRows.text(owner, owner.getString(text), 14));
        if (kind == 0) row.setOnClickListener(new MainPageClickListener(this, 1));
        if (kind == 5) row.setOnClickListener(new MainPageClickListener(this, 0));
        return row;
    }

    @Override
    public int getViewType() {
        return ItemType.HOST_ROW_ITEM.ordinal();
    }

    @Override
    public JSONObject getJson() {
        return null;
    }
}
