/*
 * Stores and reads TaskImage rows, each tying a cache path to a task id, through Room on
 * coroutines. create inserts one row inside a write transaction using an insertion adapter built
 * once in the constructor. getByTaskId runs a parameterized select off the write path and maps
 * every matching row to a TaskImage. Both return Object because they back suspend functions: the
 * value is either the result or a suspension marker, and the result arrives through the
 * continuation.
 */
package com.evrimex.stablediffusion.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrimex.stablediffusion.database.entity.TaskImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TaskImageDao_Impl implements TaskImageDao {
  private final RoomDatabase db;

  // Holds the insert SQL and its binding logic so each create call reuses them instead of
  // rebuilding the statement.
  private final EntityInsertionAdapter<TaskImage> __insertionAdapterOfTaskImage;

  public TaskImageDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTaskImage = new EntityInsertionAdapter<TaskImage>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR ABORT INTO `TaskImage` (`id`,`taskId`,`cachePath`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TaskImage value) {
        // getId is a boxed Integer, so a null id is bound as SQL NULL here instead of failing on
        // unboxing.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        stmt.bindLong(2, value.getTaskId());
        stmt.bindString(3, value.getCachePath());
      }
    };
  }

  @Override
  public Object create(final TaskImage taskImage, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The insert runs inside an explicit transaction: if INSERT OR ABORT hits a constraint
        // conflict it throws, setTransactionSuccessful is skipped, and endTransaction rolls the
        // work back before the exception reaches the caller.
        db.beginTransaction();
        try {
          __insertionAdapterOfTaskImage.insert(taskImage);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getByTaskId(long taskId, Continuation<? super List<TaskImage>> continuation) {
    final String _sql = "select * from taskimage where taskId = ?";
    // The acquired statement comes from a shared pool and must be released in the finally below
    // once the cursor is closed; for taskId 5 it becomes where taskId = 5.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this read outside a transaction, and the cancellation signal lets the
    // query be abandoned when the calling coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<TaskImage>>() {
      @Override
      public List<TaskImage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfCachePath = CursorUtil.getColumnIndexOrThrow(_cursor, "cachePath");
          // With no matching rows the loop never runs and an empty list is returned, never null.
          final List<TaskImage> _result = new ArrayList<TaskImage>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TaskImage _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpCachePath;
            _tmpCachePath = _cursor.getString(_cursorIndexOfCachePath);
            _item = new TaskImage(_tmpId,_tmpTaskId,_tmpCachePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
