package app.room.dao;

import advice.FrameHandler;
import advice.StackSizeHandler;
import advice.SuppressionBound;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import codegen.CodeContext;

import collect.ListSpec;
import collect.NamedMap;
import collect.ValueBuilder;
import collect.ValueCollector;

import com.bririro.onechat.model.SecretsListConverter;
import com.bririro.onechat.model.StringListConverter;
import com.bririro.onechat.model.UserDetail;
import com.dallavia.onechat.Room.dao.UserDetailDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import net.bytebuddy.description.type.f;
import net.bytebuddy.description.type.i_2;
import net.bytebuddy.description.type.j2_2;
import net.bytebuddy.implementation.bytecode.StackManipulation;
import net.bytebuddy.jar.asm.Label;
import net.bytebuddy.jar.asm.MethodVisitor;

import values.ListValue;
import values.MapValue;
import values.Value;

/**
 * Which fields hold what depends on kind, so each method only works for the kinds whose
 * constructor filled the fields it casts.
 */
public final class UserDetailDaoImpl implements UserDetailDao,SuppressionBound,ValueCollector{
    public final Object database;

    public final Object insertionAdapter;

    public final Object secretsConverter;
    public final Object stringConverter;

    // Selects which of the behaviours sharing this class an instance carries out.
    public final int kind;


    /**
     * Kind 1: database holds the caught type and insertionAdapter the handler code. The two fresh
     * labels mark the start of the protected range and the handler entry.
     */
    public UserDetailDaoImpl(j2_2 suppressedType, StackManipulation handler) {
        kind=1;
        database=suppressedType;
        insertionAdapter = handler;
        secretsConverter = new Label();
        stringConverter = new Label();
    }
    /**
     * Kind 3 gathers entries into a list that onComplete registers under str.
     */
    public UserDetailDaoImpl(ValueBuilder builder, String str, ListSpec spec) {
        kind=3;
        this.stringConverter=builder;
        this.database = str;
        this.insertionAdapter = spec;
        this.secretsConverter = new ArrayList();
    }
    public UserDetailDaoImpl(RoomDatabase roomDatabase) {
        kind=0;
        this.secretsConverter = new SecretsListConverter();
        this.stringConverter = new StringListConverter();
        this.database = roomDatabase;
        this.insertionAdapter = new UserDetailInsertionAdapter(this, roomDatabase);
    }
    /**
     * Kind 2 gathers entries into a map keyed by entry name.
     */
    public UserDetailDaoImpl(ValueBuilder builder, String str, String str2) {
        kind=2;
        this.stringConverter=builder;
        this.database = str;
        this.insertionAdapter = str2;
        this.secretsConverter= new HashMap();
    }





    @Override
    public final void addEntry(String name, Value value) {


        // In kind 2 a repeated name replaces the earlier value. Otherwise values are appended in
        // arrival order and duplicates are kept.
        switch (kind){
            case 2:
                ((Map)this.secretsConverter).put(name, value);
                break;
            default:
                ((List)this.secretsConverter).add(value);
                break;
        }
    }


