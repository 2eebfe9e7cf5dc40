/*
 * Collects the string keys used across the app for saved values, broadcast-style actions and
 * intent extras, plus the Rong Cloud app key and the selectable language list. RONG_CLOUD_KEY is
 * fixed once, when the object is first touched, from Config.isQA(); since that returns false it
 * takes the second value. Everything is a constant except getLanguages, which needs the
 * application object to be ready before it is called.
 */
package com.bririro.onechat.base

import com.bririro.onechat.model.Language
import com.dallavia.onechat.R

/**
 * The string values, not the constant names, are what other code compares or stores, so renaming a
 * constant is harmless but changing a value breaks matching with anything already saved or sent.
 */
object KeyConst {
    /**
     * 融云AppKey，按是否测试服区分
     */
    val RONG_CLOUD_KEY = if (Config.isQA()) "YOUR_RONG_CLOUD_QA_APP_KEY" else "YOUR_RONG_CLOUD_APP_KEY"

    /**
     * Names are kept exactly as written; the value mirrors the constant name.
     */
    const val myCuntry = "myCuntry"
    const val adjust_network = "adjust_network"
    const val mylanguage = "mylanguage"
    const val gpdataInApp = "gpdataInApp"
    const val gpdataSub = "gpdataSub"
    /**
     * Plain http address of an SVGA animation used as a float-screen background.
     */
    const val SVGA_URL = "http://video.cdn.example/media/n20201014/float_screen_bg.svga"
    const val packageName = "com.dallavia.onechat"

    /*语言*/
    const val KEY_LANGUAGE = "language"


    /**
     * Two keys for the lucky VIP gift: one for its day count, one for whether it still needs
     * showing.
     */
    const val LUCKY_VIP_GIFT_VIP_DAYS = "LUCKY_VIP_GIFT_VIP_DAYS"
    const val LUCKY_VIP_GIFT_NEED_SHOW = "LUCKY_VIP_GIFT_NEED_SHOW"

    //用户账号
    const val KEY_USER_ACCOUNT = "UserAccount"

    //当前用户
    const val KEY_CURRENT_USER = "key_user"

    //用户
    const val KEY_USER = "User"

    //屏蔽的用户
    const val KEY_BLOCK_LIST = "key_block_list"

    const val KEY_USER_UID = "uid"

    //谷歌广告id
    const val KEY_Google_ADID = "googleAdId"

    //金币
    const val KEY_PAY_BEAN_NUM = "KEY_PAY_BEAN_NUM"

    //sar
    const val Key_SarNum = "Key_SarNum"


    //充值配置
    const val KEY_CONFIG_LIST = "configList"


    //ConFigID
    const val Key_Pay_ConFigID = "Key_Pay_ConFigID"
    /**
     * These two differ in case between constant name and value (Key_ versus KEY_), so match on the
     * value.
     */
    const val Key_SarCommentDialog_time = "Key_SarCommentDialog_time"
    const val Key_SarCommentDialog_had_score = "KEY_SarCommentDialog_had_score"

    const val KEY_URL_GAME_LIST = "url_game_list"

    //审核用游戏url
    const val KEY_URL_GAME_LIST_REVIEW = "uri_game_under_review"

    //action
    const val KEY_ACTION = "action"


    // 点击拉黑用户
    const val ACTION_BLOCK_USER = "action_block_user"

    /**
     * Key for choosing which main tab to select.
     */
    const val KEY_SELECT_MAIN_TAB = "key_select_main_tab"


    //拉黑用户id
    const val KEY_BLOCK_ID = "key_block_id"


    // 申请连麦
    const val ACTION_REQUEST_LINK = "action_request_link"

    // 打招呼
    const val ACTION_MATCH = "action_match"


    // 刷新用户信息
    const val ACTION_UPDATE_USER_INFO = "action_update_user_info"

    // 关闭vip购买界面
    const val ACTION_DISMISS_VIP_DIALOG = "action_dismiss_vip_dialog"

    //免费次数获取完成
    const val ACTION_FREE_CARD_GET = "action_free_card_get"

    //刷新消息未读数量
    const val KEY_MESSAGE_UNREAD_COUNT = "key_message_unread_count"
    /**
     * Action name paired by name with KEY_MESSAGE_UNREAD_COUNT above.
     */
    const val ACTION_MESSAGE_UNREAD_COUNT_CHANGED = "action_message_unread_count_changed"

    //签到成功
    const val ShowSignDialogEveryDay = "ShowSignDialogEveryDay"
    const val ACTION_SIGN_SUCCESS = "ACTION_SIGN_SUCCESS"

    //刷新首页列表
    const val ACTION_REFRESH_HOME_LIST = "action_refresh_home_list"

    //记录用户看过vip购买界面了
    const val ACTION_VIPDIALOG_DISMISS = "action_vip_dialog_dismiss"


    /**
     * Builds a fresh list on each call, reading display names from string resources so they follow
     * the current locale; the codes are ISO 639-1 for Hindi, Tamil, Malayalam and Telugu, in that
     * order.
     */
    public fun getLanguages(): List<Language> {
        val language1 = YApp.application.getString(R.string.hindi)
        val language2 = YApp.application.getString(R.string.tamil)
        val language3 = YApp.application.getString(R.string.malayalam)
        val language4 = YApp.application.getString(R.string.telugu)
        return listOf(
            Language("hi", language1),
            Language("ta", language2),
            Language("ml", language3),
            Language("te", language4)
        )
    }


}
