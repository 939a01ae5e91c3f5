package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lanmevia.mb32.MainPage;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.room.MBRoom;

/**
 * Coroutine body that stores a new song order for a device (MediaStore) playlist: the members'
 * play order in MediaStore and the song order of the stored copy, then refreshes the song lists.
 */
public final class PlaylistReorderTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainPage page;
    public final String playlistId;
    public final ArrayList songs;

    public PlaylistReorderTask(MainPage page, String playlistId, ArrayList songs, Continuation continuation) {
        super(2, continuation);
        this.page = page;
        this.playlistId = playlistId;
        this.songs = songs;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PlaylistReorderTask) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new PlaylistReorderTask(this.page, this.playlistId, this.songs, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        int size = this.songs.size();
        // MediaStore plays members by ascending play order, starting at 1 for the first song.
        ContentResolver resolver = PlaylistLoader.contentResolver != null ? PlaylistLoader.contentResolver : this.page.getContentResolver();
        try {
            Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.parseLong(this.playlistId));
            for (int i = 0; i < size; i++) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Audio.Playlists.Members.PLAY_ORDER, i + 1);
                resolver.update(members, values, MediaStore.Audio.Playlists.Members.AUDIO_ID + " = ?",
                        new String[]{((SongItem) this.songs.get(i)).songId});
            }
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
        // The stored copy lists by descending song order, so the first song gets the highest.
        MBRoom database = MBRoom.migrationLock.getDatabase();
        database.runInTransaction(() -> {
            for (int i = 0; i < size; i++) {
                database.getOpenHelper().getWritableDatabase().execSQL(
                        "UPDATE songs SET song_order = ? WHERE playlist_id = ? AND song_id = ?",
                        new Object[]{size - 1 - i, this.playlistId, ((SongItem) this.songs.get(i)).songId});
            }
        });
        this.page.runOnUiThread(this.page::refreshSongFragments);
        return Unit.INSTANCE;
    }
}
