/*
 * Room's open helper drives this database. createAllTables builds the mbid table and Room's
 * bookkeeping table on a fresh database, and onValidateSchema compares the live mbid table with
 * the expected columns. onOpen hands the connection to the base class and sets up the invalidation
 * tracker. mbIdDao creates one DAO per database object on first use. The CREATE statement and the
 * column list in onValidateSchema must change together, or opening fails validation.
 */
package com.synelix.mbid.loginsdk.util;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.MbIdDao;

/** The Room implementation of MbIdDatabase (schema version 1). */
public final class MbIdDatabase_Impl extends MbIdDatabase {
    /**
     * volatile lets the unlocked read in mbIdDao see a DAO fully built by another thread.
     */
    private volatile MbIdDao _mbIdDao;

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Only the mbid table is tracked; the two empty maps mean there are no shadow tables and
        // no views.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "mbid");
    }

    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, since the delete blocks on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `mbid`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful was reached;
            // otherwise the delete is rolled back.
            super.endTransaction();
        }
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate(1) sets the schema version. A stored database with another version needs a
        // migration, and getAutoMigrations here supplies none.
        final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // id is the NOT NULL primary key, and the text columns allow null, matching the
                // notNull flags checked in onValidateSchema.
                db.execSQL("CREATE TABLE IF NOT EXISTS `mbid` (`id` INTEGER NOT NULL, `uuid` TEXT, `username` TEXT, `email` TEXT, `encryptToken` TEXT, `token` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the identity hash that Room checks on open to detect a changed
                // schema. It must equal the first hash passed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5b1e9f0c2d7a4e63a8f1c0d9e2b7a641')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `mbid`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The connection is stored in the base class before the invalidation tracker is
                // initialized on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap<String, TableInfo.Column> _columns = new HashMap<>(6);
                // The fourth argument is the column's position in the primary key: 1 for id and 0
                // for every column outside the key.
                _columns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("encryptToken", new TableInfo.Column("encryptToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columns.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                TableInfo _info = new TableInfo("mbid", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
                TableInfo _existing = TableInfo.read(db, "mbid");
                // A difference in columns, types, nullability, primary key, foreign keys or
                // indices fails validation. The message shows the expected and found tables side
                // by side.
                if (!_info.equals(_existing)) {
                    return new RoomOpenHelper.ValidationResult(false, "mbid(com.synelix.mbid.loginsdk.data.model.MbId).\n Expected:\n" + _info + "\n Found:\n" + _existing);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5b1e9f0c2d7a4e63a8f1c0d9e2b7a641", "3c0d2a9b8e7f41d6a5b4c3d2e1f0a9b8");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openHelper)
                .build();
        // The file name and the SQLite helper factory both come from the configuration Room was
        // built with.
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @NonNull
    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        return Collections.emptyList();
    }

    @NonNull
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @NonNull
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // MbIdDao is registered with an empty list because it needs no type converters.
        _typeConvertersMap.put(MbIdDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    @Override
    public MbIdDao mbIdDao() {
        // Double-checked locking: the first check skips the lock once the DAO exists, and the
        // second check, inside the lock, keeps two threads from each creating one.
        if (_mbIdDao != null) {
            return _mbIdDao;
        }
        synchronized (this) {
            if (_mbIdDao == null) {
                _mbIdDao = new MbIdDao(this);
            }
            return _mbIdDao;
        }
    }
}
