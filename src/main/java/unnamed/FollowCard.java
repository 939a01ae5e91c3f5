/*
 * Feed card for follow actions. parseData reads the followed entries from the card's JSON. getText
 * then picks a one-, two- or many-entry template and fills its placeholders with the user's name,
 * the first and second followed names, and a count.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FollowCard extends FeedCard {
    public ArrayList followedDjs;

    @Override
    public final CharSequence getText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Templates are chosen by count: 1 entry uses the single form, 2 the pair form, and 3 or
        // more the numbered form. This relies on parseData having filled followedDjs, which only
        // happens when the follow array is non-empty.
        if (followedDjs.size() == 1) {
            builder.append(activity.getResources().getString(R.string.feed_follow_a_dj));
        } else if (followedDjs.size() == 2) {
            builder.append(activity.getResources().getString(R.string.feed_follow_2_djs));
        } else {
            builder.append(activity.getResources().getString(R.string.feed_follow_n_djs));
        }
        replacePlaceholder(builder, "{{user}}", user.name, new PlaceholderSpanProvider(this, 0));
        replacePlaceholder(builder, "{{dj}}", ((DjData) currentDj).mediaName, new PlaceholderSpanProvider(this, 1));
        if (followedDjs.size() >= 2) {
            replacePlaceholder(builder, "{{dj2}}", ((DjData) followedDjs.get(1)).mediaName, new PlaceholderSpanProvider(this, 2));
        }
        // {{number}} counts the entries besides the first; with 4 follows it becomes "3".
        replacePlaceholder(builder, "{{number}}", String.valueOf(followedDjs.size()-1), null);
        return builder;
    }

    @Override
    public final void parseData() {
        super.parseData();
        JSONObject action = jsonObject.optJSONObject("data").optJSONObject("actions");
        JSONArray followArray = action.optJSONArray("follow");
        // An absent or empty follow array marks the card as having no data and leaves followedDjs
        // and currentDj unassigned.
        if (followArray == null || followArray.length() == 0) {
            hasData = false;
        } else {
            followedDjs = new ArrayList<>();
            for (int i = 0; i < followArray.length(); i++) {
                JSONObject followObject = followArray.optJSONObject(i);
                followedDjs.add(new DjData(followObject));
            }
            if (!followedDjs.isEmpty()) {
                currentDj = (DjData) followedDjs.get(0);
            }
        }
    }

    public FollowCard(MainPage activity, JSONObject jsonObject) {
        super(activity, jsonObject, 1);
    }
}
