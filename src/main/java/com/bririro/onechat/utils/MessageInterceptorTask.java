/*
 * Runnable that sends one of two local replies for a context, chosen by mode at run time.
 */
package com.bririro.onechat.utils;

import android.content.Context;

public final class MessageInterceptorTask implements Runnable {
    public final int mode;

    public final Context context;

    public MessageInterceptorTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Context context = this.context;
        // Mode 0 sends the first reply; any other value, including negatives, sends the
        // report-complaints reply.
        switch (mode) {
            case 0:
                IMUtils$setMessageInterceptor$1.sendFirstReplyLocal(context);
                return;
            default:
                IMUtils$setMessageInterceptor$1.sendReportComplaintsReplyLocal(context);
                return;
        }
    }
}
