/*
 * Wraps one shared OkHttpClient that streams a URL's body into a file and reports progress,
 * success or failure through OnDownloadListener. download enqueues an asynchronous call. The
 * OkHttp callback writes the body in 2048-byte chunks into saveDir, under the name from
 * DownFileHelper.getNameFromUrl, and notifies the listener from that callback thread. On failure
 * the listener receives the file name rather than the URL.
 */
package com.bririro.onechat.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    private final OkHttpClient okHttpClient;

    private DownloadUtil() {
        // Connect, read and write timeouts are 60 minutes each, so large files over slow links are
        // not cut off early by OkHttp.
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.MINUTES)
                .readTimeout(60, TimeUnit.MINUTES)
                .writeTimeout(60, TimeUnit.MINUTES)
                .build();
    }

    /**
     * 单例模式获取DownloadUtil
     */
    public static DownloadUtil get() {
        return DownloadUtilHolder.getInstance();
    }

    /**
     * The holder class is loaded only on the first get(), so the single instance is created lazily
     * and safely across threads through JVM class initialisation.
     */
    public static class DownloadUtilHolder{
        private static final DownloadUtil INSTANCE= new DownloadUtil();
        private DownloadUtilHolder(){}
        public static DownloadUtil getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Creates saveDir with its parents and returns its absolute path. When mkdirs returns false,
     * for example because the directory already exists, createNewFile is called; it does nothing
     * if the path already exists.
     */
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile;
        if (!(downloadFile = new File(saveDir)).mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    public void download( final String url, final String saveDir,final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // A null directory returns silently, before any call is sent and without notifying the
        // listener.
        if (saveDir == null){
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (listener != null) {
                    listener.onDownloadFailed(DownFileHelper.getNameFromUrl(url));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;

                File file = null;
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an exception, so it takes the same failure
                    // path as a read error.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected response code " + response.code());
                    }
                    String dirPath = isExistDir(saveDir);
                    long total = response.body().contentLength();
                    file = new File(dirPath, DownFileHelper.getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percentage of bytes received, e.g. 1024 of 4096 bytes gives 25. When the
                        // server sends no length, contentLength is -1 and the check below
                        // suppresses progress.
                        int progress = (int) (sum * 1.0f / total * 100);
                        if (listener != null && total > 0) {
                            listener.onDownloading(progress);
                        }
                    }
                    fos.flush();
                    // Success is reported before the streams are closed in finally, although the
                    // data has already been flushed.
                    if (listener != null) {
                        listener.onDownloadSuccess(file.getAbsolutePath());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (listener!=null) {
                        listener.onDownloadFailed(DownFileHelper.getNameFromUrl(url));
                    }
                    // Only a file that was opened is removed; a failure before that point leaves
                    // nothing to delete.
                    if (file != null) {
                        AttachmentStore.delete(file.getAbsolutePath());
                    }
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                        }
                    }
                }
            }
        });
    }


    public interface OnDownloadListener {

        void onDownloadSuccess(String path);

        void onDownloading(int progress);

        void onDownloadFailed(String url);
    }

    /**
     * Cancels every queued and running call on the shared client; those calls then end in
     * onFailure or the catch block and report failure.
     */
    public void cancelAll() {
        okHttpClient.dispatcher().cancelAll();
    }

}
