/*
 * Tests DataBinderMapperImpl, both through DataBindingUtil and by direct calls. Inflating a layout
 * must give a binding that stays attached to its root view. The direct calls show how the mapper
 * checks a view's layout tag and how it looks up layout ids and BR names. The plain Application in
 * the config replaces the app's own application class, and the theme wrapper supplies the
 * attributes the layouts need.
 */
package com.dallavia.onechat

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.dallavia.onechat.databinding.ItemLanguageBinding
import com.dallavia.onechat.databinding.LayoutGiftPageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataBinderMapperTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Yako)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun itemLayoutInflatesThroughTheMapperAndKeepsItsBinding() {
        // attachToRoot is false, so the FrameLayout only provides layout params and the binding's
        // root is the inflated view itself.
        val binding = DataBindingUtil.inflate<ItemLanguageBinding>(inflater, R.layout.item_language, FrameLayout(context), false)
        binding.tvLanguage.text = "English"
        binding.chk.isChecked = true
        // The binding is stored on its root, so looking it up again returns the same object.
        assertSame(binding, DataBindingUtil.getBinding<ItemLanguageBinding>(binding.root))
        assertTrue(binding.chk.isChecked)

        // the gift page's root is its RecyclerView
        val page = LayoutGiftPageBinding.inflate(inflater, FrameLayout(context), false)
        assertSame(page.root, page.rvGifts)
    }

    @Test
    fun mapperRejectsViewsWithoutTheLayoutTag() {
        val mapper = DataBinderMapperImpl()
        val view = inflater.inflate(R.layout.item_game, FrameLayout(context), false)
        // The tag names a different layout than the id asked for, so the mapper throws
        // IllegalArgumentException naming both.
        view.tag = "layout/item_video_0"
        try {
            mapper.getDataBinder(null, view, R.layout.item_game)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for item_game is invalid. Received: layout/item_video_0", e.message)
        }
        // With no tag at all, the failure is a RuntimeException with its own message.
        view.tag = null
        try {
            mapper.getDataBinder(null, view, R.layout.item_game)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        // A layout the mapper does not handle gives null instead of an exception, even when the
        // tag is null.
        assertNull(mapper.getDataBinder(null, view, R.layout.activity_splash))
    }

    @Test
    fun mapperLooksUpLayoutTagsAndBrNames() {
        val mapper = DataBinderMapperImpl()
        assertEquals(R.layout.item_video_message, mapper.getLayoutId("layout/item_video_message_0"))
        // An unknown tag maps to 0, and so does a null tag.
        assertEquals(0, mapper.getLayoutId("layout/activity_splash_0"))
        assertEquals(0, mapper.getLayoutId(null))
        // BR id 0 is the "_all" entry, and id 1 has no name in this mapper.
        assertEquals("_all", mapper.convertBrIdToString(0))
        assertNull(mapper.convertBrIdToString(1))
    }
}
