/*
 * Builds the game list from server config entries, showing cached configs first and then
 * refreshing from the network. The config key is chosen by UserManager.isRobotSpecial, so
 * observers can receive two emissions per request: cached, then fresh.
 */
package com.bririro.onechat.ui.game

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.valralix.base.common.BaseViewModel
import com.valralix.base.utils.SpUtil
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Config
import com.bririro.onechat.model.Game
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.CommonApi

class GameViewModel : BaseViewModel() {

    val gameListLiveData = MutableLiveData<List<Game>>()

    /**
     * Takes the first config whose key matches and parses its value as a JSON array of Game. A
     * missing key, unparsable JSON or a null parse result all give an empty list instead of an
     * error.
     */
    private fun getGameListByConfig(key: String, configs: List<Config>): List<Game> {
        val gamesJson = configs.firstOrNull { it.key == key }?.value
        return try {
            JSON.parseArray(gamesJson, Game::class.java) ?: emptyList()
        } catch (e: Throwable) {
            emptyList()
        }
    }

    fun requestGameList() {
        launch {
            val cacheConfigs = SpUtil.getList<Config>("configList", "user")
            if (UserManager.isRobotSpecial) {
                // An empty cache skips the early emission, so observers wait for the network
                // result.
                if (cacheConfigs.isNotEmpty())
                    gameListLiveData.value = getGameListByConfig("uri_game_under_review", cacheConfigs)

                val configs = requestApi<List<Config>>(HttpClient.getApiService<CommonApi>().getConfig())
                // Stored under configList so a later call can publish games before its request
                // returns.
                SpUtil.putList("configList", configs)
                gameListLiveData.value = getGameListByConfig("uri_game_under_review", configs)
            } else {
                // 拿到游戏列表
                if (cacheConfigs.isNotEmpty())
                    gameListLiveData.value = getGameListByConfig("url_game_list", cacheConfigs)

                val configs = requestApi<List<Config>>(HttpClient.getApiService<CommonApi>().getConfig())
                SpUtil.putList("configList", configs)
                gameListLiveData.value = getGameListByConfig("url_game_list", configs)
            }
        }
    }
}
