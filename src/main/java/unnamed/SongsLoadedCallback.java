package unnamed;

import lanmevia.mb32.MainPage;

/** Told once a playlist's songs have loaded into SongFragment (ApiResponseCallback2 mode 6). */
public interface SongsLoadedCallback {
    void onLoaded(MainPage mainPage);
}
