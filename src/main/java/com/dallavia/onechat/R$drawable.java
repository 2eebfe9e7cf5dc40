package com.dallavia.onechat;

public final class R$drawable {
    private R$drawable() {
    }

    public static int arrow = 2131230845;

    public static int arrow_red = 2131230846;

    /**
     * banner_vip1 to banner_vip7 take the consecutive values 2131230849 to 2131230855; that run
     * follows from the listing, not from any rule in this class, so look each up by field.
     */
    public static int banner_vip1 = 2131230849;

    public static int banner_vip2 = 2131230850;

    public static int banner_vip3 = 2131230851;

    public static int banner_vip4 = 2131230852;

    public static int banner_vip5 = 2131230853;

    public static int banner_vip6 = 2131230854;

    public static int banner_vip7 = 2131230855;

    /**
     * No plain barrage_bg field exists here; the name with the 2 suffix is the one to reference.
     */
    public static int barrage_bg2 = 2131230856;

    public static int barrage_go_icon = 2131230857;

    /**
     * The hex digits and the r suffix are part of the name only; the field holds an identifier,
     * 2131230858, not a color or a size.
     */
    public static int bg_0fffffff_r10 = 2131230858;

    public static int bg_1a1b22_r16 = 2131230859;

    public static int bg_1aff4d67_r10 = 2131230860;

    public static int bg_1affffff_r21 = 2131230861;

    public static int bg_33ffffff_r8 = 2131230862;

    public static int bg_4ade80_r20 = 2131230863;

    public static int bg_99000000_r16 = 2131230864;

    public static int bg_99000000_r21 = 2131230865;

    /**
     * The value after bg_99000000_r21 (2131230865) is 2131230867; 2131230866 has no field, an
     * example of the holes in the numbering.
     */
    public static int bg_album_add = 2131230867;

    public static int bg_badge = 2131230868;

    public static int bg_bind_phone = 2131230869;

    public static int bg_black_gradient = 2131230870;

    public static int bg_black_top_r16 = 2131230871;

    public static int bg_blue_gradient = 2131230872;

    public static int bg_bottomsheet = 2131230873;

    public static int bg_card_get_dialog = 2131230874;

    public static int bg_check = 2131230875;

    public static int bg_check_vip = 2131230876;

    public static int bg_checkbox_gray = 2131230877;

    public static int bg_count_down = 2131230878;

    public static int bg_d4840c_r6 = 2131230879;

    public static int bg_edittext = 2131230880;

    public static int bg_f5f5f5_r10 = 2131230881;

    public static int bg_gift = 2131230882;

    public static int bg_got_it = 2131230883;

    public static int bg_got_it_r5 = 2131230884;

    /**
     * bg_gradient1 through bg_gradient4 are four consecutive values, 2131230885 to 2131230888.
     */
    public static int bg_gradient1 = 2131230885;

    public static int bg_gradient2 = 2131230886;

    public static int bg_gradient3 = 2131230887;

    public static int bg_gradient4 = 2131230888;

    public static int bg_gray_dot = 2131230889;

    public static int bg_gray_r16 = 2131230890;

    public static int bg_gray_r24 = 2131230891;

    public static int bg_green = 2131230892;

    public static int bg_green_dot = 2131230893;

    public static int bg_home_tab = 2131230894;

    public static int bg_input = 2131230895;

    public static int bg_language_item = 2131230896;

    public static int bg_link_card_get_dialog = 2131230897;

    public static int bg_ll_divider = 2131230898;

    /**
     * After bg_ll_divider at 2131230898 this field takes 2131230900; bg_match, bg_match_c,
     * bg_match_map and bg_match_result then run to 2131230903.
     */
    public static int bg_match = 2131230900;

    public static int bg_match_c = 2131230901;

    public static int bg_match_map = 2131230902;

    public static int bg_match_result = 2131230903;

    public static int bg_membership_center = 2131230904;

    public static int bg_message_text_left = 2131230905;

    public static int bg_message_text_right = 2131230906;

