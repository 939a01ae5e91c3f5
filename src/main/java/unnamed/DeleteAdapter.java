package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.synelix.mbid.loginsdk.data.model.MbId;

/**
 * Room deletion/update adapter of the `mbid` table (MbIdDao). Kind 1 deletes a row by id, kind 0
 * updates every column of the row with the same id.
 */
public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public final int kind;

    public DeleteAdapter(RoomDatabase roomDatabase, int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        if (kind == 1) {
            return "DELETE FROM `mbid` WHERE `id` = ?";
        }
        return "UPDATE OR ABORT `mbid` SET `id` = ?,`uuid` = ?,`username` = ?,`email` = ?,`encryptToken` = ?,`token` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        MbId mbId = (MbId) obj;
        statement.bindLong(1, mbId.getId());
        if (kind == 1) {
            return;
        }
        bindText(statement, 2, mbId.getUuid());
        bindText(statement, 3, mbId.getUsername());
        bindText(statement, 4, mbId.getEmail());
        bindText(statement, 5, mbId.getEncryptToken());
        bindText(statement, 6, mbId.getToken());
        statement.bindLong(7, mbId.getId());
    }

    /** Null strings are stored as SQL NULL. */
    private static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
