// A small replacement for the renamed socket client core (com.ralneria.core), written from its callers in this project.
package com.ralneria.core.common.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadUtils {
    private static final ExecutorService sBackExecutor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "socket-back");
        thread.setDaemon(true);
        return thread;
    });
    private static volatile Handler sUiHandler;

    public static void runOnBackThread(Runnable runnable) {
        sBackExecutor.execute(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        if (sUiHandler == null) {
            sUiHandler = new Handler(Looper.getMainLooper());
        }
        sUiHandler.post(runnable);
    }
}
