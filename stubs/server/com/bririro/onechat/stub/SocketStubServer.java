// Stand-in for the app's socket push server: speaks the frames of com.ralneria on this machine (tests and the script runner).
package com.bririro.onechat.stub;

import com.bririro.onechat.net.UrlConst;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralneria.core.core.utils.BytesUtils;
import com.ralneria.message.AbsMessage;
import com.ralneria.message.AuthResMessage;
import com.ralneria.message.LiveReaderProtocol;
import com.ralneria.utils.CRC16Util;
import com.ralneria.utils.SocketChecker;
import com.ralneria.utils.TeaUtil;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Frames are those of AbsMessage: 0xCCCC, total length, version 1, command, sequence, 4 reserved
 * bytes, body, CRC16 of everything after the magic. Auth (1) is answered in plain text (0x8001)
 * with a fresh session key when the token passes the validator; heartbeats (2) are counted and
 * answered (0x8002); pushes (0x0999) go TEA-encrypted with the session key and their acks (0x8999)
 * are recorded. A user who signs in again pushes the older session out (code 5).
 */
public class SocketStubServer implements Closeable {
    public static final int DEFAULT_PORT = 8888;
    private static final int CODE_AUTH = 1;
    private static final int CODE_PULSE = 2;
    private static final int CODE_PUSH = 0x0999;
    private static final int CODE_ACK = 0x8999;
    private static final int REPLY = 0x8000;
    private static final char[] KEY_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    /**
     * Decides whether a sign-in token is good; the backend stand-in hands in its own.
     */
    public interface TokenValidator {
        boolean isValid(String appId, String userId, String token);
    }

    private final String host;
    private final int port;
    private final LiveReaderProtocol protocol = new LiveReaderProtocol();
    private final SecureRandom random = new SecureRandom();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final Map<String, AtomicInteger> heartbeats = new ConcurrentHashMap<>();
    private final Set<String> acks = ConcurrentHashMap.newKeySet();
    private final AtomicLong msgIds = new AtomicLong(System.currentTimeMillis());
    private final AtomicInteger sequence = new AtomicInteger();
    private volatile TokenValidator tokenValidator = (appId, userId, token) -> token != null && !token.isEmpty();
    private ServerSocket serverSocket;

