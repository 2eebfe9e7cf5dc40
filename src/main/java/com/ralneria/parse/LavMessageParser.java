/*
 * Reads incoming socket frames and turns them into objects for the dispatcher. The parser takes
 * the command code from the head bytes and finds the class registered for it. It strips the two
 * CRC bytes from the body, decrypts the body unless the code is 0x8001 or 0x8002, and converts the
 * JSON with Gson. If a business parser is registered under the same code, it then converts the
 * result further. Messages with code 0x999 are acknowledged and de-duplicated by msgId. Connection
 * lifecycle callbacks are dispatched as SocketConnectMessage.
 */
package com.ralneria.parse;

import android.util.Log;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.ralneria.LavSocketImpl;
import com.ralneria.SocketConfig;
import com.ralneria.SocketConnectMessage;
import com.ralneria.api.IMessageRegister;
import com.ralneria.core.client.sdk.client.ConnectionInfo;
import com.ralneria.core.client.sdk.client.action.ISocketActionListener;
import com.ralneria.core.core.iocore.interfaces.IPulseSendable;
import com.ralneria.core.core.iocore.interfaces.ISendable;
import com.ralneria.core.core.pojo.OriginalData;
import com.ralneria.core.core.utils.SLog;
import com.ralneria.dispatch.MessageDispatcher;
import com.ralneria.message.AbsMessage;
import com.ralneria.message.ResMessage;
import com.ralneria.utils.SocketChecker;
import com.ralneria.utils.TeaUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LavMessageParser extends MessageParser<OriginalData> implements ISocketActionListener,
        IMessageRegister {

    public static final String TAG = "LavMessageParser";
    /**
     * Frames whose code has no entry here are dropped in parse without any report.
     */
    SparseArray<Class<?>> mMessageTemplate = new SparseArray<>();
    Gson parser = new Gson();
    /**
     * Holds msgIds of 0x999 messages already seen. Entries are only ever added, so a msgId stays a
     * duplicate for this parser's whole lifetime.
     */
    private Set hashSet = new HashSet();
    /**
     * A sentinel compared by identity in parse, so that duplicates are dropped quietly instead of
     * reaching handlerUnknowMsg.
     */
    private static final Object DUPLICATE_MESSAGE = new Object();
    /**
     * Keyed by the same command codes as mMessageTemplate, and may be null, in which case the
     * plain Gson result is returned.
     */
    SparseArray<IBusinessParser> mBusinessParsers;

    SocketConfig socketConfig;

    public LavMessageParser(MessageDispatcher dispatcher, SparseArray<IBusinessParser> parsers, SocketConfig config) {
        super(dispatcher);
        mBusinessParsers = parsers;
        socketConfig = config;
    }

    private Object convertToObject(int code, Class clazz, byte[] body) {
        if (body == null) return null;

        String json = new String(decryptIfAbsent(code, body), Charset.defaultCharset());
        // This Gson result is returned unless a business parser replaces it. A business parser's
        // null makes parse treat the frame as unknown.
        Object result = parser.fromJson(json, clazz);
        Log.i("LavOkSocket", "convertToObject: json = " + json);
        if (mBusinessParsers != null) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString gives an empty string when msgId is missing, so every such message
                // shares one key: the first is handled, and later ones count as duplicates.
                String msgId = jsonObject.optString("msgId");
                // Messages with this code are acknowledged and de-duplicated by msgId
                if (code == 0x999) {
                    Object ack = new ResMessage(msgId);
                    // A missing droppable flag reads as false, so the ack is sent. Because this
                    // happens before the duplicate check, a repeated copy is acknowledged again.
                    if (!jsonObject.optBoolean("droppable")) {
                        LavSocketImpl.Companion.getInstance().send((ISendable) ack);
                    }
                    if (!hashSet.contains(msgId)) {
                        hashSet.add(msgId);
                        IBusinessParser parser = mBusinessParsers.get(code);
                        if (parser != null) {
                            // When no business parser exists for 0x999, control falls through and
                            // the Gson result is returned, while the msgId stays recorded.
                            return parser.parse(result);
                        }
                    } else {
                        return DUPLICATE_MESSAGE;
                    }
                } else {
                    IBusinessParser parser = mBusinessParsers.get(code);
                    if (parser != null) {
                        return parser.parse(result);
                    }
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private void handlerUnknowMsg(int code, byte[] body) {
        try {
            if (socketConfig != null && socketConfig.getSocketEventListener() != null) {
                // The body is decrypted the same way as in convertToObject, and the text goes to
                // the listener. Any failure here is caught and only printed.
                String json = new String(decryptIfAbsent(code, body), Charset.defaultCharset());
                socketConfig.getSocketEventListener().messageNotStatement(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    private byte[] remove2CrcBit(byte[] bytes) {
        // Copies all but the last two bytes: a 20-byte body yields 18. A body shorter than 2 bytes
        // makes allocate throw IllegalArgumentException.
        ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length - 2);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.put(bytes, 0, bytes.length - 2);
        return byteBuffer.array();
    }

    @Override
    public void onSocketConnectionFailed(ConnectionInfo info, String action, Exception e) {
        SLog.w("onSocketConnectionFailed " + (e == null ? null : e.getMessage()));

        // Failure, disconnect and thread shutdown pass the exception along, while success and
        // start do not.
        dispatcher.dispatch(new SocketConnectMessage(action, e));
    }

    @Override
    public void onSocketConnectionSuccess(ConnectionInfo info, String action) {
        SLog.w("onSocketConnectionSuccess " + action);

        dispatcher.dispatch(new SocketConnectMessage(action));
    }

    @Override
    public void onSocketDisconnection(ConnectionInfo info, String action, Exception e) {
        SLog.w("onSocketDisconnection " + (e == null ? null : e.getMessage()));

        dispatcher.dispatch(new SocketConnectMessage(action, e));
    }

    @Override
    public void onSocketIOThreadShutdown(String action, Exception e) {
        SLog.w("onSocketIOThreadShutdown " + (e == null ? null : e.getMessage()));
        dispatcher.dispatch(new SocketConnectMessage(action, e));
    }

    @Override
    public void onSocketIOThreadStart(String action) {
        SLog.w("onSocketIOThreadStart " + action);

        dispatcher.dispatch(new SocketConnectMessage(action));
    }

    @Override
    public void onSocketReadResponse(ConnectionInfo info, String action, OriginalData data) {
        parse(data);
    }

    @Override
    public void onSocketWriteResponse(ConnectionInfo info, String action, ISendable data) {
        SLog.w("onSocketWriteResponse " + data);
        // Dispatches the sent object itself, so receivers see outgoing messages as well.
        dispatcher.dispatch(data);
    }

    @Override
    public void onPulseSend(ConnectionInfo info, IPulseSendable data) {
    }

    @Override
    public void parse(OriginalData data) {
        int code = SocketChecker.optCmd(data.getHeadBytes());
        Class clazz = mMessageTemplate.get(code);
        if (clazz == null) return;
        // The body is stripped of CRC bytes before decryption. The CRC is not checked here.
        Object obj = convertToObject(code, clazz, remove2CrcBit(data.getBodyBytes()));
        if (obj == DUPLICATE_MESSAGE) return;
        if (obj == null) {
            // Also reached when a business parser returns null, for example a push type with no
            // registered template.
            handlerUnknowMsg(code, remove2CrcBit(data.getBodyBytes()));
            return;
        }

        dispatcher.dispatch(obj);
    }

    @Override
    public void registeMessageTemplate(int code, Class<?> messageTemplate) {
        mMessageTemplate.put(code, messageTemplate);
    }

    private byte[] decryptIfAbsent(int code, byte[] b) {
        // These two codes arrive unencrypted. Every other code is TEA-decrypted with the same
        // static key AbsMessage encrypts with.
        if (code == 0x8001 || code == 0x8002) {
            return b;
        }
        return TeaUtil.decrypt(b, AbsMessage.sEncryptKey.getBytes());
    }
}
