// Starts the stand-ins for the app's servers on this machine and joins them as the real services are joined.
package com.bririro.onechat.stub;

import com.bririro.onechat.net.RequestConst;

import io.rong.imlib.IMStub;

import java.io.Closeable;
import java.io.IOException;

/**
 * The backend stand-in on a free port (UrlConst pointed at it; one for all users of a class loader), the socket stand-in on the port that
 * SocketClientManager uses, signing in users with the backend's login tokens and carrying its pushes,
 * and the IM stand-in accepting the IM tokens that the backend issues. Used by the script runner and the tests.
 */
public final class StandIns implements Closeable {
    public final BackendStub backend;
    public final SocketStubServer socket;

    private StandIns(BackendStub backend, SocketStubServer socket) {
        this.backend = backend;
        this.socket = socket;
    }

    public static StandIns start() throws IOException {
        RequestConst app = RequestConst.INSTANCE;
        BackendStub backend = BackendStub.shared(app.getPACKAGE_APP_ID(), app.getLOGIN_APP_SECRET(), app.getAnchorAppId());
        SocketStubServer socket = new SocketStubServer().setTokenValidator(backend::isLoginToken).start();
        backend.setPusher(socket::push);
        IMStub.setTokenValidator(backend::isImToken);
        return new StandIns(backend, socket);
    }

    /** The backend stays up for the class loader: the app's HTTP client keeps the address it read first. */
    @Override
    public void close() {
        socket.close();
        IMStub.reset();
    }
}