    public static int bg_mine = 2131230907;

    public static int bg_peoples = 2131230908;

    public static int bg_primary500_r20 = 2131230910;

    public static int bg_record_voice = 2131230911;

    public static int bg_rectangle_border_red_r10 = 2131230912;

    public static int bg_rectangle_text_100_r10 = 2131230913;

    public static int bg_red_gradient = 2131230914;

    public static int bg_red_gradient2 = 2131230915;

    public static int bg_red_gradient_r10 = 2131230916;

    public static int bg_send = 2131230917;

    public static int bg_splash = 2131230918;

    /**
     * The five bg_tab_ fields run from 2131230919 to 2131230923 in name order: game, home, match,
     * message, mine.
     */
    public static int bg_tab_game = 2131230919;

    public static int bg_tab_home = 2131230920;

    public static int bg_tab_match = 2131230921;

    public static int bg_tab_message = 2131230922;

    public static int bg_tab_mine = 2131230923;

    public static int bg_video = 2131230924;

    public static int bg_video_match = 2131230925;

    public static int bg_video_progress = 2131230926;

    public static int bg_vip_checked = 2131230927;

    public static int bg_vip_unchecked = 2131230928;

    public static int bg_white_bottom_r20 = 2131230929;

    public static int bg_white_gradient = 2131230930;

    public static int bg_white_r12 = 2131230931;

    public static int bg_white_r16 = 2131230932;

    public static int bg_white_rt16 = 2131230933;

    public static int bg_white_top_r20 = 2131230934;

    public static int bg_yellow_dot = 2131230935;

    public static int blur = 2131230936;

    /**
     * Follows blur (2131230936) at 2131230947, a gap of eleven unused values.
     */
    public static int button_go_to_chat = 2131230947;

    /**
     * Not the same resource as iv_daily_bonus here (2131231445) or R$id.iv_daily_bonus
     * (2131362374); the three names differ only in prefix or class.
     */
    public static int daily_bonus = 2131231048;

    public static int daily_sign = 2131231049;

    /**
     * R$id.float_screen_go has the same name with value 2131362279; this one is the drawable.
     */
    public static int float_screen_go = 2131231137;

    public static int free_card = 2131231138;

    public static int gift_demo = 2131231139;

    public static int ic_about = 2131231142;

    /**
     * ic_account and ic_account_focus hold 2131231143 and 2131231144; ic_password and
     * ic_password_focus follow the same pairing at 2131231381 and 2131231382.
     */
    public static int ic_account = 2131231143;

    public static int ic_account_focus = 2131231144;

    public static int ic_album_play = 2131231145;

    public static int ic_answer_call = 2131231146;

    public static int ic_answer_call_stroke = 2131231147;

    public static int ic_arrow_down = 2131231149;

    public static int ic_block = 2131231153;

    public static int ic_call_me = 2131231160;

    public static int ic_camera = 2131231161;

    public static int ic_cancel_call = 2131231162;

    public static int ic_chat = 2131231163;

    public static int ic_choose_language = 2131231165;

    /**
     * ic_close and its four suffixed forms black, circle, white and yellow take 2131231168 to
     * 2131231172.
     */
    public static int ic_close = 2131231168;

    public static int ic_close_black = 2131231169;

    public static int ic_close_circle = 2131231170;

    public static int ic_close_white = 2131231171;

    public static int ic_close_yellow = 2131231172;

    public static int ic_coin = 2131231173;

    public static int ic_copy = 2131231174;

    public static int ic_delete_circle = 2131231175;

    public static int ic_edit = 2131231178;

    public static int ic_error_gray = 2131231179;

    public static int ic_error_white = 2131231180;

    /**
     * Spelled ic_famale; code must reference this exact spelling.
     */
    public static int ic_famale = 2131231181;

    public static int ic_feedback = 2131231182;

    public static int ic_game = 2131231183;

    /**
     * Paired with ic_game at 2131231183 and 2131231184; the same _s pairing exists for home,
     * match, message and mine, but ic_match (2131231229) and ic_match_s (2131231231) are split by
     * ic_match_result_next.
     */
    public static int ic_game_s = 2131231184;

