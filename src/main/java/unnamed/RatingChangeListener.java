/*
 * Reacts to rating changes that the user makes on a review item. It sends a ClickReviewItem trace
 * event carrying the rating and marks the page as rated. For five stars it shows a toast and runs
 * ReviewFollowUpTask mode 0 after 2000 ms; for lower ratings it runs mode 1 after 500 ms.
 */
package unnamed;

import android.os.Handler;
import android.widget.RatingBar;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener
{
    public final ReviewListItem owner;
    
    public RatingChangeListener(final ReviewListItem owner) {
        this.owner = owner;
    }
    
    @Override
    public void onRatingChanged(final RatingBar ratingBar, final float rating, final boolean fromUser) {
        final ReviewListItem owner = this.owner;
        // Changes made in code arrive with fromUser false and do nothing, so setting the bar
        // programmatically sends no event.
        if (fromUser) {
            final JSONObject object = new JSONObject();
            try {
                object.put("rating", rating);
            }
            catch (JSONException e) {
                // If put fails, the trace event is still sent, but with an empty object.
                e.printStackTrace();
            }
            final MainPage mainPage = owner.activity;
            MixerBoxUtils.sendTraceEvent(mainPage, "ClickReviewItem", object);
            // Only a full 5.0 takes this branch; for example, 4.5 goes to the else branch.
            if (rating >= 5.0F) {
                Toast.makeText(mainPage, mainPage.getString(R.string.give_us_five_stars), Toast.LENGTH_SHORT).show();
                mainPage.hasRated = true;
                new Handler().postDelayed(new ReviewFollowUpTask(owner, 0), 2000L);
            } else {
                mainPage.hasRated = true;
                new Handler().postDelayed(new ReviewFollowUpTask(owner, 1), 500L);
            }
        }
    }
}
