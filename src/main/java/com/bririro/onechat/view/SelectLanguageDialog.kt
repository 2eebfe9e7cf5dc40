/*
 * Shows a bubble popup of single-choice language checkboxes attached to an anchor view. The
 * companion show configures XPopup and stores the preselected language and the callback on a new
 * dialog before showing it, so both are set before onCreate reads them. onCreate binds the layout,
 * ticks the box matching the default and routes every click through checkLanguage. checkLanguage
 * finds the matching Language, passes it to the callback and closes the popup after a short delay.
 */
package com.bririro.onechat.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import com.valralix.base.utils.getDp
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PopupInfo
import com.bririro.onechat.model.Language
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.DialogSelectLanguageBinding
import com.lxj.xpopup.XPopup

class SelectLanguageDialog(context: Context) : BubbleAttachPopupView(context) {

    private lateinit var vb: DialogSelectLanguageBinding

    /**
     * There are seven entries, and the first has a null first argument with the all_languages
     * label. They are matched to checkboxes by text, not by their position in this list.
     */
    val languages by lazy {
        listOf(
            Language(null, context.getString(R.string.all_languages)),
            Language("en", context.getString(R.string.english)),
            Language("hi", context.getString(R.string.hindi)),
            Language("ta", context.getString(R.string.tamil)),
            Language("ml", context.getString(R.string.malayalam)),
            Language("ar", context.getString(R.string.arabic)),
            Language("te", context.getString(R.string.telugu)),
        )
    }

    /**
     * This is lazy because it reads vb, so its first access must come after onCreate has bound the
     * layout, or the lateinit property throws.
     */
    private val checkboxes by lazy {
        listOf<CheckBox>(
            vb.chkAll,
            vb.chkEnglish,
            vb.chkHindi,
            vb.chkTamil,
            vb.chkMalayalam,
            vb.chkArabic,
            vb.chkTelugu,
        )
    }

    var onSelectLanguage: ((Language) -> Unit)? = null
    var default: Language? = null

    override fun onCreate() {
        super.onCreate()
        vb = DialogSelectLanguageBinding.bind(popupImplView)
        setBubbleBgColor(Color.WHITE)
        setBubbleShadowColor(Color.parseColor("#D9D9D9"))
        setBubbleShadowSize(5)
        checkboxes.forEach {
            // A box starts checked when its visible text equals the default's label (lang). With no
            // default, the "all languages" string is matched instead.
            val text = default?.lang.orEmpty().ifEmpty {
                context.getString(R.string.all_languages)
            }
            it.isChecked = it.text.toString() == text
            it.setOnClickListener { _ -> checkLanguage(it) }
        }
    }

    private fun checkLanguage(checkBox: CheckBox) {
        // Clearing every box and re-ticking the clicked one gives single-choice behaviour. It also
        // undoes the toggle that a click makes on a box that was already ticked.
        checkboxes.forEach { it.isChecked = false }
        checkBox.isChecked = true
        // Labels (lang) are compared with checkbox text. If nothing matches, the box stays ticked
        // but no callback fires and the popup stays open.
        val language = languages.find { it.lang == checkBox.text.toString() } ?: return
        onSelectLanguage?.invoke(language)
        // Dismissal happens 300 ms after the callback has run, and the popup is destroyed on
        // dismiss.
        delayDismiss(300)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_select_language

    companion object {
        fun show(
            context: Context,
            anchor: View,
            language: Language?,
            onSelectLanguage: ((Language) -> Unit)? = null,
        ) {
            val builder = XPopup.Builder(context)
            builder.dismissOnTouchOutside(true)
            builder.dismissOnBackPressed(true)
            builder.isDestroyOnDismiss(true)
            builder.popupInfo.apply {
                // attach the bubble to the anchor view
                atView = anchor
                hasShadowBg = true
                shadowBgColor = Color.parseColor("#B3000000")
                isRequestFocus = false
            }
            builder.isViewMode(true)
            builder.popupInfo.apply {
                // The bubble can span nearly the full screen width: if 20.getDp() gives 60 on a
                // display 1080 pixels wide, maxWidth is 1020.
                maxWidth = context.resources.displayMetrics.widthPixels - 20.getDp()
                borderRadius = 16.getDp().toFloat()
            }

            val dialog = SelectLanguageDialog(context).apply {
                this.default = language
                this.onSelectLanguage = onSelectLanguage
                this.popupInfo = builder.popupInfo
            }
            dialog.show()
        }
    }
}
