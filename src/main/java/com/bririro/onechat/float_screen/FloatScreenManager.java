/*
 * Queues incoming banners and shows them one at a time through a singleton. The queue head is the
 * banner on screen: it stays queued while shown and is removed only when its ComFloatData callback
 * runs. The callback then shows the new head, so one chain of callbacks drains the queue.
 */
package com.bririro.onechat.float_screen;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FloatScreenManager {

    public static final String TAG = "FloatScreenManager";

    private BlockingQueue<ComFloatData> comFloatQueue = new LinkedBlockingQueue<ComFloatData>();
    /**
     * Caps the queue at MAX_SIZE * 5, which is 150 entries; beans that arrive while it is full are
     * dropped.
     */
    private int MAX_SIZE = 30;

    private FloatScreenManager() {

    }

    public static FloatScreenManager getInstance() {
        return FloatScreenManagerHolder.getInstance2();
    }


    private synchronized void showComFloat(final ComFloatData comFloatData) {
        if (comFloatData != null && !comFloatData.isShowedCom) {
            comFloatData.showScreen(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Polling removes the banner that just finished; a null peek ends the
                        // chain, because showComFloat ignores null.
                        comFloatData.isShowedCom = false;
                        comFloatQueue.poll();
                        ComFloatData beanNext = (ComFloatData) comFloatQueue.peek();

                        showComFloat(beanNext);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

    }

    public synchronized void addComFloat2Queue(List<ComFloatBean> beans) {

        try {
            // Measured before adding: a chain is started only from an empty queue, since a running
            // chain reaches the new entries on its own.
            boolean canShow = comFloatQueue.size() == 0;
            if (beans != null && beans.size() > 0) {
                for (ComFloatBean bean : beans) {
                    if (comFloatQueue.size() < MAX_SIZE * 5) {
                        comFloatQueue.put(new ComFloatData(bean));
                    }
                }
            }

            if (canShow) {
                ComFloatData beanOne = comFloatQueue.peek();
                if (beanOne != null) {
                    showComFloat(beanOne);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }

    public static final class FloatScreenManagerHolder {

        /**
         * Created when the holder class is first initialised, which happens on the first
         * getInstance call.
         */
        private static FloatScreenManager INSTANCE = new FloatScreenManager();

        private FloatScreenManagerHolder() {
        }


        public static FloatScreenManager getInstance2() {
            return INSTANCE;
        }

    }
}
