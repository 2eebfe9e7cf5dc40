/*
 * Downloads effect and media files into the app's external files directory and tracks which ones
 * are complete. downAnimFile starts a download unless its URL is already in the shared
 * loadingEffect set, then runs a DownLoadTask on a background thread; the task checks the URL and
 * hands it to DownloadUtil. On success the URL is dropped from the set and a boolean keyed by the
 * URL is saved in SPUtils. getFileByUrl later needs both that flag and a non-empty file named
 * after the URL's last path segment.
 */
package com.bririro.onechat.utils;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPUtils;
import com.ralneria.core.common.utils.ThreadUtils;
import com.bririro.onechat.base.YApp;

import java.io.File;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class DownFileHelper {

    /**
     * URLs with a download in flight. The synchronized downAnimFile methods check and add entries
     * under the class lock, while download callbacks remove them from other threads, so the set
     * has to be concurrent.
     */
    private static Set<String> loadingEffect = new CopyOnWriteArraySet<>();

    public static final String WEBP = "webp";
    public static final String SVGA = "svga";
    public static final String VIDEO = "Video";
    public static final String MP4 = "mp4";
    public static final String MP3 = "mp3";
    public static final String lic = "lic";

    public static final String TAG = "DownGiftHelper";

    /**
     * A URL is queued only when it is not already in flight and the external files directory is
     * available; otherwise the call does nothing and reports nothing.
     */
    public static synchronized void downAnimFile(String downLoadUrl){
        if (!loadingEffect.contains(downLoadUrl)){
            String path = getDestPath(null);
            if (!TextUtils.isEmpty(path)){
                loadingEffect.add(downLoadUrl);
                ThreadUtils.runOnBackThread(new DownLoadTask(downLoadUrl,path));
            }
        }
    }

    /**
     * Works like the one-argument form, but the listener gets success and failure on the UI thread
     * and progress on the download's callback thread.
     */
    public static synchronized void downAnimFile(String downLoadUrl,FileDownLoadListener fileDownLoadListener){
        if (!loadingEffect.contains(downLoadUrl)){
            String path = getDestPath(null);
            if (!TextUtils.isEmpty(path)){
                loadingEffect.add(downLoadUrl);
                ThreadUtils.runOnBackThread(new DownLoadTask(downLoadUrl,path,fileDownLoadListener));
            }
        }
    }

    /**
     * Returns the external files directory with a trailing separator, or null when that storage is
     * unavailable; every download goes into this one flat directory.
     */
    public static String getDestPath(String url) {
        File file = YApp.application.getApplicationContext().getExternalFilesDir("");
        if (file != null) {
            return file.getAbsolutePath() + File.separator;
        } else {
            return null;
        }
    }

    public static Set getLoadingEffect() {
        return loadingEffect;
    }

    /**
     * Returns the local file only when it exists, is non-empty and has its completion flag set, so
     * a file left by an unfinished download yields null.
     */
    public static File getFileByUrl(String url) {
        String path = getDestPath(url);
        if (path != null){
            File file = new File(path, getNameFromUrl(url));
            if (file.exists()&& file.length()>0 &&fileHadDownFinish(url)){
                return file;
            }
        }

        return null;
    }

    /**
     * Reads the flag written after a successful download; an empty or null URL counts as not
     * finished.
     */
    public static boolean fileHadDownFinish(String url) {
        if (TextUtils.isEmpty(url)){
            return false;
        }
        return SPUtils.getInstance().getBoolean(url,false);
    }

    /**
     * Takes everything after the last slash, so x/y/gift.svga gives gift.svga. With no slash,
     * lastIndexOf returns -1 and the whole string is kept. URLs that share a last segment map to
     * the same local file.
     */
    @NonNull
    public static String getNameFromUrl(String url) {
        return TextUtils.isEmpty(url)?"":url.substring(url.lastIndexOf("/") + 1);
    }



    /**
     * Accepts only URLs that start with http and end with the webp, svga, lic, mp4 or mp3 suffix.
     * The match is case-sensitive and tests the end of the whole string, so a query string after
     * the extension is rejected.
     */
    public static boolean checkEffectValid(String downLoadUrl) {
        if (TextUtils.isEmpty(downLoadUrl)){
            return false;
        }

        if (!(downLoadUrl.startsWith("http")||downLoadUrl.startsWith("https"))){
            return false;
        }

        if (downLoadUrl.endsWith(WEBP)){
            return true;
        }

        if (downLoadUrl.endsWith(SVGA)){
            return true;
        }

        if (downLoadUrl.endsWith(lic)){
            return true;
        }

        if (downLoadUrl.endsWith(MP4)){
            return true;
        }

        if (downLoadUrl.endsWith(MP3)){
            return true;
        }

        return false;

    }

    public static class DownLoadTask implements Runnable{

        private String downloadUrl;
        private String savePath;

        public DownLoadTask(String downloadUrl, String savePath) {
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
        }

        public DownLoadTask(String downloadUrl, String savePath, FileDownLoadListener fileDownLoadListener) {
            this.downloadUrl = downloadUrl;
            this.savePath = savePath;
            this.fileDownLoadListener = fileDownLoadListener;
        }

        private FileDownLoadListener fileDownLoadListener;
        @Override
        public void run() {
            // An invalid URL returns without sending a request or calling the listener.
            if (checkEffectValid(downloadUrl)) {
                DownloadUtil.get().download(downloadUrl, savePath, new DownloadUtil.OnDownloadListener() {

                    @Override
                    public void onDownloadSuccess(String path) {
                        // Removing the URL lets a later downAnimFile download it again; the flag
                        // written next is what makes getFileByUrl accept the file.
                        loadingEffect.remove(downloadUrl);
                        SPUtils.getInstance().put(downloadUrl,true);
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fileDownLoadListener != null){
                                    fileDownLoadListener.onDownloadSuccess();
                                }
                            }
                        });
                    }

                    @Override
                    public void onDownloading(int progress) {
                        if (fileDownLoadListener != null){
                            fileDownLoadListener.onDownloading(progress);
                        }
                    }

                    @Override
                    public void onDownloadFailed(String url) {
                        loadingEffect.remove(downloadUrl);
                        Log.e("DownFile",downloadUrl +" downFile loading  fail");
                        // Deletes the partly written file at the same directory and name
                        // DownloadUtil wrote to, so no truncated file stays under the expected
                        // name.
                        AttachmentStore.delete(getDestPath(null) +getNameFromUrl(downloadUrl));
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (fileDownLoadListener != null){
                                    fileDownLoadListener.onFail();
                                }
                            }
                        });
                    }
                });
            }else{
                return;
            }
        }
    }

    /**
     * Callbacks passed to downAnimFile. Success and failure arrive on the UI thread, while
     * progress percentages arrive directly on the network callback thread.
     */
    public interface FileDownLoadListener{
        void onDownloadSuccess();
        void onDownloading(int progress);
        void onFail();
    }
}
