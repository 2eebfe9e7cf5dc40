/*
 * Loads images into an ImageView with Glide and skips the load when the view has no context or its
 * hosting Activity is destroyed or finishing. String URLs get OSS resize and webp parameters
 * appended before loading. The circle variants apply a CircleCrop, and the blur variant applies an
 * ImageTransform. The checked loaders swallow any exception, so a failed request leaves the view
 * as it was.
 */
package com.bririro.onechat.float_screen;

import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.widget.ImageView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import transform.ImageTransform;

public class ImageLoadUtils {

    /**
     * Returns true when the caller should skip loading: a null view, a null context, or an
     * AppCompatActivity or Activity context that is destroyed or finishing. AppCompatActivity is
     * tested first, though it is itself an Activity, so both branches behave alike. Any other
     * context, such as a wrapper or the application context, returns false and the load goes
     * ahead.
     */
    public static boolean checkNotNull(ImageView imageView){
        if (imageView == null || imageView.getContext() == null) return true;
        if (imageView.getContext() instanceof AppCompatActivity){
            AppCompatActivity activity = (AppCompatActivity) imageView.getContext();
            if (activity.isDestroyed() || activity.isFinishing()) return true;
            return activity.isFinishing();
        }else if (imageView.getContext() instanceof Activity){
            Activity activity = (Activity) imageView.getContext();
            if (activity.isDestroyed() || activity.isFinishing()) return true;
            return activity.isFinishing();
        }
        return false;
    }


    /**
     * Glide.with(imageView) scopes the request to the view, so Glide can drop it when the view or
     * its host goes away.
     */
    public static void loadCircleImage(ImageView imageView, String url) {
        if (checkNotNull(imageView)) return;
        try {
            Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }catch (Exception e){

        }

    }

    public static void loadImg(ImageView imageView, String url) {
        if (checkNotNull(imageView)) return;
        try {
            // A null URL stops here, before withOssResize would call contains on it and throw.
            if (url == null) return;
            // append OSS resize/webp parameters unless the url already has them
            url = withOssResize(url);
            Glide.with(imageView.getContext()).load(url).into(imageView);
        }catch (Exception e){

        }

    }




    /** Appends the OSS resize/webp parameters, as a query or after the url's own, unless the url has them. */
    private static String withOssResize(String url) {
        if (url.contains("x-oss-process")) return url;
        return url + (url.contains("?") ? "&" : "?") + "x-oss-process=image/resize,w_600/format,webp";
    }

    /**
     * Does its own Activity check instead of checkNotNull and has no try/catch, so a null view or
     * an exception thrown by Glide reaches the caller. When the context is not an Activity, the
     * load always proceeds.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void loadImgWitchBlur(ImageView imageView, String url) {
        if (url == null) return;
        Activity activity;
        if (imageView.getContext() instanceof Activity) {
            activity = (Activity) imageView.getContext();
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        url = withOssResize(url);
        ImageTransform imageTransform = new ImageTransform(30,1);
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.bitmapTransform(imageTransform)).into(imageView);
    }

    /**
     * Uri variant of the circle load. Unlike the String loaders, it appends no OSS parameters.
     */
    public static void loadCircleImage(ImageView imageView, Uri uri) {
        if (checkNotNull(imageView)) return;
        try {

            Glide.with(imageView).load(uri).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }catch (Exception e){

        }

    }

    /**
     * Loads the Uri as given, with no resize parameters and no null check on the Uri itself.
     */
    public static void loadImg(ImageView imageView, Uri uri) {
        if (checkNotNull(imageView)) return;
        try {

            Glide.with(imageView.getContext()).load(uri).into(imageView);
        }catch (Exception e){

        }

    }

    /**
     * Loads a resource id and crops it to a circle.
     */
    public static void loadCircleImage(ImageView imageView, int imgId) {
        if (checkNotNull(imageView)) return;
        try {
            Glide.with(imageView).load(imgId).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }catch (Exception e){

        }

    }





}
