/*
 * Wires the user_detail schema into Room. createOpenHelper passes an AppDatabaseOpenHelperDelegate
 * and the schema hashes to RoomOpenHelper. The delegate later calls the static helpers at the
 * bottom to reach this instance's callback list, database field and invalidation tracker. Change
 * tracking covers only user_detail, clearAllTables empties that table, and userDetailDao lazily
 * creates one shared UserDetailDaoImpl per database instance.
 */
package com.dallavia.onechat.Room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.room.dao.UserDetailDaoImpl;

import com.dallavia.onechat.Room.dao.UserDetailDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * volatile so that a DAO published by one thread in the double-checked lock of userDetailDao is
   * seen fully built by other threads.
   */
  public volatile UserDetailDaoImpl userDetailDaoInstance;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The first hash must match the value the delegate's createAllTables writes to
    // room_master_table. The second is the legacy hash that Room also accepts.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenHelperDelegate(this), "064a60f0e85269790bce3d94f5a26266", "cdaed1a05ac6135bf4bcd2b2f7f656d6");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because there are no FTS shadow tables or views, which leaves
    // user_detail as the one observed table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_detail");
  }

  @Override
  public final void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the delete
    // and the VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user_detail`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends even if the delete fails. The full WAL checkpoint then writes pending
      // pages back to the main file, so the VACUUM can shrink it.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open, for example when this call is nested in one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters, so it maps to an empty list.
    _typeConvertersMap.put(UserDetailDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final UserDetailDao userDetailDao() {
    // The first check skips locking once the DAO exists. The second check inside synchronized
    // stops two threads that both saw null from building two instances.
    if (userDetailDaoInstance != null) {
      return userDetailDaoInstance;
    } else {
      synchronized(this) {
        if(userDetailDaoInstance == null) {
          userDetailDaoInstance = new UserDetailDaoImpl(this);
        }
        return userDetailDaoInstance;
      }
    }
  }

  /**
   * Every callback accessor here returns the same mCallbacks list; the names differ only by the
   * event the delegate is handling. The list can be null when no callbacks were registered.
   */
  public static List getDropCallbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getDropCallbacksForSize(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getDropCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacksForSize(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static void initInvalidationTracker(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  /**
   * Sets the protected mDatabase field. The delegate calls this in onOpen before the tracker and
   * the open callbacks run.
   */
  public static void setDatabase(AppDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
  }

  public static List getOpenCallbackList(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getOpenCallbacksForSize(AppDatabase_Impl impl) {
    return impl.mCallbacks;
  }
}
