/*
 * Stores push messages in the PushMessage table through Room and reads them back as RxJava types.
 * The constructor compiles the insert, delete and update adapters and two shared delete statements
 * once against the given database. Each write method runs its batch in a single transaction and
 * commits only if nothing throws. Queries bind their limit into a pooled RoomSQLiteQuery and map
 * each cursor row, field by field, into a new PushMessage. The Single methods run once per
 * subscription, while the count observer runs again whenever PushMessage changes.
 */
package me.parlor.repositoriy.cache.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import me.parlor.repositoriy.cache.db.entity.PushMessage;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PushMessageDAO_Impl implements PushMessageDAO {
  // Shared by every adapter, statement and query here; transactions are opened and closed on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PushMessage> __insertionAdapterOfPushMessage;

  private final EntityDeletionOrUpdateAdapter<PushMessage> __deletionAdapterOfPushMessage;

  private final EntityDeletionOrUpdateAdapter<PushMessage> __updateAdapterOfPushMessage;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromChat;

  public PushMessageDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPushMessage = new EntityInsertionAdapter<PushMessage>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE deletes a row that conflicts on a unique key and stores the new one.
        // nullif(?, 0) sends a generatedId of 0 as NULL, so a new entity leaves its key for the
        // database to choose instead of storing 0.
        return "INSERT OR REPLACE INTO `PushMessage` (`_id`,`message_id`,`chat_id`,`message_sender_entity_id`,`message`,`message_send_utl_time`,`sender_name`,`sender_id`,`sender_profile_picture`,`image_url`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PushMessage value) {
        stmt.bindLong(1, value.generatedId);
        stmt.bindString(2, value.messageId);
        stmt.bindString(3, value.chatId);
        stmt.bindLong(4, value.message_sender_id);
        stmt.bindString(5, value.message);
        // Only message_time and imageUrl are checked for null and stored as SQL NULL; all other
        // fields go straight to bindString or bindLong.
        if (value.message_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.message_time);
        }
        stmt.bindString(7, value.senderName);
        stmt.bindString(8, value.senderId);
        stmt.bindString(9, value.senderProfilePic);
        if (value.imageUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.imageUrl);
        }
      }
    };
    this.__deletionAdapterOfPushMessage = new EntityDeletionOrUpdateAdapter<PushMessage>(__db) {
      @Override
      protected String createQuery() {
        // Only generatedId picks the row; the other fields of the passed message are ignored.
        return "DELETE FROM `PushMessage` WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PushMessage value) {
        stmt.bindLong(1, value.generatedId);
      }
    };
    this.__updateAdapterOfPushMessage = new EntityDeletionOrUpdateAdapter<PushMessage>(__db) {
      @Override
      protected String createQuery() {
        // UPDATE OR ABORT keyed on _id: a constraint conflict aborts the statement and throws, and
        // the surrounding transaction then rolls back the whole batch.
        return "UPDATE OR ABORT `PushMessage` SET `_id` = ?,`message_id` = ?,`chat_id` = ?,`message_sender_entity_id` = ?,`message` = ?,`message_send_utl_time` = ?,`sender_name` = ?,`sender_id` = ?,`sender_profile_picture` = ?,`image_url` = ? WHERE `_id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, PushMessage value) {
        stmt.bindLong(1, value.generatedId);
        stmt.bindString(2, value.messageId);
        stmt.bindString(3, value.chatId);
        stmt.bindLong(4, value.message_sender_id);
        stmt.bindString(5, value.message);
        if (value.message_time == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.message_time);
        }
        stmt.bindString(7, value.senderName);
        stmt.bindString(8, value.senderId);
        stmt.bindString(9, value.senderProfilePic);
        if (value.imageUrl == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.imageUrl);
        }
        // The eleventh parameter is the WHERE key; it equals the first, so the row keeps its _id.
        stmt.bindLong(11, value.generatedId);
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM PushMessage ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromChat = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE on chat_id: a threadId of "42%" clears every chat whose id starts with 42; a plain
        // id matches equal text, ignoring ASCII case.
        final String _query = "DELETE FROM PushMessage  WHERE chat_id like ?";
        return _query;
      }
    };
  }

  @Override
  public void insertNew(PushMessage... message) {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All messages are written in one transaction; if any insert throws, the whole batch is
      // rolled back.
      __insertionAdapterOfPushMessage.insert(message);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(PushMessage... message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs one delete per message; a message whose _id is not stored changes nothing.
      __deletionAdapterOfPushMessage.handleMultiple(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(PushMessage... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates existing rows only; a message whose _id is not stored is not inserted.
      __updateAdapterOfPushMessage.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is returned in the finally so later calls can reuse the compiled SQL.
    final SupportSQLiteStatement _stmt = __preparedStmtOfNukeTable.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfNukeTable.release(_stmt);
    }
  }

  @Override
  public void deleteFromChat(String threadId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromChat.acquire();
    int _argIndex = 1;
    // The pattern is bound before the transaction opens and is matched against chat_id.
    _stmt.bindString(_argIndex, threadId);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteFromChat.release(_stmt);
    }
  }

  @Override
  public Single<List<PushMessage>> getUnicMessagesForChat(int limit) {
    // GROUP BY chat_id with SELECT * and no aggregate makes SQLite fill each group's columns from
    // one arbitrary row of that chat, not necessarily its newest. Groups are then sorted by that
    // row's time. With chat A holding 3 rows, chat B holding 2 and a limit of 5, the result has 2
    // messages.
    final String _sql = " SELECT *  FROM PushMessage  GROUP BY chat_id ORDER BY message_send_utl_time DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The limit is bound as a parameter; SQLite treats a negative LIMIT as no limit.
    _statement.bindLong(_argIndex, limit);
    // Runs the callable on each subscription and emits the list; no rows give an empty list, not
    // an error.
    return RxRoom.createSingle(new Callable<List<PushMessage>>() {
      @Override
      public List<PushMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_sender_entity_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_send_utl_time");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfSenderProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_profile_picture");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          // Capacity comes from the row count, so the list does not grow while it fills.
          final List<PushMessage> _result = new ArrayList<PushMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushMessage _item;
            _item = new PushMessage();
            _item.generatedId = _cursor.getInt(_cursorIndexOfGeneratedId);
            _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.chatId = _cursor.getString(_cursorIndexOfChatId);
            _item.message_sender_id = _cursor.getLong(_cursorIndexOfMessageSenderId);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            // The isNull checks keep an SQL NULL as a null field instead of the 0 that getLong
            // would return.
            if (_cursor.isNull(_cursorIndexOfMessageTime)) {
              _item.message_time = null;
            } else {
              _item.message_time = _cursor.getLong(_cursorIndexOfMessageTime);
            }
            _item.senderName = _cursor.getString(_cursorIndexOfSenderName);
            _item.senderId = _cursor.getString(_cursorIndexOfSenderId);
            _item.senderProfilePic = _cursor.getString(_cursorIndexOfSenderProfilePic);
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _item.imageUrl = null;
            } else {
              _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query returns to the pool only when this callable is garbage-collected, since every
        // new subscription runs it again.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PushMessage>> getUnicMessages(int limit) {
    // Returns the newest messages across all chats, with several per chat allowed; rows with a
    // NULL time sort last because SQLite orders NULL below any number.
    final String _sql = " SELECT *  FROM PushMessage  ORDER BY message_send_utl_time DESC LIMIT ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<PushMessage>>() {
      @Override
      public List<PushMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGeneratedId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_id");
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_id");
          final int _cursorIndexOfMessageSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "message_sender_entity_id");
          final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
          final int _cursorIndexOfMessageTime = CursorUtil.getColumnIndexOrThrow(_cursor, "message_send_utl_time");
          final int _cursorIndexOfSenderName = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_name");
          final int _cursorIndexOfSenderId = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_id");
          final int _cursorIndexOfSenderProfilePic = CursorUtil.getColumnIndexOrThrow(_cursor, "sender_profile_picture");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "image_url");
          final List<PushMessage> _result = new ArrayList<PushMessage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PushMessage _item;
            _item = new PushMessage();
            _item.generatedId = _cursor.getInt(_cursorIndexOfGeneratedId);
            _item.messageId = _cursor.getString(_cursorIndexOfMessageId);
            _item.chatId = _cursor.getString(_cursorIndexOfChatId);
            _item.message_sender_id = _cursor.getLong(_cursorIndexOfMessageSenderId);
            _item.message = _cursor.getString(_cursorIndexOfMessage);
            if (_cursor.isNull(_cursorIndexOfMessageTime)) {
              _item.message_time = null;
            } else {
              _item.message_time = _cursor.getLong(_cursorIndexOfMessageTime);
            }
            _item.senderName = _cursor.getString(_cursorIndexOfSenderName);
            _item.senderId = _cursor.getString(_cursorIndexOfSenderId);
            _item.senderProfilePic = _cursor.getString(_cursorIndexOfSenderProfilePic);
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _item.imageUrl = null;
            } else {
              _item.imageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<Integer> getCountOfUnreadPushChats() {
    // COUNT(DISTINCT chat_id) counts each chat once and skips NULL chat ids: rows for chats A, A
    // and B give 2. The aggregate returns one row even for an empty table (0), so the Single emits
    // a number.
    final String _sql = " SELECT COUNT( DISTINCT chat_id) FROM PushMessage ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // For a Single, a null result becomes an EmptyResultSetException error instead of a null
          // item.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<Integer> observeCountOfUnreadPushChats() {
    final String _sql = " SELECT COUNT( DISTINCT chat_id) FROM PushMessage ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the count on subscribe and again after each write to PushMessage through this
    // database.
    return RxRoom.createFlowable(__db, false, new String[]{"PushMessage"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          // Unlike the Single version, there is no empty-result check; a null here is dropped by
          // RxRoom instead of being sent as an error.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because every column maps straight to a string, long or int.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
