/*
 * Checks that fixed numeric layout, view and style ids resolve to the intended resources in the
 * running app. The layout number must be named dialog_input and must inflate. The two view numbers
 * must find an EditText and a MaterialButton inside it. Comparing a literal with R ties the two
 * together, so a shift on either side fails here.
 */
package com.dallavia.onechat

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.EditText
import com.google.android.material.button.MaterialButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = android.app.Application::class)
class PinnedResourcesTest {
    /** The numbers are the given ones of R$layout.java, R$id.java and R$style.java, which aapt's ids are pinned to. */
    @Test
    fun layoutInflatesByItsGivenIdWithItsViewsFoundByTheGivenIds() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("dialog_input", app.resources.getResourceEntryName(2131558528))
        val context = ContextThemeWrapper(app, R.style.Theme_Yako)
        // Inflating by the literal rather than R.layout shows the number is usable on its own.
        val root = LayoutInflater.from(context).inflate(2131558528, null)
        assertTrue(root.findViewById<android.view.View>(2131362184) is EditText)
        assertTrue(root.findViewById<android.view.View>(2131361989) is MaterialButton)
        assertEquals(R.id.et_input, 2131362184)
    }
}
