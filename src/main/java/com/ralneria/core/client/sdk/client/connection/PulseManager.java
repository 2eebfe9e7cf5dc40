// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.client.sdk.client.connection;

import com.ralneria.core.core.iocore.interfaces.IPulseSendable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Sends the pulse frame every pulse frequency ms from pulse() on. Each beat counts one more
 * unanswered pulse and feed() sets the count back to 0; a beat that finds more than
 * pulseFeedLoseTimes unanswered drops the link.
 */
public class PulseManager {
    private final IConnectionManager mManager;
    private volatile IPulseSendable mSendable;
    private final AtomicInteger mLoseTimes = new AtomicInteger();
    private ScheduledExecutorService mTimer;

    PulseManager(IConnectionManager manager) {
        mManager = manager;
    }

    public synchronized PulseManager setPulseSendable(IPulseSendable sendable) {
        mSendable = sendable;
        return this;
    }

    public IPulseSendable getPulseSendable() {
        return mSendable;
    }

    public synchronized void pulse() {
        dead();
        if (mSendable == null) {
            return;
        }
        mTimer = Executors.newSingleThreadScheduledExecutor(runnable -> {
            Thread thread = new Thread(runnable, "socket-pulse");
            thread.setDaemon(true);
            return thread;
        });
        mTimer.scheduleAtFixedRate(this::beat, 0, mManager.getOption().getPulseFrequency(),
                TimeUnit.MILLISECONDS);
    }

    public synchronized void dead() {
        if (mTimer != null) {
            mTimer.shutdownNow();
            mTimer = null;
        }
        mLoseTimes.set(0);
    }

    public void feed() {
        mLoseTimes.set(0);
    }

    public int getPulseLoseTimes() {
        return mLoseTimes.get();
    }

    private void beat() {
        int maxLoseTimes = mManager.getOption().getPulseFeedLoseTimes();
        if (maxLoseTimes >= 0 && mLoseTimes.incrementAndGet() > maxLoseTimes) {
            mManager.disconnect(new Exception("pulse not fed " + maxLoseTimes + " times in a row"));
            return;
        }
        IPulseSendable sendable = mSendable;
        if (sendable != null) {
            mManager.send(sendable);
        }
    }
}
