/*
 * Runnable that applies the outcome of a like or unlike on an artist row. Action 0 shows the liked
 * drawable, marks the view's tag true, toasts the liked text, refreshes the main page's list mode
 * and checks for a rating prompt. Any other action shows the other drawable, sets the tag false,
 * toasts the unliked text and refreshes the list, with no rating check. The holder's target must
 * be an ArtistRowHolder whose context is a MainPage.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class LikeToggleTask implements Runnable {
    public final int action;
    public final MultiClickListener holder;
    public final View imageView;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ImageLoader2.setImage(((ArtistRowHolder) holder.target).context, 2131231911, ((ImageView) imageView), ImageType.IMAGE_TYPE_OTHERS.ordinal());
                // The Boolean tag records the shown state on the view itself, so it changes
                // together with the icon.
                imageView.setTag(true);
                ArtistRowHolder target = (ArtistRowHolder) holder.target;
                MixerBoxUtils.showToastMessage(target.context, target.context.getResources().getString(R.string.liked),
                        0);
                ((MainPage) target.context).refreshListViewMode(target.refresh);
                // Only the like path can trigger the rating dialog, and it is tagged with the
                // SAVE_ARTIST action.
                MixerBoxUtils.checkRatingDialog(target.context,
                        PlaylistAction.SAVE_ARTIST);
                return;
            }
            default: {
                ImageLoader2.setImage(((ArtistRowHolder) holder.target).context, 2131231912, ((ImageView) imageView), ImageType.IMAGE_TYPE_OTHERS.ordinal());
                imageView.setTag(false);
                ArtistRowHolder target = (ArtistRowHolder) holder.target;
                MixerBoxUtils.showToastMessage(target.context, target.context.getResources().getString(R.string.unliked), 0);
                ((MainPage) target.context).refreshListViewMode(target.refresh);
                return;
            }
        }
    }

    /**
     * The view must be an ImageView, because run casts it when loading the icon.
     */
    public LikeToggleTask(MultiClickListener container, View view, int type) {
        action = type;
        holder = container;
        imageView = view;
    }
}