    public static int ic_heart_hint = 2131231217;

    public static int ic_home = 2131231218;

    public static int ic_home_s = 2131231219;

    /**
     * Same name as R$color.ic_launcher_background (2131099842); the value here, 2131231221, is the
     * drawable one.
     */
    public static int ic_launcher_background = 2131231221;

    public static int ic_launcher_foreground = 2131231222;

    public static int ic_left = 2131231223;

    public static int ic_left_white = 2131231224;

    public static int ic_live_message_video = 2131231225;

    public static int ic_match = 2131231229;

    public static int ic_match_result_next = 2131231230;

    public static int ic_match_s = 2131231231;

    /**
     * ic_mesage (2131231238) and ic_message (2131231239) are two separate fields; a one-letter
     * difference in a reference selects the other resource.
     */
    public static int ic_mesage = 2131231238;

    public static int ic_message = 2131231239;

    public static int ic_message_s = 2131231240;

    public static int ic_message_warning = 2131231241;

    public static int ic_mine = 2131231242;

    public static int ic_mine_s = 2131231243;

    public static int ic_more = 2131231244;

    /**
     * Jumps from ic_more at 2131231244 to 2131231378, a gap of 134 values with no fields.
     */
    public static int ic_my_coins = 2131231378;

    public static int ic_no_data = 2131231379;

    public static int ic_not_interest = 2131231380;

    public static int ic_password = 2131231381;

    public static int ic_password_focus = 2131231382;

    public static int ic_pause_gray = 2131231383;

    public static int ic_pause_white = 2131231384;

    /**
     * The four ic_permission_ fields, camera, location, storage and voice, hold 2131231385 to
     * 2131231388.
     */
    public static int ic_permission_camera = 2131231385;

    public static int ic_permission_location = 2131231386;

    public static int ic_permission_storage = 2131231387;

    public static int ic_permission_voice = 2131231388;

    public static int ic_phone = 2131231389;

    public static int ic_play_gray = 2131231390;

    public static int ic_play_white_circle = 2131231391;

    public static int ic_question = 2131231392;

    /**
     * The four radio fields, checked, checked_vip, unchecked and unchecked_vip, hold 2131231393 to
     * 2131231396 in that order.
     */
    public static int ic_radio_checked = 2131231393;

    public static int ic_radio_checked_vip = 2131231394;

    public static int ic_radio_unchecked = 2131231395;

    public static int ic_radio_unchecked_vip = 2131231396;

    public static int ic_report = 2131231397;

    public static int ic_right = 2131231398;

    public static int ic_right_arrow = 2131231399;

    public static int ic_right_arrow_white = 2131231400;

    public static int ic_send = 2131231402;

    public static int ic_star_comment_heart = 2131231403;

    /**
     * ic_star_ratingbar_normal and ic_star_ratingbar_pressed are the adjacent pair 2131231404 and
     * 2131231405.
     */
    public static int ic_star_ratingbar_normal = 2131231404;

    public static int ic_star_ratingbar_pressed = 2131231405;

    public static int ic_time = 2131231406;

    public static int ic_video = 2131231408;

    public static int ic_video_white = 2131231409;

    public static int ic_vip = 2131231410;

    /**
     * The receive set play1 to play3 holds 2131231411 to 2131231413 and the send set holds
     * 2131231414 to 2131231416, six separate identifiers.
     */
    public static int ic_voice_receive_play1 = 2131231411;

    public static int ic_voice_receive_play2 = 2131231412;

    public static int ic_voice_receive_play3 = 2131231413;

    public static int ic_voice_send_play1 = 2131231414;

    public static int ic_voice_send_play2 = 2131231415;

    public static int ic_voice_send_play3 = 2131231416;

    /**
     * Follows ic_voice_send_play3 (2131231416) at 2131231425, leaving eight values unassigned.
     */
    public static int ic_volume_mic = 2131231425;

    public static int ic_volume_off = 2131231426;

