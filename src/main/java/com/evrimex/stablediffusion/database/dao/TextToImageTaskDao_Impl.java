/*
 * Stores, updates, deletes and reads text-to-image task rows through Room on coroutines. The
 * constructor builds three statement adapters over one database: insert, delete by taskId, and
 * full-row update. Each write method runs its adapter inside a transaction that commits only if
 * the adapter call returns normally. The two reads run a select with a cancellation signal, map
 * each column by name into a TextToImageTask, and release the pooled statement afterwards. The
 * state value crosses the database boundary as an int, converted in both directions by one shared
 * Converters instance.
 */
package com.evrimex.stablediffusion.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrimex.stablediffusion.database.entity.Converters;
import com.evrimex.stablediffusion.database.entity.TextToImageTask;
import com.evrimex.stablediffusion.database.entity.TextToImageTaskStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TextToImageTaskDao_Impl implements TextToImageTaskDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TextToImageTask> __insertionAdapterOfTextToImageTask;

  private final EntityDeletionOrUpdateAdapter<TextToImageTask> __deletionAdapterOfTextToImageTask;

  private final EntityDeletionOrUpdateAdapter<TextToImageTask> __updateAdapterOfTextToImageTask;

  // Shared by the insert and update binders and by both readers, so the int written for a state
  // and the state rebuilt from that int come from the same pair of conversions.
  private final Converters __converters = new Converters();

  public TextToImageTaskDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTextToImageTask = new EntityInsertionAdapter<TextToImageTask>(__db) {
      @Override
      protected String createQuery() {
        // Ten placeholders, bound in column order by bind below; a column added to TextToImageTask
        // has to be added to this SQL, to the update SQL, to both binders and to both readers
        // together.
        return "INSERT OR ABORT INTO `TextToImageTask` (`taskId`,`prompt`,`negativePrompt`,`seed`,`batchSize`,`steps`,`width`,`height`,`state`,`createTime`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TextToImageTask value) {
        // taskId is always bound as a number, never NULL, so the caller supplies every key rather
        // than the database.
        stmt.bindLong(1, value.getTaskId());
        stmt.bindString(2, value.getPrompt());
        stmt.bindString(3, value.getNegativePrompt());
        stmt.bindLong(4, value.getSeed());
        stmt.bindLong(5, value.getBatchSize());
        stmt.bindLong(6, value.getSteps());
        stmt.bindLong(7, value.getWidth());
        stmt.bindLong(8, value.getHeight());
        final int _tmp;
        // The state is not stored directly: fromTaskState turns it into an int written as column
        // 9, and toTaskState in the readers must map that int back.
        _tmp = __converters.fromTaskState(value.getState());
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfTextToImageTask = new EntityDeletionOrUpdateAdapter<TextToImageTask>(__db) {
      @Override
      protected String createQuery() {
        // Only the key is bound, so a task object whose other fields differ from the stored row
        // still deletes it; if no row has that taskId nothing is removed and no error is raised.
        return "DELETE FROM `TextToImageTask` WHERE `taskId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TextToImageTask value) {
        stmt.bindLong(1, value.getTaskId());
      }
    };
    this.__updateAdapterOfTextToImageTask = new EntityDeletionOrUpdateAdapter<TextToImageTask>(__db) {
      @Override
      protected String createQuery() {
        // Every column is overwritten, not only state, so the task passed in must carry all
        // current values; the eleventh placeholder is the WHERE key.
        return "UPDATE OR ABORT `TextToImageTask` SET `taskId` = ?,`prompt` = ?,`negativePrompt` = ?,`seed` = ?,`batchSize` = ?,`steps` = ?,`width` = ?,`height` = ?,`state` = ?,`createTime` = ? WHERE `taskId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TextToImageTask value) {
        stmt.bindLong(1, value.getTaskId());
        stmt.bindString(2, value.getPrompt());
        stmt.bindString(3, value.getNegativePrompt());
        stmt.bindLong(4, value.getSeed());
        stmt.bindLong(5, value.getBatchSize());
        stmt.bindLong(6, value.getSteps());
        stmt.bindLong(7, value.getWidth());
        stmt.bindLong(8, value.getHeight());
        final int _tmp;
        _tmp = __converters.fromTaskState(value.getState());
        stmt.bindLong(9, _tmp);
        stmt.bindLong(10, value.getCreateTime());
        // taskId is bound twice, as the new value at 1 and as the match key at 11; for task 7 the
        // statement sets taskId = 7 where taskId = 7, so the key never changes through this path.
        stmt.bindLong(11, value.getTaskId());
      }
    };
  }

  @Override
  public Object createTask(final TextToImageTask task, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // A constraint conflict makes the insert throw, so setTransactionSuccessful is skipped
          // and endTransaction rolls back.
          __insertionAdapterOfTextToImageTask.insert(task);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteTask(final TextToImageTask task, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // handle's affected-row count is not returned; the caller gets Unit whether or not a row
          // was deleted.
          __deletionAdapterOfTextToImageTask.handle(task);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateTaskState(final TextToImageTask task, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        db.beginTransaction();
        try {
          // As with delete, an update that matches no row changes nothing and completes without
          // error.
          __updateAdapterOfTextToImageTask.handle(task);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAll(Continuation<? super List<TextToImageTask>> continuation) {
    // No ORDER BY is given, so the list order is whatever SQLite returns.
    final String _sql = "select * from texttoimagetask";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps the read outside a transaction; the cancellation signal lets the query
    // be interrupted if the coroutine is cancelled.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<TextToImageTask>>() {
      @Override
      public List<TextToImageTask> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indices are looked up once by name before the loop, and a missing column throws here
          // rather than yielding wrong data for each row.
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfNegativePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "negativePrompt");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfBatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "batchSize");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          // Presized to the row count; an empty table gives an empty list.
          final List<TextToImageTask> _result = new ArrayList<TextToImageTask>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TextToImageTask _item;
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpPrompt;
            _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            final String _tmpNegativePrompt;
            _tmpNegativePrompt = _cursor.getString(_cursorIndexOfNegativePrompt);
            final int _tmpSeed;
            _tmpSeed = _cursor.getInt(_cursorIndexOfSeed);
            final int _tmpBatchSize;
            _tmpBatchSize = _cursor.getInt(_cursorIndexOfBatchSize);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final TextToImageTaskStatus _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            // The stored int goes back through the converter; the result for an int it does not
            // recognise depends on Converters.
            _tmpState = __converters.toTaskState(_tmp);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new TextToImageTask(_tmpTaskId,_tmpPrompt,_tmpNegativePrompt,_tmpSeed,_tmpBatchSize,_tmpSteps,_tmpWidth,_tmpHeight,_tmpState,_tmpCreateTime);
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

  @Override
  public Object getById(long taskId, Continuation<? super TextToImageTask> continuation) {
    // Same column mapping as getAll, but filtered on one bound taskId, so 42 gives where taskId =
    // 42.
    final String _sql = "select * from texttoimagetask where taskId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, taskId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TextToImageTask>() {
      @Override
      public TextToImageTask call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(_cursor, "taskId");
          final int _cursorIndexOfPrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "prompt");
          final int _cursorIndexOfNegativePrompt = CursorUtil.getColumnIndexOrThrow(_cursor, "negativePrompt");
          final int _cursorIndexOfSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "seed");
          final int _cursorIndexOfBatchSize = CursorUtil.getColumnIndexOrThrow(_cursor, "batchSize");
          final int _cursorIndexOfSteps = CursorUtil.getColumnIndexOrThrow(_cursor, "steps");
          final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
          final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final TextToImageTask _result;
          // Only the first row is read; with no matching row the result is null, which the suspend
          // caller receives as a nullable task.
          if(_cursor.moveToFirst()) {
            final long _tmpTaskId;
            _tmpTaskId = _cursor.getLong(_cursorIndexOfTaskId);
            final String _tmpPrompt;
            _tmpPrompt = _cursor.getString(_cursorIndexOfPrompt);
            final String _tmpNegativePrompt;
            _tmpNegativePrompt = _cursor.getString(_cursorIndexOfNegativePrompt);
            final int _tmpSeed;
            _tmpSeed = _cursor.getInt(_cursorIndexOfSeed);
            final int _tmpBatchSize;
            _tmpBatchSize = _cursor.getInt(_cursorIndexOfBatchSize);
            final int _tmpSteps;
            _tmpSteps = _cursor.getInt(_cursorIndexOfSteps);
            final int _tmpWidth;
            _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
            final int _tmpHeight;
            _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
            final TextToImageTaskStatus _tmpState;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfState);
            _tmpState = __converters.toTaskState(_tmp);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new TextToImageTask(_tmpTaskId,_tmpPrompt,_tmpNegativePrompt,_tmpSeed,_tmpBatchSize,_tmpSteps,_tmpWidth,_tmpHeight,_tmpState,_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the statement is released back to its pool; _statement
          // must not be used after this point.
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
