package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;

/**
 * Loads a podcast by the song's podcastExtra id and hands the result to the page on the main
 * thread.
 */
public final class PodcastSubscribeTask implements Runnable {
    public final SongItem song;
    public final MainPage page;
    public final boolean showPlayer;
    public final boolean force;

    public PodcastSubscribeTask(MainPage mainPage, SongItem songItem, boolean showPlayer, boolean force) {
        this.page = mainPage;
        this.song = songItem;
        this.showPlayer = showPlayer;
        this.force = force;
    }

    @Override
    public final void run() {
        boolean showPlayer = this.showPlayer;
        MainPage page = this.page;
        page.getClass();
        SongItem song = this.song;
        boolean force = this.force;

        try {
            // Without force it always fetches. With force (listened past the close-podcast ad
            // threshold) it first tries the close-podcast message and fetches only when none shows.
            if (!force || !page.showClosePodcastAd(song.podcastExtra, false)) {
                PreferenceCache.putString(page, "lastpodcastcloseplayerId", song.podcastExtra);
                CompositeDisposable d = page.disposables;
                // The fetch runs on the io scheduler, and its results are delivered on the main
                // thread. Fetch errors are only printed.
                Disposable observer = page.getDatabaseHelper().fetchPodcast(song.podcastExtra).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SongSaveTask(page, showPlayer, song, 0), throwable -> throwable.printStackTrace());
                // Added to the page's disposables so the subscription can be disposed along with
                // the page.
                d.add(observer);
            }
         } catch (Exception e) {
            // Setup failures are only printed, never rethrown. Fetch errors are printed by the
            // subscription's error callback.
            e.getMessage();
            e.printStackTrace();
         }
    }
}