    public static int ic_volume_on = 2131231427;

    public static int ic_warning = 2131231428;

    public static int ic_warning_black = 2131231429;

    public static int iv_angel_video = 2131231433;

    /**
     * iv_become_vip, iv_become_vip_bottom and iv_become_vip_bottom_renew are three distinct
     * fields, 2131231434 to 2131231436.
     */
    public static int iv_become_vip = 2131231434;

    public static int iv_become_vip_bottom = 2131231435;

    public static int iv_become_vip_bottom_renew = 2131231436;

    public static int iv_bg_mine = 2131231437;

    public static int iv_bg_vip_top = 2131231438;

    public static int iv_bg_vip_top2 = 2131231439;

    public static int iv_call_bg = 2131231440;

    public static int iv_call_dec = 2131231441;

    public static int iv_call_vip_bg = 2131231442;

    public static int iv_claim = 2131231443;

    public static int iv_continue_blue = 2131231444;

    public static int iv_daily_bonus = 2131231445;

    public static int iv_empty_heart = 2131231446;

    public static int iv_free_match_card = 2131231447;

    public static int iv_free_messages = 2131231448;

    public static int iv_free_video = 2131231449;

    public static int iv_game_special = 2131231450;

    public static int iv_gift = 2131231451;

    public static int iv_gpay = 2131231452;

    /**
     * iv_heart_full (2131231453) and iv_empty_heart (2131231446) sit apart because their names
     * sort apart.
     */
    public static int iv_heart_full = 2131231453;

    public static int iv_item_vip = 2131231454;

    public static int iv_like_heart_half = 2131231455;

    /**
     * R$id.iv_limit shares this name with value 2131362394; likewise iv_match_bg below matches
     * R$id.iv_match_bg (2131362398).
     */
    public static int iv_limit = 2131231456;

    public static int iv_ll_refresh = 2131231457;

    public static int iv_login_bg = 2131231458;

    public static int iv_login_bg_top = 2131231459;

    public static int iv_logo_square = 2131231460;

    public static int iv_match_bg = 2131231461;

    public static int iv_match_icon = 2131231462;

    public static int iv_match_not_vip = 2131231463;

    public static int iv_match_vip = 2131231464;

    public static int iv_mine_video_loading = 2131231465;

    public static int iv_mine_vip_item = 2131231466;

    public static int iv_more_yellow = 2131231467;

    public static int iv_new_version = 2131231468;

    public static int iv_pay_success = 2131231469;

    public static int iv_person_vip_price = 2131231470;

    public static int iv_privilege = 2131231471;

    public static int iv_rank = 2131231472;

    public static int iv_rec_star_2 = 2131231473;

    public static int iv_recharge_award_top = 2131231474;

    public static int iv_renew = 2131231475;

    public static int iv_right_arrow_blue = 2131231476;

    public static int iv_setting = 2131231477;

    public static int iv_sign_success = 2131231478;

    public static int iv_top_guan = 2131231479;

    public static int iv_unlimited_likes = 2131231480;

    public static int iv_unlock_video_call = 2131231481;

    public static int iv_view = 2131231482;

    public static int iv_vip_best = 2131231483;

    public static int iv_vip_bottom = 2131231484;

    public static int iv_vip_coin_top = 2131231485;

    public static int iv_vip_guan = 2131231486;

    public static int iv_vip_guan_gray = 2131231487;

    public static int iv_vip_hot = 2131231488;

    /**
     * Numbered from 0: iv_vip_right0 to iv_vip_right5 are six fields with values 2131231489 to
     * 2131231494.
     */
    public static int iv_vip_right0 = 2131231489;

    public static int iv_vip_right1 = 2131231490;

    public static int iv_vip_right2 = 2131231491;

    public static int iv_vip_right3 = 2131231492;

    public static int iv_vip_right4 = 2131231493;

    public static int iv_vip_right5 = 2131231494;

