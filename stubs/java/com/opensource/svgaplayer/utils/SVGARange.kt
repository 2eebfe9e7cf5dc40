// Stand-in for SVGAPlayer (com.opensource.svgaplayer.utils.SVGARange): a run of frames, from location for length frames.
package com.opensource.svgaplayer.utils

class SVGARange(val location: Int, val length: Int)
