/*
 * Concrete database class behind DataBase: it creates, migrates, checks and opens the SQLite file
 * through RoomOpenHelper, and it builds each DAO lazily, once. On a new file createAllTables
 * writes both tables and the identity hash. onValidateSchema compares the tables on disk with the
 * expected columns, and onOpen stores the handle and starts change tracking. The 3→4 step is
 * listed by getAutoMigrations.
 */
package me.parlor.repositoriy.cache.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import me.parlor.repositoriy.cache.db.dao.ChatInfoDAO;
import me.parlor.repositoriy.cache.db.dao.ChatInfoDAO_Impl;
import me.parlor.repositoriy.cache.db.dao.PushMessageDAO;
import me.parlor.repositoriy.cache.db.dao.PushMessageDAO_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DataBase_Impl extends DataBase {
  // Filled lazily by getChatInfoDAO; volatile so that a thread reading it outside the lock sees a
  // fully built object.
  private volatile ChatInfoDAO _chatInfoDAO;

  // Uses the same lazy, volatile pattern as _chatInfoDAO and is filled by getPushMessageDAO.
  private volatile PushMessageDAO _pushMessageDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 4 matches DataBaseConstant.VERSION in the @Database annotation; the methods
    // below handle create, drop, open, migrate and check.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // chatId is the text primary key, so CHAT_CASH holds at most one row per chat.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CHAT_CASH` (`chatId` TEXT NOT NULL, `LAST_READ_MESSAGE_ID` TEXT, PRIMARY KEY(`chatId`))");
        // _id autoincrements, so each push gets its own row even when message_id or chat_id
        // repeat; only _id and message_sender_entity_id are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PushMessage` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` TEXT, `chat_id` TEXT, `message_sender_entity_id` INTEGER NOT NULL, `message` TEXT, `message_send_utl_time` INTEGER, `sender_name` TEXT, `sender_id` TEXT, `sender_profile_picture` TEXT, `image_url` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity hash, the same string given as the first hash argument to
        // RoomOpenHelper below, which Room compares on later opens.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '547870e560cc1ea44d388402eba8a665')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CHAT_CASH`");
        db.execSQL("DROP TABLE IF EXISTS `PushMessage`");
        // The null check covers a database with no registered callbacks; otherwise each callback's
        // onDestructiveMigration runs after both tables are dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so
        // callbacks that query from onOpen find both in place.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drops any full-text search sync triggers before migrations change the tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected CHAT_CASH columns, each with its name, SQL type, not-null flag, primary key
        // position (1 for chatId, 0 otherwise) and no default.
        final HashMap<String, TableInfo.Column> _columnsCHATCASH = new HashMap<String, TableInfo.Column>(2);
        _columnsCHATCASH.put("chatId", new TableInfo.Column("chatId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCHATCASH.put("LAST_READ_MESSAGE_ID", new TableInfo.Column("LAST_READ_MESSAGE_ID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCHATCASH = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCHATCASH = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCHATCASH = new TableInfo("CHAT_CASH", _columnsCHATCASH, _foreignKeysCHATCASH, _indicesCHATCASH);
        // TableInfo.read looks at the table actually on disk. On a mismatch, the method returns
        // failure with both shapes in the message and never checks PushMessage.
        final TableInfo _existingCHATCASH = TableInfo.read(db, "CHAT_CASH");
        if (!_infoCHATCASH.equals(_existingCHATCASH)) {
          return new RoomOpenHelper.ValidationResult(false, "CHAT_CASH(me.parlor.repositoriy.cache.db.entity.CashChatInfo).\n"
                  + " Expected:\n" + _infoCHATCASH + "\n"
                  + " Found:\n" + _existingCHATCASH);
        }
        // Ten expected columns that match the CREATE statement in createAllTables, including
        // image_url from the 3→4 migration.
        final HashMap<String, TableInfo.Column> _columnsPushMessage = new HashMap<String, TableInfo.Column>(10);
        _columnsPushMessage.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("message_id", new TableInfo.Column("message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("chat_id", new TableInfo.Column("chat_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("message_sender_entity_id", new TableInfo.Column("message_sender_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("message_send_utl_time", new TableInfo.Column("message_send_utl_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("sender_name", new TableInfo.Column("sender_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("sender_id", new TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("sender_profile_picture", new TableInfo.Column("sender_profile_picture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPushMessage.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPushMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPushMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPushMessage = new TableInfo("PushMessage", _columnsPushMessage, _foreignKeysPushMessage, _indicesPushMessage);
        final TableInfo _existingPushMessage = TableInfo.read(db, "PushMessage");
        // Any difference in the PushMessage columns, foreign keys or indices fails the check.
        if (!_infoPushMessage.equals(_existingPushMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "PushMessage(me.parlor.repositoriy.cache.db.entity.PushMessage).\n"
                  + " Expected:\n" + _infoPushMessage + "\n"
                  + " Found:\n" + _existingPushMessage);
        }
        // Both tables matched their expected shapes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "547870e560cc1ea44d388402eba8a665", "142958e63aacd534aa2f6654bbb63588");
    // The helper gets the configuration's context and file name, plus the callback above, and is
    // built by the configured open-helper factory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so the tracker watches only CHAT_CASH and PushMessage
    // for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CHAT_CASH","PushMessage");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM below
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CHAT_CASH`");
      _db.execSQL("DELETE FROM `PushMessage`");
      super.setTransactionSuccessful();
    } finally {
      // The transaction ends before the checkpoint and VACUUM because SQLite cannot VACUUM inside
      // a transaction.
      super.endTransaction();
      // A full WAL checkpoint writes the logged changes into the main file before VACUUM rebuilds
      // that file to reclaim space.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM when an outer transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ChatInfoDAO.class, ChatInfoDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(PushMessageDAO.class, PushMessageDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because the only auto migration needs no spec class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List<Migration> _autoMigrations = new ArrayList<Migration>();
    // The 3→4 migration that adds PushMessage.image_url; the 1→2 and 2→3 steps are added by the
    // builder in DataBase.
    _autoMigrations.add(new DataBase_AutoMigration_3_4_Impl());
    return _autoMigrations;
  }

  @Override
  public ChatInfoDAO getChatInfoDAO() {
    // Fast path without locking once the DAO exists.
    if (_chatInfoDAO != null) {
      return _chatInfoDAO;
    } else {
      // Double-checked locking on this database object: the null check under the lock lets racing
      // threads create only one ChatInfoDAO_Impl.
      synchronized(this) {
        if(_chatInfoDAO == null) {
          _chatInfoDAO = new ChatInfoDAO_Impl(this);
        }
        return _chatInfoDAO;
      }
    }
  }

  @Override
  public PushMessageDAO getPushMessageDAO() {
    if (_pushMessageDAO != null) {
      return _pushMessageDAO;
    } else {
      // Same double-checked pattern as getChatInfoDAO, locking on the same monitor.
      synchronized(this) {
        if(_pushMessageDAO == null) {
          _pushMessageDAO = new PushMessageDAO_Impl(this);
        }
        return _pushMessageDAO;
      }
    }
  }
}
