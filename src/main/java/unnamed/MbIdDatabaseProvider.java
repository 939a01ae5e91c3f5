package unnamed;

import androidx.room.Room;

import com.synelix.mbid.loginsdk.util.MbIdDatabase;

/** Opens the account-ID SDK's database once, on first use, with the SDK's application context. */
public final class MbIdDatabaseProvider {
    private static volatile MbIdDatabase database;

    public static MbIdDatabase get() {
        if (database == null) {
            synchronized (MbIdDatabaseProvider.class) {
                if (database == null) {
                    database = Room.databaseBuilder(MbidConfig.getAppContext(), MbIdDatabase.class, "mbid_database").build();
                }
            }
        }
        return database;
    }

    public static MbIdDatabase getDatabase() {
        return get();
    }
}
