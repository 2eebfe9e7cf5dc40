package com.bririro.onechat.ui.test

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A tile of the video test layout that holds one local or remote video view.
 */
class VideoReportLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr)
