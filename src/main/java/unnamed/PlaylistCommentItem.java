package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONObject;

/**
 * One comment of a playlist's comment list (PlaylistCommentsFragment): the writer's name and the
 * comment text. Its JSON is the target of the actions started from the comment's menu, which a long
 * press opens (SuccessListener; its delete entry is menu position 1).
 */
public final class PlaylistCommentItem implements ListItem {
    public final MainPage mainPage;
    public final JSONObject actionTarget;
    public final String commentId;
    public final String commentText;

    /** Missing keys give empty strings. */
    public PlaylistCommentItem(MainPage mainPage, JSONObject json) {
        this.mainPage = mainPage;
        this.actionTarget = json;
        this.commentId = json.optString("commentId");
        this.commentText = json.isNull("message") ? "" : json.optString("message");
    }

    @Override
    public View getView(LayoutInflater inflater, View convertView, int position) {
        JSONObject operator = actionTarget.optJSONObject("operator");
        String name = operator == null ? "" : new DjData(operator).mediaName;
        String text = name.isEmpty() ? commentText : name + ": " + commentText;
        View row = ListRows.column(mainPage, ListRows.text(mainPage, text, 14), ListRows.line(mainPage));
        row.setOnLongClickListener(v -> {
            ArrayList items = new ArrayList();
            MixerBoxUtils.addMenuItem(items, mainPage.getString(R.string.menu_delete), R.drawable.ic_delete2, 1);
            DialogUtils.createMenuDialog(mainPage, items, new SuccessListener(this, 0), false).show();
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
        return actionTarget;
    }
}
