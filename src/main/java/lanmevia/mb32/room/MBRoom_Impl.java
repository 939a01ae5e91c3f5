/*
 * Supplies the concrete Room database for the songs and playlists tables. Room calls
 * createOpenHelper to build the SQLite helper, with a SongsDbOpenDelegate on this database as the
 * RoomOpenHelper delegate. Room calls createInvalidationTracker to watch both tables for changes.
 * Each DAO is built lazily once and cached in a volatile field, and the three helpers at the end
 * let the delegate reach protected database state.
 */
package lanmevia.mb32.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.DjContentBinding;
import unnamed.PlaylistDao;
import unnamed.SongsDbOpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MBRoom_Impl extends MBRoom {
  public volatile DjContentBinding _songDao;

  public volatile PlaylistDao _playlistDao;

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no shadow tables and no views, so only songs and
    // playlists are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "songs","playlists");
  }

  @Override
  public void clearAllTables() {
    // Empties both tables in one transaction.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If either delete throws, endTransaction runs without setTransactionSuccessful, so the
      // transaction rolls back and neither table is emptied.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `songs`");
      _db.execSQL("DELETE FROM `playlists`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings fill RoomOpenHelper's identity-hash parameters. It checks them against the
    // value stored in an existing database when opening it.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new SongsDbOpenDelegate(this), "ad9e831530a4c335d922256ad97d7fcc", "b8b868418f8c485cccd88d75e08fa356");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openHelper)
        .build();
    // The configured factory creates the real SQLite helper. The RoomOpenHelper is its callback,
    // so Room sees create, upgrade and open events.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, which matches the empty required-spec set below.
    return Arrays.asList();
  }

  @NonNull
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @NonNull
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO class maps to an empty list, so neither needs a type converter.
    _typeConvertersMap.put(DjContentBinding.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PlaylistDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public PlaylistDao playlistDao() {
    // The unsynchronized read serves the common case. The second check inside the lock keeps two
    // threads from each creating a DAO, and volatile makes the finished object visible to that
    // first read.
    if (_playlistDao != null) {
      return _playlistDao;
    } else {
      synchronized(this) {
        if(_playlistDao == null) {
          _playlistDao = new PlaylistDao(this);
        }
        return _playlistDao;
      }
    }
  }

  @Override
  public DjContentBinding songDao() {
    // Same lazy, once-only creation as playlistDao, locking on this database instance.
    if (_songDao != null) {
      return _songDao;
    } else {
      synchronized(this) {
        if(_songDao == null) {
          _songDao = new DjContentBinding(this);
        }
        return _songDao;
      }
    }
  }

    /** The open-helper delegate (SongsDbOpenDelegate) reaches the database's protected state through these. */
    public final java.util.List<? extends androidx.room.RoomDatabase.Callback> callbacks() {
        // Returns the callbacks registered with this database.
        return mCallbacks;
    }

    public final void setOpenDatabase(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Stores the opened database in RoomDatabase's mDatabase field.
        mDatabase = db;
    }

    public final void initInvalidationTracker(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Hands the opened database to the invalidation tracker so it can set up table-change
        // tracking.
        internalInitInvalidationTracker(db);
    }
}
