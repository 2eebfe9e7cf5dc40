/*
 * Runs one insert of a UserDetail through the dao's insertion adapter inside a database
 * transaction. It returns Unit so that code expecting a Callable can run it.
 */
package app.room.dao;

import androidx.room.RoomDatabase;

import com.bririro.onechat.model.UserDetail;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * The body of UserDetailDaoImpl.insertUserDetail: one insert in its own transaction.
 */
public final class InsertUserDetailCallable implements Callable<Unit> {
  private final UserDetailDaoImpl dao;
  private final UserDetail userDetail;

  public InsertUserDetailCallable(UserDetailDaoImpl dao, UserDetail userDetail) {
    this.dao = dao;
    this.userDetail = userDetail;
  }

  @Override
  public Unit call() {
    RoomDatabase database = (RoomDatabase) dao.database;
    database.beginTransaction();
    try {
      ((UserDetailInsertionAdapter) dao.insertionAdapter).insert(userDetail);
      database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      // endTransaction runs in finally, so when insert throws, setTransactionSuccessful is never
      // reached and the insert is rolled back rather than committed.
      database.endTransaction();
    }
  }
}