    /**
     * iv_vip_select (2131231495) and iv_vip_unselect (2131231497) are not adjacent; iv_vip_top
     * sits between them at 2131231496.
     */
    public static int iv_vip_select = 2131231495;

    public static int iv_vip_top = 2131231496;

    public static int iv_vip_unselect = 2131231497;

    public static int iv_vip_video_cover = 2131231498;

    public static int iv_yellow_check = 2131231499;

    public static int iv_zhuan_yellow = 2131231500;

    public static int king = 2131231501;

    public static int link_card = 2131231502;

    public static int live_fill_avatar = 2131231503;

    public static int match_circle = 2131231516;

    public static int match_people_top = 2131231517;

    public static int no_match_icon = 2131231612;

    public static int peoples = 2131231626;

    /**
     * person1 to person3 hold 2131231632 to 2131231634.
     */
    public static int person1 = 2131231632;

    public static int person2 = 2131231633;

    public static int person3 = 2131231634;

    /**
     * rc_an_voice_receive and rc_an_voice_send are 2131231682 and 2131231683, distinct from the
     * ic_voice_ fields.
     */
    public static int rc_an_voice_receive = 2131231682;

    public static int rc_an_voice_send = 2131231683;

    /**
     * The rc_ext fields leave single gaps: toggle_keyboard is 2131231788 and its hover 2131231790,
     * toggle_voice 2131231791 and its hover 2131231793.
     */
    public static int rc_ext_input_panel_emoji = 2131231772;

    public static int rc_ext_toggle_keyboard = 2131231788;

    public static int rc_ext_toggle_keyboard_hover = 2131231790;

    public static int rc_ext_toggle_voice = 2131231791;

    public static int rc_ext_toggle_voice_hover = 2131231793;

    public static int rec_top = 2131231978;

    public static int reward = 2131231991;

    /**
     * The three selector_video_ fields, error, pause and play, are 2131231992 to 2131231994.
     */
    public static int selector_video_error = 2131231992;

    public static int selector_video_pause = 2131231993;

    public static int selector_video_play = 2131231994;

    public static int shape_212121_r16 = 2131231995;

    public static int shape_24r_cc49ff_993bff = 2131231996;

    public static int shape_24r_ffb240_ff9357 = 2131231997;

    public static int shape_7c40ff_r99 = 2131231998;

    public static int shape_802bd5_92087c_r16 = 2131231999;

    public static int shape_8b4b00 = 2131232000;

    public static int shape_9731fd_line = 2131232001;

    public static int shape_9731fd_r10 = 2131232002;

    public static int shape_b19ace_r10 = 2131232003;

    public static int shape_bg_item_005112 = 2131232004;

    public static int shape_bg_item_2b004c = 2131232005;

    public static int shape_black20_r16 = 2131232006;

    public static int shape_black20_r99 = 2131232007;

    public static int shape_black_line = 2131232008;

    public static int shape_coin_vip_bg = 2131232009;

    public static int shape_f5f1ff = 2131232010;

    public static int shape_fffce1_white = 2131232011;

    /**
     * 2131232012 is skipped between shape_fffce1_white and this field.
     */
    public static int shape_sign_bg = 2131232013;

    public static int shape_theme_yellow_r8 = 2131232014;

    public static int shape_theme_yellow_r99 = 2131232015;

    public static int shape_top_16_6f3d02 = 2131232016;

    public static int shape_white10_line20 = 2131232017;

    public static int shape_white_r16 = 2131232018;

    public static int splash = 2131232019;

    public static int splash_layout = 2131232020;

    public static int swipe_guide = 2131232021;

    public static int theme_bg = 2131232023;

    public static int theme_bg_r10 = 2131232024;

    public static int theme_bg_r16_v = 2131232025;

    public static int theme_bg_r99 = 2131232026;

    /**
     * Jumps from theme_bg_r99 (2131232026) to 2131232183; the last three fields here, 2131232183,
     * 2131232190 and 2131232194, are spread out as well.
     */
    public static int video_progress = 2131232183;

    public static int video_time = 2131232190;

    public static int vip_discount_blur = 2131232194;
}
