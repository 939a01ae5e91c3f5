/*
 * invoke builds a fresh copy of the lambda with create and runs invokeSuspend at once. That step
 * never suspends, and the three fields carry the song, the activity and the playlist id from the
 * caller into the copy.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import lanmevia.mb32.classes.SongItem;
import lanmevia.mb32.room.MBRoom;

import org.greenrobot.eventbus.EventBus;

/**
 * Coroutine body that removes one song from a device (MediaStore) playlist: the member in
 * MediaStore and the row of the stored copy, then has the song lists refreshed (bus event 24).
 */
public final class DeleteSongLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SongItem song;
    public final Activity activity;
    public final String playlistId;

    public DeleteSongLambda(SongItem song, Activity activity, String playlistId, Continuation continuation) {
        super(2, continuation);
        this.song = song;
        this.activity = activity;
        this.playlistId = playlistId;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteSongLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new DeleteSongLambda(this.song, this.activity, this.playlistId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        String playlistId = this.playlistId;
        // The shared resolver in PlaylistLoader is used when it is set; otherwise the activity's
        // own resolver is used.
        ContentResolver resolver = PlaylistLoader.contentResolver != null ? PlaylistLoader.contentResolver : this.activity.getContentResolver();
        try {
            // playlistId must be a decimal number. A non-numeric id throws NumberFormatException,
            // which is reported like a failed delete, and the steps below still run.
            Uri members = MediaStore.Audio.Playlists.Members.getContentUri("external", Long.parseLong(playlistId));
            resolver.delete(members, MediaStore.Audio.Playlists.Members.AUDIO_ID + " = ?", new String[]{this.song.songId});
        } catch (Exception e) {
            ErrorReporter.getInstance().report(e);
        }
        // The local row is deleted whether or not the MediaStore delete succeeded, matched by both
        // playlist id and song id.
        MBRoom.migrationLock.getDatabase().getOpenHelper().getWritableDatabase().execSQL(
                "DELETE FROM songs WHERE playlist_id = ? AND song_id = ?", new Object[]{playlistId, this.song.songId});
        EventBus.getDefault().post(new BusEvent(24));
        return Unit.INSTANCE;
    }
}
