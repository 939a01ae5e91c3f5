/*
 * Feed card that reads podcasts from data.actions.subscribe and builds its text from a template,
 * filling the {{user}}, {{show}} and {{number}} placeholders, the first two with click spans.
 * parseData has to run before getContentText, because podcasts and currentItem are set there. When
 * the subscribe array is missing or empty, the card is marked invalid and podcasts stays unset.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FollowPodcastPrompt
extends FeedCard {
    public ArrayList podcasts;

    @Override
    public final CharSequence getContentText() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // A single podcast picks the singular template; any other count picks the plural one.
        if (this.podcasts.size() == 1) {
            spannableStringBuilder.append((CharSequence)this.activity.getResources().getString(R.string.feed_follow_a_podcast));
        } else {
            spannableStringBuilder.append((CharSequence)this.activity.getResources().getString(R.string.feed_follow_n_podcasts));
        }
        // Action 5 tells ItemClickHandler to cast the item to FollowPodcastPrompt and open this
        // card's user.
        replaceAndSpan((SpannableStringBuilder)spannableStringBuilder, (String)"{{user}}", (String)this.user.mediaName, new ItemClickHandler(this, 5));
        String title = ((JSONObject)this.currentItem).optString("title");
        String id = ((JSONObject)this.currentItem).optString("id");
        replaceAndSpan((SpannableStringBuilder)spannableStringBuilder, (String)"{{show}}", (String)title, new FeedItemClickListener(this, id));
        // The number counts the podcasts besides the one shown, so 3 podcasts give "2".
        replaceAndSpan((SpannableStringBuilder)spannableStringBuilder, (String)"{{number}}", (String)String.valueOf(this.podcasts.size() - 1), null);
        return spannableStringBuilder;
    }

    @Override
    public final void parseData() {
        super.parseData();
        // Only the subscribe array is checked for absence; the data and actions objects are
        // expected to be present.
        JSONArray array = this.data.optJSONObject("data").optJSONObject("actions").optJSONArray("subscribe");
        if (array != null && array.length() != 0) {
            this.podcasts = new ArrayList();
            int n = 0;
            while (n < array.length()) {
                int n2 = n + 1;
                // optJSONObject returns null for an entry that is not an object, and that null is
                // still added to the list.
                JSONObject podcast = array.optJSONObject(n);
                this.podcasts.add((Object)podcast);
                n = n2;
            }
            if (!this.podcasts.isEmpty()) {
                // The first podcast becomes currentItem, which supplies the {{show}} title and id.
                this.currentItem = (JSONObject)this.podcasts.get(0);
            }
            return;
        }
        this.isValid = false;
    }

    public FollowPodcastPrompt(MainPage mainPage, JSONObject jsonObject) {
        super(mainPage, jsonObject, 0);
    }
}
