package com.bririro.onechat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.setMargins
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.getDp
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Goods
import com.dallavia.onechat.R
import com.dallavia.onechat.databinding.ViewPopupGiftBinding

/**
 * Shows a gift notice with the current user's avatar, the gift image and a count. It runs its own
 * timeline once attached: it slides in from the left over 1 s, waits 1 s, fades out over 3 s and
 * then removes itself from its parent. This takes about 5 s in total. Call init before or after
 * adding the view to set its content.
 */
class PopupGiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated children directly to this layout.
     */
    private val vb = ViewPopupGiftBinding.inflate(LayoutInflater.from(context), this)

    init {

        // These ConstraintLayout params, with a 2 dp margin on every side, are what an addView
        // call without explicit params uses.
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(2.getDp())
        }
        setPadding(0, 0, 10.getDp(), 0)
        setBackgroundResource(R.drawable.bg_black_gradient)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view starts 200 dp to the left of its laid-out spot and slides to 0.
        translationX = -200.getDp().toFloat()
        animate().translationX(0f)
            .setDuration(1000)
            .withEndAction { fadeOut(this) }
            .start()
    }

    fun init(goods: Goods, count: Int = 1) {
        // The avatar always comes from the logged-in user in UserManager, not from goods.
        vb.ivHead.loadImage(context = context, url = UserManager.userInfo?.headImg)
        vb.tvGiftName.text = "Send ${goods.title}"
        vb.ivGift.loadImage(context = context, url = goods.url)
        vb.tvCount.text = count.toString()
    }

    companion object {

        /**
         * This chains on the view's own animator, so the fade starts only after the slide-in has
         * ended.
         */
        private fun fadeOut(view: PopupGiftView) {
            view.animate().alpha(0f)
                .setStartDelay(1000)
                .setDuration(3000)
                .withEndAction {
                    removeFromParent(view)
                }.start()
        }

        /**
         * When the fade ends, the view must still be inside a ViewGroup for this cast and removal
         * to work.
         */
        private fun removeFromParent(view: PopupGiftView) {
            (view.parent as ViewGroup).removeView(view)
        }
    }
}
