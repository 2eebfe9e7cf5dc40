/*
 * Owns one Google Play BillingClient and serializes connecting it. createBillingClient builds the
 * client on the main thread, reports it and starts connecting, while executeServiceRequest posts a
 * request that runs once the client is ready. A shared block flag marks an attempt in progress,
 * and a request that arrives while it is set runs its failure callback instead of waiting.
 * Connection progress goes through an inner listener that forwards to an optional outer listener
 * set by registerConnectionListener. release ends the connection and resets the client, the
 * listener and the flag.
 */
package com.bririro.onechat.gp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;

class GoogleBillingClientHolder {

    private BillingClient billingClient;

    private GooglePaymentMgr.ConnectionListener outerConnectionListener;

    /**
     * Forwards each event to outerConnectionListener only when one is registered, so the
     * connection code can call it without null checks and the outer listener can be replaced or
     * cleared at any time.
     */
    private final GooglePaymentMgr.ConnectionListener connectionListener = new GooglePaymentMgr.ConnectionListener() {
        @Override
        public void onConnected(boolean success, String msg) {
            if (outerConnectionListener != null) {
                outerConnectionListener.onConnected(success, msg);
            }
        }

        @Override
        public void onDisconnected() {
            if (outerConnectionListener != null) {
                outerConnectionListener.onDisconnected();
            }
        }

        @Override
        public void onStartConnecting() {
            if (outerConnectionListener != null) {
                outerConnectionListener.onStartConnecting();
            }
        }
    };

    /**
     * True while a connect attempt or an immediate request is running; it is cleared when setup
     * finishes, on disconnect, after an immediate run and by release.
     */
    private boolean block = false;

    /**
     * Bound to the main looper, so posted requests and client creation run on the main thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    public GoogleBillingClientHolder() {
    }

    private Runnable startServiceConnection() {
        return startServiceConnection(null, null);
    }

    public void release() {
        // endConnection is called only on a ready client, but the reference is dropped either way,
        // so later requests get the no-op runnable.
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
        outerConnectionListener = null;
        block = false;
    }

    public interface BillingClientCreator {
        void onBillingClientCreated(BillingClient client);
    }

    private Runnable startServiceConnection(final Runnable executeOnSuccess, final Runnable executeOnFail) {
        // This null check runs when the runnable is built, on the caller's thread, not when it
        // later runs; with no client, neither callback is ever invoked.
        if (billingClient == null) {
            return new Runnable() {
                @Override
                public void run() {
                }
            };
        }
        return new Runnable() {
            @Override
            public void run() {
                // Example: two requests are posted back to back while disconnected; the first sets
                // block and starts connecting, and the second sees block and runs only its failure
                // callback.
                if (block) {
                    if (executeOnFail != null) {
                        executeOnFail.run();
                    }
                    return;
                }

                block = true;

                if (billingClient.isReady()) {
                    if (executeOnSuccess != null) {
                        executeOnSuccess.run();
                    }
                    block = false;
                    return;
                }

                connectionListener.onStartConnecting();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                        connectionListener.onDisconnected();
                        block = false;
                    }

                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // On OK the request runs before the listener gets onConnected(true); any
                        // other code skips both the request and its failure callback and reports
                        // the code as text.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            if (executeOnSuccess != null) {
                                executeOnSuccess.run();
                            }
                            connectionListener.onConnected(true, String.valueOf(billingResult.getResponseCode()));
                        } else {
                            connectionListener.onConnected(false, String.valueOf(billingResult.getResponseCode()));
                        }
                        block = false;
                    }
                });
            }
        };
    }

    /**
     * These static accessors expose the private fields to package code; setBlock changes the guard
     * directly, outside the connection runnable.
     */
    public static BillingClient getBillingClient(GoogleBillingClientHolder holder) {
        return holder.billingClient;
    }

    public static boolean isBlock(GoogleBillingClientHolder holder) {
        return holder.block;
    }

    public static GooglePaymentMgr.ConnectionListener getConnectionListener(GoogleBillingClientHolder holder) {
        return holder.connectionListener;
    }

    public static GooglePaymentMgr.ConnectionListener getOuterConnectionListener(GoogleBillingClientHolder holder) {
        return holder.outerConnectionListener;
    }

    public static void setBillingClient(GoogleBillingClientHolder holder, BillingClient billingClient) {
        holder.billingClient = billingClient;
    }

    private void executeOnMainThread(Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (runnable != null) {
                    runnable.run();
                }
            }
        });
    }

    public static void setBlock(GoogleBillingClientHolder holder, boolean block) {
        holder.block = block;
    }

    public static Runnable getServiceConnectionRunnable(GoogleBillingClientHolder holder) {
        return holder.startServiceConnection();
    }

    public void createBillingClient(final Context context, final PurchasesUpdatedListener purchasesUpdatedListener, final BillingClientCreator billingClientCreator) {
        executeOnMainThread(new Runnable() {
            @Override
            public void run() {
                GoogleBillingClientHolder.setBillingClient(GoogleBillingClientHolder.this, BillingClient.newBuilder(context)
                        .enablePendingPurchases()
                        .setListener(purchasesUpdatedListener)
                        .build());

                if (billingClientCreator != null) {
                    billingClientCreator.onBillingClientCreated(GoogleBillingClientHolder.getBillingClient(GoogleBillingClientHolder.this));
                }

                // Runs on the main thread right after the client is stored, with no success or
                // failure callback, to begin connecting.
                getServiceConnectionRunnable(GoogleBillingClientHolder.this).run();
            }
        });
    }

    public void executeServiceRequest(Runnable request, final Runnable failureRun) {
        executeOnMainThread(startServiceConnection(request, failureRun));
    }

    public void registerConnectionListener(GooglePaymentMgr.ConnectionListener listener) {
        outerConnectionListener = listener;
    }
}