    public SocketStubServer(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public SocketStubServer(int port) {
        this(UrlConst.INSTANCE.getBASE_SOCKET_URL(), port);
    }

    public SocketStubServer() {
        this(DEFAULT_PORT);
    }

    public SocketStubServer setTokenValidator(TokenValidator validator) {
        this.tokenValidator = validator;
        return this;
    }

    public synchronized SocketStubServer start() throws IOException {
        serverSocket = new ServerSocket();
        serverSocket.setReuseAddress(true);
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        Thread thread = new Thread(this::acceptLoop, "socket-stub-accept");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    /**
     * The bound port (the one asked for, or the free one picked for port 0).
     */
    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public String getHost() {
        return host;
    }

    /**
     * Pushes a business message to every signed-in session of the user (of every user for a null
     * userId). Returns its msgId, or -1 when no signed-in session got it.
     */
    public long push(String userId, int msgType, String contentJson) {
        long msgId = msgIds.incrementAndGet();
        return push(userId, msgId, msgType, contentJson, false) ? msgId : -1;
    }

    public boolean push(String userId, long msgId, int msgType, String contentJson, boolean droppable) {
        JsonObject body = new JsonObject();
        body.addProperty("msgId", msgId);
        body.addProperty("msgType", msgType);
        body.add("content", JsonParser.parseString(contentJson));
        body.addProperty("droppable", droppable);
        body.addProperty("sendTime", System.currentTimeMillis());
        boolean sent = false;
        for (Session session : sessions) {
            if (session.authed && (userId == null || userId.equals(session.userId))) {
                sent |= session.send(CODE_PUSH, body.toString());
            }
        }
        return sent;
    }

    public boolean isOnline(String userId) {
        for (Session session : sessions) {
            if (session.authed && userId.equals(session.userId)) {
                return true;
            }
        }
        return false;
    }

    public int heartbeatCount(String userId) {
        AtomicInteger count = heartbeats.get(userId);
        return count == null ? 0 : count.get();
    }

    public boolean isAcked(long msgId) {
        return acks.contains(String.valueOf(msgId));
    }

    /**
     * Closes every session; their clients see the link drop.
     */
    public void dropAll() {
        for (Session session : sessions) {
            session.close();
        }
    }

    @Override
    public synchronized void close() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        dropAll();
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Session session = new Session(socket);
                sessions.add(session);
                Thread thread = new Thread(session::readLoop, "socket-stub-session");
                thread.setDaemon(true);
                thread.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private byte[] frame(int code, byte[] body) {
        int length = body.length + 15 + 2;
        ByteBuffer buffer = ByteBuffer.allocate(length).order(ByteOrder.BIG_ENDIAN);
        buffer.put((byte) 0xcc).put((byte) 0xcc);
        buffer.put(BytesUtils.intToBytes2(length));
        buffer.put((byte) 0x01);
        buffer.put(AbsMessage.intTo2Bytes(code));
        buffer.put(BytesUtils.intTo2Bytes(sequence.incrementAndGet() % 65534 + 1));
        buffer.putInt(0);
        buffer.put(body);
        buffer.put(CRC16Util.crcTbit(buffer.array(), 2, length - 4));
        return buffer.array();
    }

    private String newKey() {
        char[] key = new char[16];
        for (int i = 0; i < key.length; i++) {
            key[i] = KEY_CHARS[random.nextInt(KEY_CHARS.length)];
        }
        return new String(key);
    }

    private final class Session {
        final Socket socket;
        volatile boolean authed;
        volatile String userId;
        volatile String key;

        Session(Socket socket) {
            this.socket = socket;
        }

        void readLoop() {
            try {
                InputStream in = socket.getInputStream();
                while (true) {
                    byte[] head = new byte[protocol.getHeaderLength()];
                    readFully(in, head);
                    int bodyLength = protocol.getBodyLength(head, ByteOrder.BIG_ENDIAN);
                    if (bodyLength < 2 || bodyLength > 5 * 1024 * 1024) {
                        break;
                    }
                    byte[] rest = new byte[bodyLength];
                    readFully(in, rest);
                    handle(head, rest);
                }
            } catch (Exception ignored) {
            }
            close();
        }

        private void handle(byte[] head, byte[] rest) {
            int code = SocketChecker.optCmd(head);
            byte[] frame = new byte[head.length + rest.length];
            System.arraycopy(head, 0, frame, 0, head.length);
            System.arraycopy(rest, 0, frame, head.length, rest.length);
            boolean crcGood = Arrays.equals(CRC16Util.crcTbit(frame, 2, frame.length - 4),
                    Arrays.copyOfRange(frame, frame.length - 2, frame.length));
            byte[] body = Arrays.copyOf(rest, rest.length - 2);
            if (code == CODE_AUTH) {
                onAuth(crcGood, body);
            } else if (crcGood && authed && code == CODE_PULSE) {
                TeaUtil.decrypt(body, key.getBytes());
                heartbeats.computeIfAbsent(userId, id -> new AtomicInteger()).incrementAndGet();
                send(CODE_PULSE | REPLY, "{}");
            } else if (crcGood && authed && code == CODE_ACK) {
                String json = new String(TeaUtil.decrypt(body, key.getBytes()), StandardCharsets.UTF_8);
                acks.add(JsonParser.parseString(json).getAsJsonObject().get("msgId").getAsString());
            }
        }

        private void onAuth(boolean crcGood, byte[] body) {
            JsonObject reply = new JsonObject();
            if (!crcGood) {
                reply.addProperty("code", AuthResMessage.CRC_ERROR);
                reply.addProperty("errMsg", "crc error");
                send(CODE_AUTH | REPLY, reply.toString());
                return;
            }
            JsonObject auth = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            String appId = optString(auth, "appId");
            String user = optString(auth, "userId");
            String token = optString(auth, "token");
            if (user == null || user.isEmpty() || appId == null || appId.isEmpty()) {
                reply.addProperty("code", AuthResMessage.PARAM_ERROR);
                reply.addProperty("errMsg", "param error");
            } else if (!tokenValidator.isValid(appId, user, token)) {
                reply.addProperty("code", AuthResMessage.TOKEN_INVALID);
                reply.addProperty("errMsg", "token invalid");
            } else {
                for (Session other : new ArrayList<>(sessions)) {
                    if (other != this && other.authed && user.equals(other.userId)) {
                        JsonObject replaced = new JsonObject();
                        replaced.addProperty("code", AuthResMessage.TOKEN_REPLACED);
                        replaced.addProperty("errMsg", "token replaced");
                        other.send(CODE_AUTH | REPLY, replaced.toString());
                        other.close();
                    }
                }
                String sessionKey = newKey();
                reply.addProperty("code", 0);
                reply.addProperty("encryptKey", sessionKey);
                reply.addProperty("errMsg", "");
                send(CODE_AUTH | REPLY, reply.toString());
                userId = user;
                key = sessionKey;
                authed = true;
                return;
            }
            send(CODE_AUTH | REPLY, reply.toString());
        }

        /**
         * Replies (0x8xxx of auth and pulse) go in plain text, everything else under the session key.
         */
        synchronized boolean send(int code, String json) {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            if (code != (CODE_AUTH | REPLY) && code != (CODE_PULSE | REPLY)) {
                body = TeaUtil.encrypt(body, key.getBytes());
            }
            try {
                OutputStream out = socket.getOutputStream();
                out.write(frame(code, body));
                out.flush();
                return true;
            } catch (IOException e) {
                close();
                return false;
            }
        }

        void close() {
            authed = false;
            sessions.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        private String optString(JsonObject object, String name) {
            return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
        }

        private void readFully(InputStream in, byte[] buffer) throws IOException {
            int offset = 0;
            while (offset < buffer.length) {
                int count = in.read(buffer, offset, buffer.length - offset);
                if (count < 0) {
                    throw new EOFException();
                }
                offset += count;
            }
        }
    }
}
