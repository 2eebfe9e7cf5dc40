package com.dallavia.onechat;

public final class R$layout {
    private R$layout() {
    }

    public static int activity_about = 2131558448;

    public static int activity_account_login = 2131558449;

    public static int activity_agora_test = 2131558450;

    public static int activity_album = 2131558451;

    public static int activity_bind_phone = 2131558452;

    public static int activity_choose_language = 2131558453;

    public static int activity_debug = 2131558454;

    public static int activity_edit_profile = 2131558455;

    public static int activity_feedback = 2131558456;

    /**
     * activity_feedback is 2131558456 and activity_link 2131558459, so two values between them
     * have no field here.
     */
    public static int activity_link = 2131558459;

    public static int activity_link_apply = 2131558460;

    public static int activity_login = 2131558461;

    public static int activity_main = 2131558462;

    public static int activity_match = 2131558463;

    /**
     * activity_match_result_anchor and activity_match_result_robot are 2131558464 and 2131558465;
     * activity_receive_robot_link is 2131558471.
     */
    public static int activity_match_result_anchor = 2131558464;

    public static int activity_match_result_robot = 2131558465;

    public static int activity_match_success_call = 2131558466;

    public static int activity_membership_center = 2131558467;

    public static int activity_message = 2131558468;

    public static int activity_my_coin = 2131558469;

    public static int activity_receive_call = 2131558470;

    public static int activity_receive_robot_link = 2131558471;

    public static int activity_report = 2131558472;

    public static int activity_setting = 2131558473;

    public static int activity_splash = 2131558474;

    /**
     * activity_test and the five activity_test_ variants are six separate layouts, 2131558475 to
     * 2131558480.
     */
    public static int activity_test = 2131558475;

    public static int activity_test_animate = 2131558476;

    public static int activity_test_camera = 2131558477;

    public static int activity_test_camera2 = 2131558478;

    public static int activity_test_svga = 2131558479;

    public static int activity_test_video = 2131558480;

    public static int activity_user_detail = 2131558481;

    public static int activity_user_detail_media = 2131558482;

    public static int activity_vip = 2131558483;

    public static int activity_vip_special = 2131558484;

    public static int activity_web_view = 2131558485;

    /**
     * dialog_ entries start at 2131558518, a jump of 33 from activity_web_view (2131558485).
     */
    public static int dialog_action = 2131558518;

    public static int dialog_bind_phone_reward = 2131558519;

    public static int dialog_coin_charge = 2131558520;

    public static int dialog_coin_charge_success = 2131558521;

    public static int dialog_common = 2131558522;

    public static int dialog_daily_sign = 2131558523;

    public static int dialog_delete_account = 2131558524;

    public static int dialog_discount_vip = 2131558525;

    public static int dialog_fragment_subscribe_membership = 2131558526;

    public static int dialog_gift = 2131558527;

    public static int dialog_input = 2131558528;

    public static int dialog_link_card_get_success = 2131558529;

    public static int dialog_logout = 2131558530;

    public static int dialog_match_card_get = 2131558531;

    public static int dialog_match_card_get_success = 2131558532;

    public static int dialog_match_card_receive_tomorrow = 2131558533;

    public static int dialog_match_card_rule = 2131558534;

    public static int dialog_match_success = 2131558535;

    public static int dialog_new_version = 2131558536;

    public static int dialog_paid_award = 2131558537;

    public static int dialog_pay_success = 2131558538;

    public static int dialog_payment_method = 2131558539;

    public static int dialog_permission = 2131558540;

    public static int dialog_reclist = 2131558541;

    public static int dialog_report_block = 2131558542;

    /**
     * 2131558543 is skipped between dialog_report_block and this field.
     */
    public static int dialog_select_language = 2131558544;

    public static int dialog_sign_success = 2131558545;

    public static int dialog_star_comment = 2131558546;

    public static int dialog_vip = 2131558547;

    public static int dialog_vip_match_fail = 2131558548;

    public static int dialog_vip_special = 2131558549;

