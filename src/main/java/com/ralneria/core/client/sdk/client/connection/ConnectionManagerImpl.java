// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client.connection;

import com.ralneria.core.client.sdk.client.ConnectionInfo;
import com.ralneria.core.client.sdk.client.OkSocketOptions;
import com.ralneria.core.client.sdk.client.action.IAction;
import com.ralneria.core.client.sdk.client.action.ISocketActionListener;
import com.ralneria.core.core.iocore.interfaces.IPulseSendable;
import com.ralneria.core.core.iocore.interfaces.ISendable;
import com.ralneria.core.core.pojo.OriginalData;
import com.ralneria.core.core.protocol.IReaderProtocol;
import com.ralneria.core.core.utils.SLog;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A blocking socket with a read thread that frames through the reader protocol, a write thread
 * fed by a queue, the pulse, and listener callbacks run in order on one action thread.
 */
public class ConnectionManagerImpl implements IConnectionManager {
    private final ConnectionInfo mConnectionInfo;
    /**
     * Builder defaults carry no reader protocol, so reads cannot frame data until option()
     * supplies one. Volatile because the I/O and pulse threads read it.
     */
    private volatile OkSocketOptions mOptions = new OkSocketOptions.Builder().build();
    /**
     * Copy-on-write lets dispatch iterate on the action thread while other threads add or remove
     * listeners.
     */
    private final List<ISocketActionListener> mListeners = new CopyOnWriteArrayList<>();
    /**
     * A single thread keeps success, frame and disconnection events in queue order, and never runs
     * two callbacks at once.
     */
    private final ExecutorService mActionExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "socket-action");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * One PulseManager for the manager's whole life. Every Link.close stops its timer.
     */
    private final PulseManager mPulseManager = new PulseManager(this);
    /**
     * Non-null only while a connected link is open. close clears it, which lets connect() start
     * again.
     */
    private volatile Link mLink;
    /**
     * mConnecting and mConnectCancelled are guarded by this object's lock. mConnecting refuses a
     * second connect while doConnect runs, and mConnectCancelled records a disconnect that arrives
     * meanwhile.
     */
    private boolean mConnecting;
    private boolean mConnectCancelled;

    public ConnectionManagerImpl(ConnectionInfo connectionInfo) {
        mConnectionInfo = connectionInfo;
    }

    @Override
    public synchronized void connect() {
        if (mLink != null || mConnecting) {
            return;
        }
        mConnecting = true;
        mConnectCancelled = false;
        // Each attempt gets its own thread, so connect() returns at once, even on the broadcast
        // receiver's thread.
        Thread thread = new Thread(this::doConnect, "socket-connect");
        thread.setDaemon(true);
        thread.start();
    }

    private void doConnect() {
        Socket socket = new Socket();
        Link link;
        try {
            // The timeout is in ms: the default 3 becomes 3000.
            socket.connect(new InetSocketAddress(mConnectionInfo.getIp(), mConnectionInfo.getPort()),
                    mOptions.getConnectTimeoutSecond() * 1000);
            socket.setTcpNoDelay(true);
            link = new Link(socket);
        } catch (Exception e) {
            // mConnecting is cleared before the failure callback is queued, so a listener that
            // calls connect() from it starts a fresh attempt.
            closeQuietly(socket);
            synchronized (this) {
                mConnecting = false;
            }
            dispatch(listener -> listener.onSocketConnectionFailed(mConnectionInfo,
                    IAction.ACTION_CONNECTION_FAILED, e));
            return;
        }
        synchronized (this) {
            mConnecting = false;
            // A disconnect() during the attempt set this flag. The new socket is closed without
            // any callback, so listeners hear of neither success nor disconnection.
            if (mConnectCancelled) {
                closeQuietly(socket);
                return;
            }
            mLink = link;
        }
        // Success is queued before the thread-start events of start(), so listeners see it first.
        dispatch(listener -> listener.onSocketConnectionSuccess(mConnectionInfo,
                IAction.ACTION_CONNECTION_SUCCESS));
        link.start();
    }

    @Override
    public void disconnect() {
        disconnect(null);
    }

    /**
     * While connecting there is no link yet, so the flag makes doConnect drop the socket it gets.
     * With neither a link nor an attempt, nothing happens and no event fires.
     */
    @Override
    public void disconnect(Exception e) {
        Link link;
        synchronized (this) {
            if (mConnecting) {
                mConnectCancelled = true;
            }
            link = mLink;
        }
        if (link != null) {
            link.close(e);
        }
    }

    @Override
    public boolean isConnect() {
        // Reads mLink once, so both checks see the same link. A link counts as disconnected as
        // soon as its flag flips, before mLink is cleared.
        Link link = mLink;
        return link != null && !link.closed.get();
    }

    @Override
    public IConnectionManager send(ISendable sendable) {
        Link link = mLink;
        // Frames sent with no link are dropped, not kept for the next link.
        if (link != null && sendable != null) {
            link.writeQueue.offer(sendable);
        }
        return this;
    }

    /**
     * Swaps the options and detaches a replaced reconnection manager so it stops scheduling. It
     * then attaches the new one, which registers it as a listener.
     */
    @Override
    public synchronized IConnectionManager option(OkSocketOptions options) {
        AbsReconnectionManager old = mOptions.getReconnectionManager();
        mOptions = options;
        AbsReconnectionManager reconnectionManager = options.getReconnectionManager();
        if (old != null && old != reconnectionManager) {
            old.detach();
        }
        if (reconnectionManager != null) {
            reconnectionManager.attach(this);
        }
        return this;
    }

    @Override
    public OkSocketOptions getOption() {
        return mOptions;
    }

    @Override
    public IConnectionManager registerReceiver(ISocketActionListener listener) {
        // Null is ignored and a listener already present is not added twice, so each event reaches
        // it once.
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        return this;
    }

    @Override
    public IConnectionManager unRegisterReceiver(ISocketActionListener listener) {
        mListeners.remove(listener);
        return this;
    }

    @Override
    public PulseManager getPulseManager() {
        return mPulseManager;
    }

    @Override
    public ConnectionInfo getRemoteConnectionInfo() {
        return mConnectionInfo;
    }

    /**
     * One listener call, so every event goes through the same loop and error handling in dispatch.
     */
    private interface Action {
        void call(ISocketActionListener listener);
    }

    /**
     * Queues the event and returns at once. The list is read when the task runs, and a listener
     * that throws is logged while the rest still get the event.
     */
    private void dispatch(Action action) {
        mActionExecutor.execute(() -> {
            for (ISocketActionListener listener : mListeners) {
                try {
                    action.call(listener);
                } catch (Throwable t) {
                    SLog.e("socket listener failed: " + t);
                }
            }
        });
    }

    /**
     * Close errors are ignored because the socket is discarded either way.
     */
    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * One connected socket with its two threads; closed once, by whichever side notices first.
     */
    private final class Link {
        final Socket socket;
        /**
         * Unbounded, so send never blocks; the write thread takes frames in order.
         */
        final BlockingQueue<ISendable> writeQueue = new LinkedBlockingQueue<>();
        /**
         * Only the first caller of close, whether the read, write or pulse side or disconnect,
         * gets past compareAndSet.
         */
        final AtomicBoolean closed = new AtomicBoolean();
        final Thread readThread = new Thread(this::readLoop, "socket-read");
        final Thread writeThread = new Thread(this::writeLoop, "socket-write");

        Link(Socket socket) {
            this.socket = socket;
            readThread.setDaemon(true);
            writeThread.setDaemon(true);
        }

        /**
         * Both start events are queued before the threads run, so anything the threads report
         * comes after them.
         */
        void start() {
            dispatch(listener -> listener.onSocketIOThreadStart(IAction.ACTION_WRITE_THREAD_START));
            dispatch(listener -> listener.onSocketIOThreadStart(IAction.ACTION_READ_THREAD_START));
            writeThread.start();
            readThread.start();
        }

        void close(Exception e) {
            if (!closed.compareAndSet(false, true)) {
                return;
            }
            synchronized (ConnectionManagerImpl.this) {
                // Clearing mLink under the lock lets connect() start a new link. The check keeps
                // close from clearing any link but this one.
                if (mLink == this) {
                    mLink = null;
                }
            }
            // Stops the pulse timer and resets the count, so no beat runs against a later link
            // until pulse() is called again.
            mPulseManager.dead();
            // Closing the socket makes the blocked read throw, and the read thread's own close
            // call then returns at compareAndSet. The write thread waits in take() instead, so it
            // needs the interrupt.
            closeQuietly(socket);
            writeThread.interrupt();
            // These events carry e, which is null for an asked-for disconnect. They queue behind
            // any frame events already waiting.
            dispatch(listener -> listener.onSocketIOThreadShutdown(IAction.ACTION_WRITE_THREAD_SHUTDOWN, e));
            dispatch(listener -> listener.onSocketIOThreadShutdown(IAction.ACTION_READ_THREAD_SHUTDOWN, e));
            dispatch(listener -> listener.onSocketDisconnection(mConnectionInfo,
                    IAction.ACTION_DISCONNECTION, e));
        }

        /**
         * Each frame is a header of the protocol's fixed length, then a body of the length the
         * header gives. Options are read again for every frame.
         */
        private void readLoop() {
            try {
                InputStream in = socket.getInputStream();
                while (!closed.get()) {
                    OkSocketOptions options = mOptions;
                    IReaderProtocol protocol = options.getReaderProtocol();
                    byte[] head = new byte[protocol.getHeaderLength()];
                    readFully(in, head, options.getReadPackageBytes());
                    int bodyLength = protocol.getBodyLength(head, options.getReadByteOrder());
                    // Rejects the length before allocating, so a bad header cannot request a huge
                    // buffer.
                    if (bodyLength < 0 || bodyLength > options.getMaxReadDataMB() * 1024 * 1024) {
                        throw new IOException("body length " + bodyLength + " out of range");
                    }
                    byte[] body = new byte[bodyLength];
                    readFully(in, body, options.getReadPackageBytes());
                    OriginalData data = new OriginalData();
                    data.setHeadBytes(head);
                    data.setBodyBytes(body);
                    // data is a new object per frame, so the queued lambda still holds its own
                    // frame after the loop moves on.
                    dispatch(listener -> listener.onSocketReadResponse(mConnectionInfo,
                            IAction.ACTION_READ_COMPLETE, data));
                }
            } catch (Exception e) {
                // Any failure, including EOF when the server closes, ends the link with a non-null
                // exception, so the reconnection manager reconnects.
                close(e);
            }
        }

        private void writeLoop() {
            try {
                OutputStream out = socket.getOutputStream();
                while (!closed.get()) {
                    // Blocks until a frame is queued; the interrupt from close ends the wait.
                    ISendable sendable = writeQueue.take();
                    byte[] bytes = sendable.parse();
                    // Re-read for each frame. 0 or less becomes 1 so the offset always advances.
                    int packageBytes = Math.max(1, mOptions.getWritePackageBytes());
                    for (int offset = 0; offset < bytes.length; offset += packageBytes) {
                        out.write(bytes, offset, Math.min(packageBytes, bytes.length - offset));
                    }
                    out.flush();
                    // Pulse frames raise onPulseSend instead of a write-complete event, so
                    // listeners can tell them apart.
                    if (sendable instanceof IPulseSendable) {
                        dispatch(listener -> listener.onPulseSend(mConnectionInfo, (IPulseSendable) sendable));
                    } else {
                        dispatch(listener -> listener.onSocketWriteResponse(mConnectionInfo,
                                IAction.ACTION_WRITE_COMPLETE, sendable));
                    }
                }
            } catch (InterruptedException ignored) {
            } catch (Exception e) {
                // Write errors close the link with the exception. The interrupt from close is
                // caught above and ends the loop without a second close.
                close(e);
            }
        }

        /**
         * Loops because read may return fewer bytes than asked, and -1 before the buffer is full
         * means the stream ended mid-frame. A 0-length body returns at once without reading.
         */
        private void readFully(InputStream in, byte[] buffer, int packageBytes) throws IOException {
            int chunk = Math.max(1, packageBytes);
            int offset = 0;
            while (offset < buffer.length) {
                int count = in.read(buffer, offset, Math.min(chunk, buffer.length - offset));
                if (count < 0) {
                    throw new EOFException("the server closed the connection");
                }
                offset += count;
            }
        }
    }
}