    @Override
    public final Object getUserDetailById(int i, Continuation continuation) {
        String str = "SELECT * FROM user_detail WHERE vsId = ? ";
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(str, 1);
        // Parameter indexes start at 1. The int is widened to long because that is the integer
        // type the binding takes.
        acquire.bindLong(1, (long) i);
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new UserDetailQuery(this, acquire), continuation);
    }

    @Override
    public final Object getUserDetailByUserId(String str, Continuation continuation) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM user_detail WHERE userId = ?", 1);

        // With a null argument the WHERE clause compares against NULL, which matches no row, so
        // the result is null.
        if (str == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, str);
        }
        return CoroutinesRoom.execute((RoomDatabase) database, false, DBUtil.createCancellationSignal(), new UserDetailQuery2(this, acquire), continuation);
    }

    @Override
    public final Object insertUserDetail(UserDetail userDetail, Continuation continuation) {
        // true runs the insert inside a transaction, unlike the two reads.
        return CoroutinesRoom.execute((RoomDatabase) database, true, new InsertUserDetailCallable(this, userDetail), continuation);
    }





    @Override
    public final void onComplete() {
        switch (kind){
            case 2:
                ValueBuilder valueBuilder = (ValueBuilder) this.stringConverter;
                // Kind 2 registers the value under the second string, while the first string only
                // names the map.
                valueBuilder.registry.register((String) this.insertionAdapter, new MapValue(valueBuilder.settings.scope, new NamedMap((String) this.database, (Map) this.secretsConverter), 1));
                break;
           default:
               valueBuilder = (ValueBuilder) this.stringConverter;
               valueBuilder.registry.register((String) this.database, new ListValue(valueBuilder.settings.scope, 1, (ListSpec) this.insertionAdapter, (List) this.secretsConverter));
               break;
        }
    }



    @Override
    public final void onEnd(MethodVisitor methodVisitor, CodeContext context, StackSizeHandler sizeHandler, FrameHandler frameHandler, f returnType) {

        methodVisitor.visitLabel((Label) this.stringConverter);
        // The verifier needs a frame at the handler entry, where the stack holds only the caught
        // exception.
        frameHandler.injectExceptionFrame(methodVisitor);
        sizeHandler.requireStackSize(((StackManipulation) this.insertionAdapter).apply(methodVisitor, context).b + 1);
        // Opcodes 3, 9, 11, 14 and 1 are ICONST_0, LCONST_0, FCONST_0, DCONST_0 and ACONST_NULL.
        // They leave a default value for the return that follows. Void pushes nothing.
        if (returnType.P(Boolean.TYPE) || returnType.P(Byte.TYPE) || returnType.P(Short.TYPE) || returnType.P(Character.TYPE) || returnType.P(Integer.TYPE)) {
            methodVisitor.visitInsn(3);
        } else if (returnType.P(Long.TYPE)) {
            methodVisitor.visitInsn(9);
        } else if (returnType.P(Float.TYPE)) {
            methodVisitor.visitInsn(11);
        } else if (returnType.P(Double.TYPE)) {
            methodVisitor.visitInsn(14);
        } else if (!returnType.P(Void.TYPE)) {
            methodVisitor.visitInsn(1);
        }
    }

    @Override
    public final void onEndWithSkip(MethodVisitor methodVisitor, CodeContext context, StackSizeHandler sizeHandler, FrameHandler frameHandler, f returnType) {

        Label skipLabel = new Label();
        // 167 is GOTO. Normal flow jumps over the handler, so handler code runs only when the
        // exception table sends control there. skipLabel is a jump target and so needs its own
        // frame.
        methodVisitor.visitJumpInsn(167, skipLabel);
        onEnd(methodVisitor, context, sizeHandler, frameHandler, returnType);
        methodVisitor.visitLabel(skipLabel);
        frameHandler.injectReturnFrame(methodVisitor);
    }

    @Override
    public final void onPrepare(MethodVisitor methodVisitor) {

        // ASM requires this call before any of its labels are visited, so it must precede onStart.
        // The range ends where the handler begins.
        methodVisitor.visitTryCatchBlock((Label) this.secretsConverter, (Label) this.stringConverter, (Label) this.stringConverter, ((i_2)(j2_2) this.database).f0());
    }

    @Override
    public final void onStart(MethodVisitor methodVisitor) {

        methodVisitor.visitLabel((Label) this.secretsConverter);
    }

    @Override
    public final String toString() {

        switch (this.kind){
            case 4:
                StringBuilder sb = (StringBuilder) this.database;
                // An empty builder yields null rather than an empty string.
                return sb.length() == 0 ? null : sb.toString();
            default:
                return super.toString();

        }

    }


}