    /**
     * empty_control_video (2131558551) and floating_com_screen_layout (2131558562) are separated
     * by ten unassigned values.
     */
    public static int empty_control_video = 2131558551;

    public static int floating_com_screen_layout = 2131558562;

    /**
     * The fragment_ layouts run without a hole from 2131558563 to 2131558574.
     */
    public static int fragment_card = 2131558563;

    public static int fragment_conversation = 2131558564;

    public static int fragment_game = 2131558565;

    public static int fragment_game_special = 2131558566;

    public static int fragment_home = 2131558567;

    public static int fragment_home_popular = 2131558568;

    public static int fragment_home_star = 2131558569;

    public static int fragment_joinchannel_video_by_token = 2131558570;

    public static int fragment_match = 2131558571;

    public static int fragment_mine = 2131558572;

    public static int fragment_user_detail_image = 2131558573;

    public static int fragment_user_detail_video = 2131558574;

    /**
     * item_album to item_home_card are 2131558575 to 2131558583; 2131558584 is then skipped before
     * item_language.
     */
    public static int item_album = 2131558575;

    public static int item_angels = 2131558576;

    public static int item_app = 2131558577;

    public static int item_conversation = 2131558578;

    public static int item_daily_sign = 2131558579;

    public static int item_daily_sign_card = 2131558580;

    public static int item_game = 2131558581;

    public static int item_gift = 2131558582;

    public static int item_home_card = 2131558583;

    public static int item_language = 2131558585;

    public static int item_membership_banner = 2131558586;

    public static int item_my_coin = 2131558587;

    public static int item_my_coin_vip = 2131558588;

    /**
     * 2131558589 has no field, between item_my_coin_vip and item_payment_methods.
     */
    public static int item_payment_methods = 2131558590;

    public static int item_photo = 2131558591;

    public static int item_video = 2131558592;

    /**
     * item_video and item_video_message (2131558592, 2131558593) are distinct layouts.
     */
    public static int item_video_message = 2131558593;

    public static int item_vip_type = 2131558594;

    public static int item_vip_type_special = 2131558595;

    public static int layout_app_list = 2131558596;

    public static int layout_gift_page = 2131558597;

    /**
     * R$id.layout_match_result_link (2131362439) has the same name; this value names the layout,
     * that one a view.
     */
    public static int layout_match_result_link = 2131558599;

    public static int layout_no_data = 2131558600;

    public static int layout_permission_proxy = 2131558601;

    public static int layout_permission_setting_rational_dialog = 2131558602;

    public static int layout_privilege = 2131558603;

    /**
     * The rc_ layouts are spread from 2131558701 to 2131558800 with wide gaps, for example
     * rc_extension_input_panel at 2131558741 then rc_gift_message_item at 2131558747.
     */
    public static int rc_conversation_fragment = 2131558701;

    public static int rc_conversationlist_fragment = 2131558704;

    public static int rc_conversationlist_item = 2131558705;

    public static int rc_extension_board = 2131558740;

    public static int rc_extension_input_panel = 2131558741;

    public static int rc_gift_message_item = 2131558747;

    public static int rc_image_message_item = 2131558748;

    public static int rc_item_hq_voice_message = 2131558758;

    public static int rc_live_link_message_item = 2131558772;

    public static int rc_text_message_item = 2131558795;

    public static int rc_translate_text_message_item = 2131558797;

    public static int rc_voice_record_popup = 2131558798;

    public static int rc_yako_team_text_message_item = 2131558800;

    public static int room_barrage_layout = 2131558801;

    /**
     * R$id.view_connecting_camera (2131363322) shares this name; the two must not be interchanged.
     */
    public static int view_connecting_camera = 2131558818;

    public static int view_free_call_use = 2131558820;

    public static int view_free_card_get = 2131558821;

    public static int view_new_message = 2131558822;

    public static int view_popup_gift = 2131558823;

    public static int view_top_bar = 2131558824;

    /**
     * view_top_bar and view_top_bar_white are two layouts, 2131558824 and 2131558825.
     */
    public static int view_top_bar_white = 2131558825;

    public static int view_video = 2131558826;

    public static int view_video_progress = 2131558827;
}
