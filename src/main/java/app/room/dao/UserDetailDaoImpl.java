/*
 * Room data-access implementation for the user_detail table, offering a lookup by vsId, a lookup
 * by userId and an insert. Each one is handed to CoroutinesRoom.execute with the caller's
 * Continuation, so it runs as a suspending call. The constructor builds the state that the query
 * and insert callables read back through this instance: the database, the two list converters and
 * the insertion adapter.
 */
package app.room.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.bririro.onechat.model.SecretsListConverter;
import com.bririro.onechat.model.StringListConverter;
import com.bririro.onechat.model.UserDetail;
import com.dallavia.onechat.Room.dao.UserDetailDao;

import kotlin.coroutines.Continuation;

public final class UserDetailDaoImpl implements UserDetailDao{
    /**
     * Kept as Object and cast to RoomDatabase at each use; every method reads this same instance.
     */
    public final Object database;

    public final Object insertionAdapter;

    public final Object secretsConverter;
    public final Object stringConverter;

    // Selects which of the behaviours sharing this class an instance carries out.
    public final int kind;

    public UserDetailDaoImpl(RoomDatabase roomDatabase) {
        kind=0;
        this.secretsConverter = new SecretsListConverter();
        this.stringConverter = new StringListConverter();
        this.database = roomDatabase;
        this.insertionAdapter = new UserDetailInsertionAdapter(this, roomDatabase);
    }
    @Override
    public final Object getUserDetailById(int i, Continuation continuation) {
        String str = "SELECT * FROM user_detail WHERE vsId = ? ";
        // The SQL has one placeholder, so the query is acquired with one argument slot, and the
        // int id is widened to long for bindLong.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 1);
        acquire.bindLong(1, (long) i);
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new UserDetailQuery(this, acquire), continuation);
    }

    @Override
    public final Object getUserDetailByUserId(String str, Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_detail WHERE userId = ?", 1);

        // A null userId is bound as SQL NULL; since userId = NULL is never true in SQLite, no row
        // comes back and the lookup yields null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new UserDetailQuery2(this, acquire), continuation);
    }

    @Override
    public final Object insertUserDetail(UserDetail userDetail, Continuation continuation) {
        // Passes true for inTransaction so the write runs inside a transaction; unlike the two
        // reads, it supplies no cancellation signal.
        return CoroutinesRoom.execute((RoomDatabase) database, true, new InsertUserDetailCallable(this, userDetail), continuation);
    }
}
