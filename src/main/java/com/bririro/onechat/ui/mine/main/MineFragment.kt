/*
 * Builds the user's profile screen: initView wires each row or button to an activity launch or to
 * an account or environment action, and observe fills the header and membership card from two
 * LiveData sources. User info comes from this fragment's own view model, refreshed through
 * initData. Account details come from a view model shared with the host activity. The membership
 * card reads UserManager flags when each account update arrives, so what it shows depends on those
 * flags at that moment.
 */
package com.bririro.onechat.ui.mine.main

import logging.NoOpResetter
import android.annotation.SuppressLint
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.valralix.base.common.BaseVmFragment
import com.valralix.base.ktx.loadImage
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.click
import com.valralix.base.utils.format
import com.valralix.base.utils.parseDateAuto
import com.valralix.base.utils.repeatOnResume
import com.bririro.onechat.base.Config
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.main.MainViewModel
import com.bririro.onechat.ui.mine.AboutActivity
import com.bririro.onechat.ui.mine.SettingActivity
import com.bririro.onechat.ui.mine.bind.BindPhoneActivity
import com.bririro.onechat.ui.mine.coin.MyCoinActivity
import com.bririro.onechat.ui.mine.edit.EditProfileActivity
import com.bririro.onechat.ui.mine.feedback.FeedbackActivity
import com.bririro.onechat.ui.mine.membership.MembershipCenterActivity
import com.bririro.onechat.ui.test.DebugActivity
import com.dallavia.onechat.databinding.FragmentMineBinding

class MineFragment : BaseVmFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Scoped to the host activity through ownerProducer, so this is the same MainViewModel
     * instance the activity holds, not a copy owned by this fragment.
     */
    private val activityViewModel: MainViewModel by viewModels(ownerProducer = ::requireActivity)

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun initView() {
        vb.llAbout.click {
            startActivity(Intent(requireActivity(), AboutActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        // One handler covers both the avatar and the edit icon.
        listOf(vb.ivHead, vb.ivEdit).click {
            startActivity(Intent(requireActivity(), EditProfileActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        vb.btnQa.click {
            // Does nothing when already in QA; otherwise it logs out and stores 0 under
            // "env_config".
            if (Config.isQA()) return@click
            NoOpResetter.logger.i("test")
            UserManager.logout()
            SpUtil.putInt("env_config", 0)
        }
        vb.btnRelease.click {
            // The counterpart of the QA button: it acts only when Config.isQA() is true and stores
            // 1.
            if (!Config.isQA()) return@click
            UserManager.logout()
            SpUtil.putInt("env_config", 1)
        }
        vb.llMyCoins.click {
            startActivity(Intent(requireActivity(), MyCoinActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        vb.llPhoneBinding.click {
            startActivity(Intent(requireActivity(), BindPhoneActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        vb.llFeedback.click {
            startActivity(Intent(requireActivity(), FeedbackActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        vb.conVip.click {
            // onlyVip picks the destination: flagged users go to the membership center, others to
            // UserManager.startVipActivity().
            if (UserManager.onlyVip) {
                startActivity(Intent(requireActivity(), MembershipCenterActivity::class.java).apply {
                    putExtras(bundleOf())
                })
            } else {
                UserManager.startVipActivity()
            }
        }
        vb.btnReset.click {
            // Both values are read before logout so the code below uses what was in effect before
            // that call.
            val deviceId = RequestConst.deviceId
            val qa = Config.isQA()
            UserManager.logout()
            RequestConst.deviceId = ""
            // Store the device id again with a fresh timestamp suffix
            if (!deviceId.isNullOrEmpty()) {
                // Only the part before the first underscore is kept, so "abc_123" and "abc_1_2"
                // both become "abc_" plus the current millis, and "abc" becomes "abc_" plus the
                // millis. A null or empty id writes nothing under "deviceId", though
                // RequestConst.deviceId is still cleared.
                if (deviceId.contains("_")) {
                    val baseDeviceId = deviceId.split("_")[0]
                    val timestamp = System.currentTimeMillis()
                    val newDeviceId = "${baseDeviceId}_$timestamp"
                    SpUtil.putString("deviceId", newDeviceId)
                } else {
                    val timestamp = System.currentTimeMillis()
                    val newDeviceId = "${deviceId}_$timestamp"
                    SpUtil.putString("deviceId", newDeviceId)
                }
            }
            // Writes back the environment read before logout: 0 if it was QA, 1 otherwise.
            if (qa) {
                SpUtil.putInt("env_config", 0)
            } else {
                SpUtil.putInt("env_config", 1)
            }
        }
        vb.btnCheck.click {
            startActivity(Intent(requireActivity(), DebugActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
        vb.llSetting.click {
            startActivity(Intent(requireActivity(), SettingActivity::class.java).apply {
                putExtras(bundleOf())
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun observe() {
        // The value may be null; the ID line then reads "ID: null" because the template prints
        // null as text.
        viewModel.userInfoLiveData.observe(this) {
            vb.ivHead.loadImage(
                this,
                url = it?.headImg
            )
            vb.tvUserName.text = it?.nickname
            vb.tvId.text = "ID: ${it?.id}"
        }
        activityViewModel.userAccountDetailLiveData.observe(this) {
            // A null vipExpire leaves time null, which shows as "Due Date: null" for onlyVip
            // users.
            val expireDate = it.vipExpire?.parseDateAuto()
            val time = expireDate?.format("yyyy.MM.dd")
            if (UserManager.onlyVip) {
                vb.tvTime.text = "Due Date: $time"
                vb.ivGuan1.isVisible = true
            } else {
                vb.tvTime.text = "Enjoy 7 privileges"
                vb.ivGuan1.isVisible = false
            }
            // These rows follow isVip, a different flag from the onlyVip check used for the crown
            // and the date.
            vb.llPhoneBinding.isVisible = UserManager.isVip
            vb.llMyCoins.isVisible = UserManager.isVip
        }
    }

    override fun initData() {
        // The user request runs inside repeatOnResume instead of being made directly once during
        // setup.
        repeatOnResume(this) {
            viewModel.requestUser()
        }
    }
}
