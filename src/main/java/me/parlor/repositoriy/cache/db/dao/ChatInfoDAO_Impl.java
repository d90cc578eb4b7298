/*
 * Implements the chat-cache data access over Room against table CHAT_CASH, whose rows hold a chat
 * id and a last read message id. The constructor builds the insert, delete and update adapters and
 * two shared delete statements once, all bound to the same database. Each write method first
 * checks it is not inside a suspending transaction, then runs its work in its own transaction and
 * commits only if nothing threw. The read method binds its pattern into a pooled query and hands
 * it to RxRoom, which re-runs it whenever CHAT_CASH changes.
 */
package me.parlor.repositoriy.cache.db.dao;

import android.database.Cursor;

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

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import me.parlor.repositoriy.cache.db.entity.CashChatInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatInfoDAO_Impl implements ChatInfoDAO {
  // Database that owns every adapter and shared statement below; all transactions of this class
  // begin and end on it.
  private final RoomDatabase __db;

  // Uses INSERT OR IGNORE, so a row that hits a constraint conflict is skipped silently and the
  // stored row stays as it was.
  private final EntityInsertionAdapter<CashChatInfo> __insertionAdapterOfCashChatInfo;

  // Deletes by chatId alone; the other column of the passed entity is never read.
  private final EntityDeletionOrUpdateAdapter<CashChatInfo> __deletionAdapterOfCashChatInfo;

  // Updates the row whose chatId equals the entity's; if no row matches, zero rows change and no
  // error is raised.
  private final EntityDeletionOrUpdateAdapter<CashChatInfo> __updateAdapterOfCashChatInfo;

  // Borrowed and released on each call so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfNukeTable;

  public ChatInfoDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCashChatInfo = new EntityInsertionAdapter<CashChatInfo>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `CHAT_CASH` (`chatId`,`LAST_READ_MESSAGE_ID`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CashChatInfo value) {
        stmt.bindString(1, value.chatId);
        stmt.bindString(2, value.lastReadMessageId);
      }
    };
    this.__deletionAdapterOfCashChatInfo = new EntityDeletionOrUpdateAdapter<CashChatInfo>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `CHAT_CASH` WHERE `chatId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CashChatInfo value) {
        stmt.bindString(1, value.chatId);
      }
    };
    this.__updateAdapterOfCashChatInfo = new EntityDeletionOrUpdateAdapter<CashChatInfo>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `CHAT_CASH` SET `chatId` = ?,`LAST_READ_MESSAGE_ID` = ? WHERE `chatId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, CashChatInfo value) {
        stmt.bindString(1, value.chatId);
        stmt.bindString(2, value.lastReadMessageId);
        // chatId is bound twice, as the new value and as the WHERE key, so this statement never
        // changes a row's key.
        stmt.bindString(3, value.chatId);
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // LIKE, not equality: a chatID of "a%" removes every chat id starting with a; without % or
        // _ it matches equal text, ignoring ASCII case.
        final String _query = "DELETE FROM CHAT_CASH WHERE chatId LIKE ?";
        return _query;
      }
    };
    this.__preparedStmtOfNukeTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CHAT_CASH ";
        return _query;
      }
    };
  }

  @Override
  public void insertNew(CashChatInfo... info) {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole batch is inserted in one transaction; if any insert throws, the batch is rolled
      // back.
      __insertionAdapterOfCashChatInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // Ending without setTransactionSuccessful rolls the transaction back.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CashChatInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the delete once per entity; an entity with no matching row changes nothing.
      __deletionAdapterOfCashChatInfo.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(CashChatInfo... messages) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates existing rows only; an entity whose chatId is not stored is not inserted.
      __updateAdapterOfCashChatInfo.handleMultiple(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(String chatID) {
    __db.assertNotSuspendingTransaction();
    // The borrowed statement is returned in the finally below once execution ends.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    _stmt.bindString(_argIndex, chatID);
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void nukeTable() {
    __db.assertNotSuspendingTransaction();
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
  public Flowable<CashChatInfo> findcahsMesage(String chatID) {
    // Uses the same LIKE matching as delete(String); if several rows match, only the first row the
    // cursor returns is mapped.
    final String _sql = " SELECT *  FROM CHAT_CASH  WHERE chatId LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, chatID);
    // Runs on subscribe and again each time a write through this database invalidates CHAT_CASH;
    // false means the query runs outside a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"CHAT_CASH"}, new Callable<CashChatInfo>() {
      @Override
      public CashChatInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run; a missing column throws.
          final int _cursorIndexOfChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "chatId");
          final int _cursorIndexOfLastReadMessageId = CursorUtil.getColumnIndexOrThrow(_cursor, "LAST_READ_MESSAGE_ID");
          final CashChatInfo _result;
          // null when no row matches
          if(_cursor.moveToFirst()) {
            _result = new CashChatInfo();
            _result.chatId = _cursor.getString(_cursorIndexOfChatId);
            _result.lastReadMessageId = _cursor.getString(_cursorIndexOfLastReadMessageId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query cannot be released after one run because the Flowable runs it again on each
      // change; it goes back to the pool only when this callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // No type converters are needed because both columns are plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
