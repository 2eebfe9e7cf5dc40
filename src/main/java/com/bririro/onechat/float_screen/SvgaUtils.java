/*
 * Downloads an SVGA animation from a URL and plays it in the given SVGAImageView once decoding
 * completes. One parser, built on the application context, is created on first use and shared by
 * all calls. Decode errors are ignored, and a malformed URL or an OutOfMemoryError is caught.
 */
package com.bririro.onechat.float_screen;

import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.bririro.onechat.base.YApp;

import java.io.File;
import java.net.URL;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SvgaUtils {
    public static final String TAG = "SvgaUtils";
    /**
     * Created lazily on the first loadUrl call without synchronization, and reused afterwards.
     */
    private static SVGAParser svgaParser;

    public static void loadUrl(String url, final SVGAImageView imageView) {
        try {
            if (svgaParser == null) {
                svgaParser = new SVGAParser(YApp.application);
            }
            // new URL throws MalformedURLException for a bad string, which the catch below
            // handles. On completion, the decoded entity is wrapped in a drawable and playback
            // starts at once.
            svgaParser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setImageDrawable(drawable);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {

                }
            }, new SVGAParser.PlayCallback() {
                @Override
                public void onPlay(@NonNull List<? extends File> file) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError err){

        }
    }
}
