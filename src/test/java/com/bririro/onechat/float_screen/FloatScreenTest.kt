package com.bririro.onechat.float_screen

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dallavia.onechat.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Named like the app's main screen: banners show only on screens of that name. */
class MainActivity : AppCompatActivity()

@RunWith(RobolectricTestRunner::class)
class FloatScreenTest {

    private fun barrage(text: String) = ComFloatBean().apply {
        extraInfo = ComFlostBeanExtraInfoBean().apply {
            styleType = 1
            barrageDesc = text
        }
    }

    private fun barrages(activity: Activity): List<View> {
        val found = mutableListOf<View>()
        fun walk(view: View) {
            if (view is BarrageView) found.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return found
    }

    @Test
    fun aBarrageSlidesOverTheMainScreenOnlyAndTheQueueMovesOn() {
        val other = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FloatScreenManager.getInstance().addComFloat2Queue(listOf(barrage("first")))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(barrages(other).isEmpty())

        // Shown or not, the next banner comes 4 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        FloatScreenManager.getInstance().addComFloat2Queue(listOf(barrage("second")))
        shadowOf(Looper.getMainLooper()).idle()

        val shown = barrages(main)
        assertEquals(1, shown.size)
        assertEquals("second", shown[0].findViewById<TextView>(R.id.barrage_text).text.toString())
    }
}
