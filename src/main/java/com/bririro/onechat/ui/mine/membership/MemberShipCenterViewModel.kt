/*
 * Loads the current user's account detail with a loading indicator and publishes it through
 * userAccountDetailLiveData for the membership screen to observe.
 */
package com.bririro.onechat.ui.mine.membership

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserAccount

class MemberShipCenterViewModel : BaseViewModel() {

    val userAccountDetailLiveData = MutableLiveData<UserAccount>()

    fun getCurrentUserAccountDetail() {
        launch({
            // The value arrives through UserManager's callback, so the LiveData is set only when
            // that callback runs.
            UserManager.getUserAccountDetail {
                userAccountDetailLiveData.value = it
            }
        }, showLoading = true)
    }
}
