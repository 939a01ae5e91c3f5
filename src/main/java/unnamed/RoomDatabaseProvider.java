/*
 * Builds the app's single Room database, MixerBoxRoom.db, on first use and keeps it in
 * MBRoom.INSTANCE. The unlocked check skips the lock once the database exists. The second check
 * inside the lock stops two callers on the same provider from both building it.
 */
package unnamed;

import androidx.room.Room;

import lanmevia.mb32.MyApplication;
import lanmevia.mb32.room.MBRoom;

public final class RoomDatabaseProvider {
    public final MBRoom getDatabase() {
        MBRoom mbRoom = MBRoom.INSTANCE;
        if (mbRoom == null) {
            synchronized (this) {
                mbRoom = MBRoom.INSTANCE;
                if (mbRoom == null) {
                    MyApplication myApplication = MyApplication.instance;
                    Preconditions2.checkNotNullExpressionValue(myApplication, "appContext");
                    mbRoom = (MBRoom) Room.databaseBuilder(myApplication, MBRoom.class, "MixerBoxRoom.db").build();
                    MBRoom.INSTANCE = mbRoom;
                }
            }
        }
        return mbRoom;
    }
}
