/*
 * Serves as the Rx consumer and as the list and yes/no callbacks for one MainPage, writing results
 * back into that page's fields. The mode given at construction selects what accept does. Mode 0
 * stores the song list, and modes 2 and 4 store followed users and followed artists. Mode 3 resets
 * followed users to an empty list and any other mode resets followed artists. Mode 1 handles a
 * device id string.
 */
package unnamed;

import android.content.pm.PackageManager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;

import lanmevia.mb32.MainPage;

public final class MainPageConsumer implements Consumer, BooleanChangeListener, ItemsCallback {

    public final int mode;

    public final MainPage page;

    @Override
    public final void accept(Object value) {
        MainPage mainPage = this.page;
        switch (this.mode) {
            case 0:
                mainPage.songList = (ArrayList) value;
                return;
            case 1:
                String uuidStr = (String) value;
                mainPage.getClass();
                // Stays true when install time and last-update time match, or when the package
                // lookup fails. So only a never-updated install, or one whose info cannot be read,
                // goes on to the restore step.
                boolean isFreshInstallOrClearData = true;
                try {
                    if (mainPage.getPackageManager().getPackageInfo(mainPage.getPackageName(), 0).firstInstallTime != mainPage.getPackageManager().getPackageInfo(mainPage.getPackageName(), 0).lastUpdateTime) {
                        isFreshInstallOrClearData = false;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.getMessage();
                }
                if (isFreshInstallOrClearData) {
                    DatabaseHelper helper = mainPage.cachedDatabaseHelper;
                    // The stored id is written only when the page already has an open cached
                    // database helper and the incoming id string is empty. A non-empty incoming id
                    // skips the whole step.
                    if (helper != null && helper.isOpen() && uuidStr.isEmpty()) {
                        // An empty result means nothing has been saved under uniqueuuidv2, and
                        // then nothing is written.
                        String storedUuid = PreferenceCache.getStringOrDefault(mainPage, "uniqueuuidv2", "");
                        if (!storedUuid.isEmpty()) {
                            DatabaseHelper db = mainPage.getDatabaseHelper();
                            db.getClass();
                            StoreUuidTask task = new StoreUuidTask(db, storedUuid, 0);
                            // The write runs on the io scheduler. The subscription goes into
                            // the page's disposables so it is disposed together with the page.
                            Disposable subscription = Completable.fromRunnable(task).subscribeOn(Schedulers.io()).subscribe();
                            mainPage.disposables.add(subscription);
                        }
                    }
                }
                return;
            case 2:
                mainPage.followingUsers = (ArrayList) value;
                return;
            case 3:
                Throwable error = (Throwable) value;
                mainPage.getClass();
                // The Throwable is not inspected. An empty list replaces the old one, so readers
                // see no followed users rather than stale ones.
                mainPage.followingUsers = new ArrayList();
                return;
            case 4:
                mainPage.followingArtists = (ArrayList) value;
                return;
            // Reached by mode 5 and by any other value outside 0 to 4.
            default:
                Throwable error2 = (Throwable) value;
                mainPage.getClass();
                mainPage.followingArtists = new ArrayList();
                return;
        }
    }

    @Override
    public final void onItemsReady(ArrayList list) {
        MainPage mainPage = this.page;
        PlaylistViewModel pageState = mainPage.pageState;
        pageState.getClass();
        // A null list keeps the previous search results. Otherwise the list is copied, so later
        // changes to the caller's list don't reach the view model.
        if (list != null) {
            pageState.searchResults = new ArrayList(list);
        }
    }

    @Override
    public final void onChanged(boolean confirmed) {
        MainPage mainPage = this.page;
        // On confirm, the restore reminder flag is cleared before the background MainPageTask
        // starts. The dialog answer is logged for both choices.
        if (confirmed) {
            mainPage.getClass();
            PreferenceCache.putBoolean(mainPage, "shouldremindrestore", false);
            new Thread(new MainPageTask(3, mainPage)).start();
        }
        mainPage.logDataTransferDialog(confirmed);
    }

    public MainPageConsumer(int mode, MainPage mainPage) {
        this.mode = mode;
        this.page = mainPage;
    }
}
