package unnamed;

import android.view.View;
import android.widget.Toast;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.R;
import lanmevia.mb32.utils.MixerBoxUtils;

/**
 * Main-thread step of an episode download run by CallbackHandler (whose target is the episode):
 * kind 0 shows the progress, kind 1 shows the finished download, kind 2 a failed one. Kinds 1
 * and 2 release the page's single download slot and start the next queued episode.
 */
public final class UiUpdateTask implements Runnable {
    public final CallbackHandler handler;
    public final int kind;

    public UiUpdateTask(CallbackHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        EpisodeItem2 item = (EpisodeItem2) this.handler.target;
        MainPage page = item.page;
        EpisodeViewHolder holder = item.holder;
        switch (this.kind) {
            case 0:
                if (holder != null) {
                    holder.downloadProgress.setProgress(item.downloadProgress);
                }
                return;
            case 1:
                if (holder != null) {
                    holder.downloadProgress.setVisibility(View.GONE);
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    holder.downloadIcon.setImageResource(R.drawable.ic_download_outlined);
                    holder.downloadLayout.setTag(false);
                }
                break;
            default:
                // The failed load gives the slot back the way a finished one does.
                page.isResumed = false;
                page.currentTab = 0;
                page.pendingAction = "";
                item.isDownloading = false;
                item.downloadProgress = 0;
                if (holder != null) {
                    holder.downloadProgress.setVisibility(View.GONE);
                    holder.downloadIcon.setVisibility(View.VISIBLE);
                    holder.downloadIcon.setImageResource(R.drawable.ic_action_download);
                    holder.downloadLayout.setTag(true);
                }
                MixerBoxUtils.showToastMessage(page, page.getResources().getString(R.string.try_again_later), Toast.LENGTH_LONG);
                break;
        }
        if (!page.listeners.isEmpty()) {
            ((EpisodeItem2) page.listeners.remove(0)).enqueueLoad();
        }
    }
}
