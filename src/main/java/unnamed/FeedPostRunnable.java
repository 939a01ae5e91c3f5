package unnamed;

import android.view.View;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Shows the answer of a comment request on its page: 0 the request failed, 1 no such comment,
 * 2 the comment arrived (it heads the list; the replies follow).
 */
public final class FeedPostRunnable implements Runnable {
    public final FeedPostCallback callback;
    public final int kind;

    public FeedPostRunnable(FeedPostCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FeedPresenter presenter = this.callback.owner;
        switch (this.kind) {
            case 2:
                presenter.postData = presenter.objectId;
                presenter.headerView.setText(presenter.operatorName);
                presenter.adapter.setItems(presenter.items);
                return;
            default:
                presenter.indicatorView.setVisibility(View.GONE);
                MixerBoxUtils.showToastMessage(presenter.mainPage, presenter.mainPage.getString(R.string.try_again_later), 1);
                return;
        }
    }
}
