/*
 * Tells Room how to create, open, drop and verify the single user_detail table behind
 * AppDatabase_Impl. RoomOpenHelper calls createAllTables and then onCreate for a new file,
 * onPreMigrate and onPostMigrate around migrations, and dropAllTables on a destructive reset. It
 * calls onValidateSchema to compare the live table with the expected one, and onOpen once the
 * database is ready. The delegate holds its owning AppDatabase_Impl and reaches that instance's
 * callback list, database field and invalidation tracker only through static helpers on that
 * class. The CREATE TABLE text in createAllTables and the column map in onValidateSchema describe
 * the same 52 columns and must change together.
 */
package com.dallavia.onechat.Room;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;

public final class AppDatabaseOpenHelperDelegate extends RoomOpenHelper.Delegate {
  /**
   * Set once in the constructor; every hook reads this database instance or notifies its
   * callbacks.
   */
  public final AppDatabase_Impl appDatabase;

  public AppDatabaseOpenHelperDelegate(AppDatabase_Impl appDatabase) {
    // Schema version 2 (DB_VERSION). A change to the user_detail columns must update this number,
    // createAllTables, onValidateSchema and both hashes in AppDatabase_Impl together.
    super(AppDatabaseKt.DB_VERSION);
    this.appDatabase = appDatabase;
  }

  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // vsId is the primary key. It is NOT NULL, as are price, vipPrice, level, displayId, status,
    // role, gender and age. specialId is a nullable INTEGER, and every other column is nullable
    // TEXT. The name index is quoted because INDEX is an SQL keyword.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `user_detail` (`starLevel4Real` TEXT, `timeStr` TEXT, `vsId` INTEGER NOT NULL, `cover` TEXT, `linkMinMinutes` TEXT, `price` INTEGER NOT NULL, `vipPrice` INTEGER NOT NULL, `appId` TEXT, `tag` TEXT, `applyTime` TEXT, `recommendFlag` TEXT, `headImg` TEXT, `level` INTEGER NOT NULL, `nickName` TEXT, `weight` TEXT, `index` TEXT, `commentTag` TEXT, `secrets` TEXT, `hotFlag` TEXT, `isSuperAnchor` TEXT, `starFlag` TEXT, `grade` TEXT, `linkCommission` TEXT, `starLevel` TEXT, `displayId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `affinity` TEXT, `income` TEXT, `whatsapp` TEXT, `role` INTEGER NOT NULL, `gender` INTEGER NOT NULL, `distance` TEXT, `city` TEXT, `regionName` TEXT, `description` TEXT, `recommendNum` TEXT, `specialId` INTEGER, `gold` TEXT, `videoUrl` TEXT, `countryCode` TEXT, `lang` TEXT, `followRelation` TEXT, `covers` TEXT, `hasVideo` TEXT, `verifyFlag` TEXT, `linkFansLevel` TEXT, `commentContent` TEXT, `flagUrl` TEXT, `userId` TEXT, `videoCoverUrl` TEXT, `serverNum` TEXT, `age` INTEGER NOT NULL, PRIMARY KEY(`vsId`))");
    // Room's bookkeeping table. Its single row with id 42 stores the identity hash that
    // RoomOpenHelper compares against on later opens.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // This hash must equal the first hash passed to RoomOpenHelper in
    // AppDatabase_Impl.createOpenHelper, otherwise Room refuses to open the file. INSERT OR
    // REPLACE keeps exactly one row even if this runs again.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '064a60f0e85269790bce3d94f5a26266')");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Runs when Room falls back to a destructive migration. Once the table is gone, each
    // registered callback is told through onDestructiveMigration.
    _db.execSQL("DROP TABLE IF EXISTS `user_detail`");
    // The null check covers the case where no callback list was configured. The size is read once
    // before the loop starts, so callbacks added while it runs are not visited.
    if (AppDatabase_Impl.getDropCallbackList(appDatabase) != null) {
      for (int _i = 0, _size = AppDatabase_Impl.getDropCallbacksForSize(appDatabase).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.getDropCallbacks(appDatabase).get(_i)).onDestructiveMigration(_db);
      }
    }
  }

  @Override
  public void onCreate(SupportSQLiteDatabase _db) {
    // Same guard and loop as dropAllTables, but it sends onCreate, which follows createAllTables
    // when a new file is built.
    if (AppDatabase_Impl.getCreateCallbackList(appDatabase) != null) {
      for (int _i = 0, _size = AppDatabase_Impl.getCreateCallbacksForSize(appDatabase).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.getCreateCallbacks(appDatabase).get(_i)).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // Stored first so that any code reaching the database through AppDatabase_Impl, during tracker
    // setup or in the callbacks below, finds the open handle.
    AppDatabase_Impl.setDatabase(appDatabase, _db);
    // Sets up change tracking on this connection for the tables named in
    // AppDatabase_Impl.createInvalidationTracker, which here means only user_detail.
    AppDatabase_Impl.initInvalidationTracker(appDatabase, _db);
    if (AppDatabase_Impl.getOpenCallbackList(appDatabase) != null) {
      for (int _i = 0, _size = AppDatabase_Impl.getOpenCallbacksForSize(appDatabase).size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) AppDatabase_Impl.getOpenCallbacks(appDatabase).get(_i)).onOpen(_db);
      }
    }
  }

  @Override
  public void onPreMigrate(SupportSQLiteDatabase _db) {
    // Removes Room's FTS sync triggers before migrations run. This schema declares no FTS tables,
    // since the shadow table map in AppDatabase_Impl is empty.
    DBUtil.dropFtsSyncTriggers(_db);
  }

  @Override
  public void onPostMigrate(SupportSQLiteDatabase _db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
    // Capacity 52 equals the number of columns. Each Column gets name, SQL type, not-null flag,
    // primary key position, default value (none here) and a marker that the definition comes from
    // the entity. Every entry must agree with the CREATE TABLE text, column for column.
    final HashMap<String, TableInfo.Column> _columnsUserDetail = new HashMap<String, TableInfo.Column>(52);
    _columnsUserDetail.put("starLevel4Real", new TableInfo.Column("starLevel4Real", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("timeStr", new TableInfo.Column("timeStr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Primary key position 1 appears only on vsId and matches PRIMARY KEY(`vsId`); every other
    // column has 0.
    _columnsUserDetail.put("vsId", new TableInfo.Column("vsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("linkMinMinutes", new TableInfo.Column("linkMinMinutes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("vipPrice", new TableInfo.Column("vipPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("appId", new TableInfo.Column("appId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("applyTime", new TableInfo.Column("applyTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("recommendFlag", new TableInfo.Column("recommendFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("level", new TableInfo.Column("level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("index", new TableInfo.Column("index", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("commentTag", new TableInfo.Column("commentTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("secrets", new TableInfo.Column("secrets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("hotFlag", new TableInfo.Column("hotFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("isSuperAnchor", new TableInfo.Column("isSuperAnchor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("starFlag", new TableInfo.Column("starFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("grade", new TableInfo.Column("grade", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("linkCommission", new TableInfo.Column("linkCommission", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("starLevel", new TableInfo.Column("starLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("displayId", new TableInfo.Column("displayId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("affinity", new TableInfo.Column("affinity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("income", new TableInfo.Column("income", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("whatsapp", new TableInfo.Column("whatsapp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("distance", new TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("regionName", new TableInfo.Column("regionName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("recommendNum", new TableInfo.Column("recommendNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // specialId is the only INTEGER column with notNull false, matching its missing NOT NULL in
    // createAllTables. Changing either side alone makes validation fail.
    _columnsUserDetail.put("specialId", new TableInfo.Column("specialId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("gold", new TableInfo.Column("gold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("lang", new TableInfo.Column("lang", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("followRelation", new TableInfo.Column("followRelation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("covers", new TableInfo.Column("covers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("hasVideo", new TableInfo.Column("hasVideo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("verifyFlag", new TableInfo.Column("verifyFlag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("linkFansLevel", new TableInfo.Column("linkFansLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("commentContent", new TableInfo.Column("commentContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("flagUrl", new TableInfo.Column("flagUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("videoCoverUrl", new TableInfo.Column("videoCoverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("serverNum", new TableInfo.Column("serverNum", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
    _columnsUserDetail.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
    // Both sets are empty because the table declares no foreign keys and no indices. Adding either
    // in createAllTables needs a matching entry here.
    final HashSet<TableInfo.ForeignKey> _foreignKeysUserDetail = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesUserDetail = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoUserDetail = new TableInfo("user_detail", _columnsUserDetail, _foreignKeysUserDetail, _indicesUserDetail);
    // Reads the table as it exists in the file, so the comparison sees the real columns rather
    // than the entity declaration.
    final TableInfo _existingUserDetail = TableInfo.read(_db, "user_detail");
    // Any difference in a column's type, nullability or primary key position makes the two
    // descriptions unequal. The message prints both descriptions so the mismatch can be seen side
    // by side.
    if (! _infoUserDetail.equals(_existingUserDetail)) {
      return new RoomOpenHelper.ValidationResult(false, "user_detail(com.bririro.onechat.model.UserDetail).\n"
              + " Expected:\n" + _infoUserDetail + "\n"
              + " Found:\n" + _existingUserDetail);
    }
    // A true result lets RoomOpenHelper go on with the open or migration.
    return new RoomOpenHelper.ValidationResult(true, null);
  }
}
