// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGADynamicEntity): pictures that replace the movie's own, by key.
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGADynamicEntity {
    internal val dynamicImage = HashMap<String, Bitmap>()

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImage[forKey] = bitmap
    }

    fun clearDynamicObjects() {
        dynamicImage.clear()
    }
}
