/*
 * Runnable that shows a try-again-later toast and then asks the presenter's page loader to load
 * the same page again with the stored indexes and callback.
 */
package unnamed;

import android.content.Context;

import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

public final class ShowToastAndRetryTask implements Runnable {
    public final int itemIndex;
    public final int groupIndex;
    public final int pageIndex;
    public final PageItemsCallback callback;
    public final LoadPageCallback presenter;
    public final Context context;

    public ShowToastAndRetryTask(LoadPageCallback loadPageCallback, Context context, int i, int i2, int i3, PageItemsCallback callback) {
        this.presenter = loadPageCallback;
        this.context = context;
        this.itemIndex = i;
        this.groupIndex = i2;
        this.pageIndex = i3;
        this.callback = callback;
    }

    @Override
    public final void run() {
        final LoadPageCallback presenter = this.presenter;
        Context context = this.context;
        int i = this.itemIndex;
        int i2 = this.groupIndex;
        int i22 = this.pageIndex;
        PageItemsCallback listDataRequestCallback = this.callback;
        // getClass() here makes a null presenter fail before the toast is shown.
        presenter.getClass();
        MixerBoxUtils.showToast(context, context.getString(R.string.try_again_later), 1);
        // The retry reuses the item, group and page indexes and the callback the task was built
        // with, and passes false as the fourth argument.
        presenter.pageLoader.loadPage(i, i2, i22, false, listDataRequestCallback);
    }
}
