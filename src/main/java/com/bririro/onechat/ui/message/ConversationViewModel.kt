/*
 * A view model that runs two background jobs: it removes chat conversations based on cached role
 * records, and it fetches an IM token to log the user in. Role records are kept as a JSON list
 * under "user_roles" in SpUtil's "user" store. Only ids missing from that cache are requested, in
 * a single batch, and they are added to it before the removal pass runs. A failed response throws
 * ApiException inside launch, so the steps after it are skipped.
 */
package com.bririro.onechat.ui.message

import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseViewModel
import com.valralix.base.ktx.lllog
import com.valralix.base.net.ApiException
import com.valralix.base.utils.SpUtil
import com.valralix.base.utils.int
import com.valralix.base.utils.requireNotNull
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.UserRole
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ConversationApi
import com.bririro.onechat.utils.IMUtils
import io.rong.imkit.conversationlist.model.BaseUiConversation
import retrofit2.create

class ConversationViewModel : BaseViewModel() {

    // Caches the roles of unknown conversation targets, then deletes conversations whose role has state 3
    fun preHandleConversations(conversations: List<BaseUiConversation>) {
        // Non-VIP users and empty lists return before any storage or network work.
        if (!UserManager.isVip) return
        if (conversations.isEmpty()) return
        launch {
            val result = SpUtil.getString("user_roles", null, "user")
            // A null parse result falls back to an empty mutable list, so every target except the
            // team id is requested.
            val roles = JSON.parseArray(result, UserRole::class.java)?.toMutableList() ?: mutableListOf()
            val allIds = roles.map { it.id }
            val needRequestIds = mutableListOf<Int>()
            conversations.forEach {
                // Targets "12","40","40" with only 12 cached give needRequestIds [40, 40], which
                // is sent as "40,40", because duplicates are not filtered.
                val roleId = it.conversationIdentifier.targetId.int
                if (!allIds.contains(roleId) && roleId.toString() != IMUtils.YAKO_TEAM_ID)
                    needRequestIds.add(roleId)
            }
            if (needRequestIds.isNotEmpty()) {
                val idsString = needRequestIds.joinToString(",")
                val response = HttpClient.retrofit.create<ConversationApi>().batchQueryRoleAndStateInfo(idsString)
                // Throwing here skips both the cache write and the deletion pass.
                if (response.isFail()) throw ApiException(response)
                roles.addAll(response.data.requireNotNull())
                // The merged list is written back, so later calls skip these ids.
                SpUtil.putList("user_roles", roles)
            }
            conversations.forEach {
                val roleId = it.conversationIdentifier.targetId.int
                // find returns the first match, so an id stored twice uses its earliest entry.
                val role = roles.find { it.id == roleId }
                if (role != null && role.state == 3) {
                    lllog("需要移出：$roleId")
                    IMUtils.deleteConversation(roleId)
                }
            }
        }
    }

    fun requestIMToken(onSuccess: () -> Unit) {
        launch {
            // With no logged-in user the job ends silently and onSuccess is never called.
            val user = UserManager.userInfo ?: return@launch
            val response =
                HttpClient.retrofit.create<ConversationApi>().getImToken(user.userId, user.nickname, user.headImg)
            if (response.isFail()) throw ApiException(response)
            // The payload is itself a JSON string whose imToken field goes to IMUtils.login
            // together with the callback.
            val data = JSON.parseObject(response.data.requireNotNull()).getString("imToken")
            IMUtils.login(data, onSuccess)
        }
    }


}
