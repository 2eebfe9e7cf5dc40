// Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): a decoded SVGA movie — its size, frame rate,
// frame count and pictures. Sprites and audio are not kept.
package com.opensource.svgaplayer

import android.graphics.Bitmap

class SVGAVideoEntity internal constructor(
    val videoWidth: Double,
    val videoHeight: Double,
    val FPS: Int,
    val frames: Int,
    internal val imageMap: Map<String, Bitmap>,
) {
    var antiAlias = true
}
