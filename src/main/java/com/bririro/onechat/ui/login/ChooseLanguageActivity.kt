/*
 * Lets the user pick an app language from KeyConst.getLanguages() and returns the choice. The
 * launcher passes a button label as the "action" extra. init preselects the saved language and
 * lists every language in an inline adapter that ticks the one equal to checkedLanguage; a row
 * click moves the selection and redraws. The start button asks LoginViewModel.updateLanguage to
 * apply the code and, in its callback, finishes with the chosen Language, which
 * ChooseLanguageLauncher reads back.
 */
package com.bririro.onechat.ui.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.finishWithResult
import com.valralix.base.ktx.intentExtra
import com.valralix.base.utils.click
import com.bririro.onechat.base.KeyConst
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Language
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ActivityChooseLanguageBinding
import com.dallavia.onechat.databinding.ItemLanguageBinding

class ChooseLanguageActivity : BaseVmActivity<LoginViewModel,ActivityChooseLanguageBinding>() {

    /**
     * Shared by the row binder, the click listener and the start button.
     */
    private var checkedLanguage: Language? = null
    /**
     * Read from the "action" extra written by createIntent.
     */
    private val action by intentExtra<String>()

    @SuppressLint("NotifyDataSetChanged")
    override fun init(savedInstanceState: Bundle?) {
        vb.btnStart.text = action

        // Preselect the user's saved language. If nothing matches, or there is no user, fall back
        // to the first entry, so KeyConst.getLanguages() must not be empty.
        checkedLanguage = KeyConst.getLanguages().firstOrNull { it.code == UserManager.userInfo?.lang }
        if(checkedLanguage?.code.isNullOrEmpty()){
            checkedLanguage = KeyConst.getLanguages()[0]
        }

        // The adapter holds its own mutable copy of the language list.
        vb.rvLanguage.adapter = object : BaseQuickAdapter<Language, BaseDataBindingHolder<ItemLanguageBinding>>(R.layout.item_language,
            KeyConst.getLanguages().toMutableList()
        ){
            override fun convert(
                holder: BaseDataBindingHolder<ItemLanguageBinding>,
                item: Language
            ) {
                holder.dataBinding?.run {
                    tvLanguage.text = item.lang
                    // The comparison uses equals, since checkedLanguage came from a separate
                    // getLanguages() call.
                    chk.isChecked = item == checkedLanguage
                }
            }
        }.apply {
            setOnItemClickListener { adapter, _, position ->
                checkedLanguage = getItem(position)
                // A full refresh redraws both the previously ticked row and the new one.
                adapter.notifyDataSetChanged()
            }
        }

        vb.btnStart.click {
            // The screen only finishes inside this callback, so nothing is returned until
            // updateLanguage invokes it.
            viewModel.updateLanguage(this, checkedLanguage?.code){
                finishWithResult(this, "language" to checkedLanguage)
            }
        }

    }

    class ChooseLanguageLauncher : ActivityResultContract<String, Language?>() {
        override fun createIntent(context: Context, input: String): Intent {
            return Intent(context, ChooseLanguageActivity::class.java).apply {
                putExtra("action",input)
            }
        }
        /**
         * Null when the screen was cancelled or returned no intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Language? {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                return intent.getParcelableExtra("language")
            }
            return null
        }
    }

}
