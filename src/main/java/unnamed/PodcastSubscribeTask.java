package unnamed;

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
            // Without force it always fetches. With force it skips a podcast that is already
            // current.
            if (!force || !page.isCurrentPodcast(song.podcastExtra, false)) {
                PreferenceCache.putString(page, "lastpodcastcloseplayerId", song.podcastExtra);
                DisposableBag d = page.disposables;
                // The fetch runs on the registry scheduler, and its results are delivered on the
                // main thread.
                be4 clientCall = page.getDatabaseHelper().fetchPodcast(song.podcastExtra).subscribeOn(ServiceRegistryHolder.registry);
                g54 scheduler = SchedulerProvider.mainThread();

                AsyncSource observable = new be4(clientCall, scheduler, 0);

                Functione functione = new Functione(page, showPlayer, song, 0);
                DefaultFlag flag = AppUtils.defaultErrorHandler;

                ObserverWrapper2 observer = new ObserverWrapper2(
                                functione, flag);
                observable.subscribe(observer);
                // Added to the page's disposables so the subscription can be disposed along with
                // the page.
                d.add(observer);
            }
         } catch (Exception e) {
            // Setup failures are only printed, never rethrown. Fetch errors go to the default
            // error handler.
            e.getMessage();
            e.printStackTrace();
         }
    }
}
