/*
 * Declares the Room database over song and playlist entities at schema version 1. It holds a field
 * for one shared instance and a lock object, and exposes one data access object per table.
 */
package lanmevia.mb32.room;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import lanmevia.mb32.room.entities.PlaylistEntity;
import lanmevia.mb32.room.entities.SongEntity;

import unnamed.DjContentBinding;
import unnamed.PlaylistDao;
import unnamed.RoomDatabaseProvider;

@Database(entities = {SongEntity.class, PlaylistEntity.class}, version = 1)
@TypeConverters
public abstract class MBRoom extends RoomDatabase {
    // Volatile, so an instance set by one thread is visible to the others.
    public static volatile MBRoom INSTANCE;
    public static final RoomDatabaseProvider migrationLock = new RoomDatabaseProvider();

    public abstract DjContentBinding songDao();
    public abstract PlaylistDao playlistDao();
}
