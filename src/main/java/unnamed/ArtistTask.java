/*
 * Hides the given progress bar, then redraws the given view from the presenter's owner, cast to
 * DjListItem, using whether that item is followed on the main page. A TextView is rebound as the
 * follow button and an ImageView as the thumbnail; any other view is left as it is. Kind 0 stops
 * there, while any other kind also runs the rating-dialog check for the save-artist action.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ArtistTask implements Runnable {

    /**
     * Zero means refresh only; any other value adds the rating check.
     */
    public final int kind;
    public final ProgressClickHandler presenter;
    public final ProgressBar progressBar;
    public final View view;
    public final MainPage page;

    public ArtistTask(ProgressClickHandler progressClickHandler, ProgressBar progressBar, View view, MainPage mainPage, int kind) {
        this.kind = kind;
        this.presenter = progressClickHandler;
        this.progressBar = progressBar;
        this.view = view;
        this.page = mainPage;
    }

    @Override
    public final void run() {
        MainPage mainPage = this.page;
        View view = this.view;
        View progressView = this.progressBar;
        ProgressClickHandler progressClickHandler = this.presenter;
        switch (this.kind) {
            case 0:
                // Throws NullPointerException here if presenter is null, before the bar is hidden.
                progressClickHandler.getClass();
                // View.GONE, so the bar takes no layout space.
                progressView.setVisibility(View.GONE);
                if (view instanceof TextView) {
                    ListItem owner = progressClickHandler.owner;
                    ((DjListItem) owner).bindFollowButton((TextView) view, ((DjListItem) owner).isFollowing(mainPage));
                    return;
                } else {
                    if (view instanceof ImageView) {
                        ListItem owner = progressClickHandler.owner;
                        DjListItem.bindThumbnail((DjListItem) owner, (ImageView) view, ((DjListItem) owner).isFollowing(mainPage));
                        return;
                    }
                    return;
                }
            default:
                progressClickHandler.getClass();
                progressView.setVisibility(View.GONE);
                // Unlike case 0, a match does not return, so the rating check below runs whatever
                // type the view has.
                if (view instanceof TextView) {
                    ListItem owner = progressClickHandler.owner;
                    ((DjListItem) owner).bindFollowButton((TextView) view, ((DjListItem) owner).isFollowing(mainPage));
                } else if (view instanceof ImageView) {
                    ListItem owner = progressClickHandler.owner;
                    DjListItem.bindThumbnail((DjListItem) owner, (ImageView) view, ((DjListItem) owner).isFollowing(mainPage));
                }
                DjListItem djListItem = (DjListItem) progressClickHandler.owner;
                MixerBoxUtils.checkRatingDialog(djListItem.context, PlaylistAction.SAVE_ARTIST);
                return;
        }
    }
}
