package com.dallavia.onechat;

public final class R$id {
    private R$id() {
    }

    /**
     * Names here mix camelCase, as in appBarLayout, with snake_case, as in btn_action; references
     * must match the spelling exactly.
     */
    public static int appBarLayout = 2131361904;

    public static int appIcon = 2131361905;

    public static int appName = 2131361906;

    /**
     * back (2131361920) and back_tiny (2131361921) are two separate views.
     */
    public static int back = 2131361920;

    public static int back_tiny = 2131361921;

    public static int banner = 2131361924;

    public static int barrage_go = 2131361927;

    public static int barrage_image = 2131361928;

    public static int barrage_text = 2131361929;

    public static int bg_time = 2131361935;

    public static int bottom_progressbar = 2131361940;

    /**
     * The btn_ fields run from 2131361957 to 2131361998 with one hole, 2131361966, between
     * btn_claim and btn_confirm.
     */
    public static int btn_action = 2131361957;

    public static int btn_age = 2131361958;

    public static int btn_allow = 2131361959;

    public static int btn_bind = 2131361960;

    public static int btn_block = 2131361961;

    public static int btn_buy_now = 2131361962;

    public static int btn_cancel = 2131361963;

    public static int btn_check = 2131361964;

    public static int btn_claim = 2131361965;

    public static int btn_confirm = 2131361967;

    public static int btn_continue = 2131361968;

    public static int btn_get = 2131361969;

    public static int btn_go = 2131361970;

    public static int btn_got_it = 2131361971;

    public static int btn_id = 2131361972;

    public static int btn_join = 2131361973;

    public static int btn_login = 2131361974;

    public static int btn_match = 2131361975;

    public static int btn_next = 2131361976;

    public static int btn_ok = 2131361977;

    public static int btn_qa = 2131361978;

    public static int btn_quick_start = 2131361979;

    public static int btn_release = 2131361980;

    public static int btn_renew = 2131361981;

    public static int btn_report = 2131361982;

    public static int btn_reset = 2131361983;

    public static int btn_reset_discount_vip_use = 2131361984;

    public static int btn_say_hi = 2131361985;

    public static int btn_send = 2131361986;

    public static int btn_speed_up = 2131361987;

    public static int btn_start = 2131361988;

    public static int btn_submit = 2131361989;

    public static int btn_switch_camera = 2131361990;

    public static int btn_to_login = 2131361991;

    public static int btn_to_match = 2131361992;

    public static int btn_top_up = 2131361993;

    public static int btn_updated = 2131361994;

    public static int btn_view = 2131361995;

    public static int btn_volume_mic = 2131361996;

    public static int btn_volume_off = 2131361997;

    public static int btn_zone = 2131361998;

    public static int button = 2131362000;

    public static int call = 2131362008;

    /**
     * call (2131362008) and call_success (2131362010) are not adjacent; 2131362009 has no field.
     */
    public static int call_success = 2131362010;

    public static int cancelPayment = 2131362011;

    public static int cardView = 2131362014;

    /**
     * chk_all and the chk_ fields named after languages are not one block: chk_remind, at
     * 2131362060, falls between chk_malayalam (2131362059) and chk_tamil (2131362061) because
     * names sort alphabetically.
     */
    public static int chk = 2131362054;

    public static int chk_all = 2131362055;

    /**
     * R$string has fields with the same language words, arabic to telugu, but without the chk_
     * prefix and with values near 2131886144, so they are string identifiers, not views.
     */
    public static int chk_arabic = 2131362056;

    public static int chk_english = 2131362057;

    public static int chk_hindi = 2131362058;

    public static int chk_malayalam = 2131362059;

    public static int chk_remind = 2131362060;

    public static int chk_tamil = 2131362061;

    public static int chk_telugu = 2131362062;

    /**
     * cl and clRoot are different fields; clRoot (2131362067) sorts before cl_call_me because an
     * upper-case letter orders ahead of the underscore.
     */
    public static int cl = 2131362066;

    public static int clRoot = 2131362067;

    /**
     * cl_call_me to cl_request_link hold 2131362068 to 2131362074, directly after clRoot.
     */
    public static int cl_call_me = 2131362068;

    public static int cl_container = 2131362069;

    public static int cl_info = 2131362070;

    public static int cl_linking = 2131362071;

    public static int cl_phone_bind = 2131362072;

    public static int cl_phone_bind_success = 2131362073;

    public static int cl_request_link = 2131362074;

    /**
     * con, con_parent, con_top and con_vip are four consecutive values, 2131362094 to 2131362097.
     */
    public static int con = 2131362094;

    public static int con_parent = 2131362095;

    public static int con_top = 2131362096;

    public static int con_vip = 2131362097;

    public static int detail_btn = 2131362136;

    public static int divider = 2131362146;

    public static int edit_btn = 2131362166;

    /**
     * The et_ fields run without a hole from 2131362178 (et_account) to 2131362190 (et_token).
     */
    public static int et_account = 2131362178;

    public static int et_app_id = 2131362179;

    public static int et_channel = 2131362180;

    public static int et_content = 2131362181;

    public static int et_email = 2131362182;

    public static int et_feedback = 2131362183;

    public static int et_input = 2131362184;

    public static int et_length = 2131362185;

    public static int et_otp = 2131362186;

    public static int et_password = 2131362187;

    public static int et_phone_number = 2131362188;

    public static int et_start = 2131362189;

    public static int et_token = 2131362190;

    /**
     * fl and flContainer follow the same pattern as cl and clRoot, with values 2131362260 and
     * 2131362261.
     */
    public static int fl = 2131362260;

    public static int flContainer = 2131362261;

    public static int fl_conversation = 2131362266;

    public static int fl_local = 2131362267;

    /**
     * fl_remote, fl_remote2 and fl_remote3 hold 2131362269 to 2131362271; 2131362268, between
     * fl_local and fl_remote, has no field.
     */
    public static int fl_remote = 2131362269;

    public static int fl_remote2 = 2131362270;

    public static int fl_remote3 = 2131362271;

    /**
     * The seven float_screen_ fields take 2131362275 to 2131362281 in name order.
     */
    public static int float_screen_avatar = 2131362275;

    public static int float_screen_get_name = 2131362276;

    public static int float_screen_gift_img = 2131362277;

    public static int float_screen_gift_num = 2131362278;

    /**
     * R$drawable.float_screen_go has the same name with value 2131231137; this is the view
     * identifier.
     */
    public static int float_screen_go = 2131362279;

    public static int float_screen_send_name = 2131362280;

    public static int float_screen_svga = 2131362281;

    public static int free_card_view = 2131362288;

    public static int game = 2131362295;

    /**
     * Spelled grop1, while its neighbour is group2; both names have to be referenced exactly as
     * written.
     */
    public static int grop1 = 2131362302;

    public static int group2 = 2131362303;

    /**
     * The group_ fields skip 2131362306 between group_days and group_price_balance.
     */
    public static int group_card_num = 2131362304;

    public static int group_days = 2131362305;

    public static int group_price_balance = 2131362307;

    public static int group_star = 2131362308;

    public static int group_thx = 2131362309;

    /**
     * image_remote, iv_remote (2131362411) and video_remote (2131363316) are three distinct
     * identifiers despite the shared word.
     */
    public static int image_remote = 2131362328;

    public static int indicator = 2131362332;

    /**
     * The input_panel_ fields are not consecutive: add_btn 2131362335, add_or_send 2131362336,
     * emoji_btn 2131362338, send_btn 2131362340, voice_toggle 2131362341.
     */
    public static int input_panel_add_btn = 2131362335;

    public static int input_panel_add_or_send = 2131362336;

    public static int input_panel_emoji_btn = 2131362338;

    public static int input_panel_send_btn = 2131362340;

    public static int input_panel_voice_toggle = 2131362341;

    /**
     * iv, iv1 and iv2 (2131362348 to 2131362350) and iv_0 to iv_3 (2131362353 to 2131362356) are
     * seven different fields; iv1 and iv_1 are not the same view.
     */
    public static int iv = 2131362348;

    public static int iv1 = 2131362349;

    public static int iv2 = 2131362350;

    public static int iv_0 = 2131362353;

    public static int iv_1 = 2131362354;

    public static int iv_2 = 2131362355;

    public static int iv_3 = 2131362356;

    public static int iv_account = 2131362357;

    public static int iv_album = 2131362358;

    /**
     * iv_answer_call (2131362359) and v_answer_call (2131363301) are separate fields that share a
     * suffix.
     */
    public static int iv_answer_call = 2131362359;

    public static int iv_arrow = 2131362360;

    public static int iv_back = 2131362361;

    public static int iv_bg = 2131362362;

    public static int iv_blur = 2131362363;

    public static int iv_bottom = 2131362364;

    public static int iv_camera = 2131362365;

    public static int iv_cancel_call = 2131362366;

    /**
     * iv_cancel_call, iv_cancel_link and iv_link_cancel_call are three different identifiers,
     * 2131362366, 2131362367 and 2131362395.
     */
    public static int iv_cancel_link = 2131362367;

    public static int iv_card_view = 2131362368;

    public static int iv_choose_language = 2131362369;

    public static int iv_close = 2131362370;

    public static int iv_close_warning = 2131362371;

    public static int iv_coin = 2131362372;

    public static int iv_cover = 2131362373;

    /**
     * Same name as R$drawable.iv_daily_bonus (2131231445); the value here identifies a view.
     */
    public static int iv_daily_bonus = 2131362374;

    public static int iv_del = 2131362375;

    public static int iv_edit = 2131362376;

    public static int iv_free_card = 2131362377;

    public static int iv_gift = 2131362378;

    public static int iv_gift_num = 2131362379;

    public static int iv_gift_pic = 2131362380;

    public static int iv_gift_url = 2131362381;

    public static int iv_go_to_chat = 2131362382;

    public static int iv_guan = 2131362383;

    public static int iv_guan_1 = 2131362384;

    public static int iv_guide = 2131362385;

    /**
     * iv_head and the numbered iv_head1 to iv_head3 are four fields, 2131362386 to 2131362389.
     */
    public static int iv_head = 2131362386;

    public static int iv_head1 = 2131362387;

    public static int iv_head2 = 2131362388;

    public static int iv_head3 = 2131362389;

    public static int iv_heart = 2131362390;

    public static int iv_icon = 2131362391;

    public static int iv_image = 2131362392;

    public static int iv_king = 2131362393;

    /**
     * Shares its name with R$drawable.iv_limit (2131231456); iv_match_bg below likewise shares
     * with R$drawable.iv_match_bg (2131231461).
     */
    public static int iv_limit = 2131362394;

    public static int iv_link_cancel_call = 2131362395;

    public static int iv_link_gift = 2131362396;

    public static int iv_logo = 2131362397;

    public static int iv_match_bg = 2131362398;

    public static int iv_mine_head = 2131362399;

    public static int iv_minute = 2131362400;

    public static int iv_more = 2131362401;

    public static int iv_more_block = 2131362402;

    public static int iv_no_data = 2131362403;

    public static int iv_other_head = 2131362404;

    public static int iv_password = 2131362405;

    public static int iv_photo = 2131362406;

    public static int iv_play = 2131362407;

    public static int iv_privilege = 2131362408;

    public static int iv_rank = 2131362409;

    public static int iv_remote = 2131362411;

    public static int iv_reward = 2131362412;

    public static int iv_rule = 2131362414;

    public static int iv_seconds = 2131362415;

    /**
     * iv_star1 to iv_star5 are five consecutive values, 2131362418 to 2131362422; 2131362416 and
     * 2131362417 before them have no field.
     */
    public static int iv_star1 = 2131362418;

    public static int iv_star2 = 2131362419;

    public static int iv_star3 = 2131362420;

    public static int iv_star4 = 2131362421;

    public static int iv_star5 = 2131362422;

    public static int iv_top = 2131362424;

    public static int iv_top_right = 2131362425;

    public static int iv_video = 2131362426;

    public static int iv_vip = 2131362427;

    public static int iv_vip_state = 2131362428;

    public static int iv_warning = 2131362429;

    public static int layoutEmpty = 2131362436;

    /**
     * R$layout.layout_match_result_link (2131558599) has the same name; this field is the view
     * identifier, that one the layout.
     */
    public static int layout_match_result_link = 2131362439;

    public static int layout_top = 2131362440;

    public static int left = 2131362441;

    public static int line = 2131362446;

    public static int ll = 2131362455;

    /**
     * The ll_ fields run from 2131362457 with holes at 2131362462, 2131362467, 2131362483 and
     * 2131362500, and 2131362456 lies unused between ll and ll_about.
     */
    public static int ll_about = 2131362457;

    public static int ll_action = 2131362458;

    public static int ll_age = 2131362459;

    public static int ll_agreement = 2131362460;

    public static int ll_balance = 2131362461;

    public static int ll_bottom = 2131362463;

    public static int ll_card_num = 2131362464;

    public static int ll_coin = 2131362465;

    public static int ll_common = 2131362466;

    public static int ll_delete = 2131362468;

    public static int ll_feedback = 2131362469;

    public static int ll_free_10s = 2131362470;

    /**
     * Spelled ll_gift_descripition; references must use that exact form.
     */
    public static int ll_gift_descripition = 2131362471;

    public static int ll_gifts = 2131362472;

    public static int ll_gp = 2131362473;

    public static int ll_head = 2131362474;

    public static int ll_items = 2131362475;

    public static int ll_join = 2131362476;

    public static int ll_language = 2131362477;

    public static int ll_less_than_one_minute = 2131362478;

    public static int ll_like_hint = 2131362479;

    /**
     * The ll_link_ fields mirror ll_balance, ll_gifts and ll_less_than_one_minute under separate
     * values, 2131362480 to 2131362482, against 2131362461, 2131362472 and 2131362478.
     */
    public static int ll_link_balance = 2131362480;

    public static int ll_link_gifts = 2131362481;

    public static int ll_link_less_than_one_minute = 2131362482;

    /**
     * 2131362483 is skipped between ll_link_less_than_one_minute and this field.
     */
    public static int ll_logout = 2131362484;

    public static int ll_matchprice_notvip = 2131362485;

    /**
     * ll_matchprice_notvip and ll_matchprice_vip (2131362485, 2131362486) sit apart from
     * ll_not_vip_price (2131362490) and ll_price_vip (2131362496).
     */
    public static int ll_matchprice_vip = 2131362486;

    public static int ll_member_center = 2131362487;

    public static int ll_my_coins = 2131362488;

    public static int ll_name = 2131362489;

    public static int ll_not_vip_price = 2131362490;

    public static int ll_pay_parent = 2131362491;

    public static int ll_phone_binding = 2131362492;

    public static int ll_photos = 2131362493;

    public static int ll_price = 2131362494;

    public static int ll_price_parent = 2131362495;

    public static int ll_price_vip = 2131362496;

    public static int ll_privacy_policy = 2131362497;

    public static int ll_progress = 2131362498;

    public static int ll_refresh = 2131362499;

    public static int ll_setting = 2131362501;

    public static int ll_top_price = 2131362502;

    public static int ll_user_agreement = 2131362503;

    public static int ll_vip = 2131362504;

    public static int ll_vip_callprice = 2131362505;

    public static int ll_warning = 2131362506;

    public static int local_video_view_container = 2131362516;

    public static int lock_screen = 2131362517;

    /**
     * main, main_bg and main_layout are three consecutive values, 2131362520 to 2131362522.
     */
    public static int main = 2131362520;

    public static int main_bg = 2131362521;

    public static int main_layout = 2131362522;

    /**
     * match, message, mine and game are bare-word identifiers at 2131362527, 2131362554,
     * 2131362559 and 2131362295; drawables such as ic_match use a prefix and are different values.
     */
    public static int match = 2131362527;

    public static int message = 2131362554;

    public static int mine = 2131362559;

    public static int money = 2131362561;

    /**
     * nav_view and nav_view_top are 2131362648 and 2131362649.
     */
    public static int nav_view = 2131362648;

    public static int nav_view_top = 2131362649;

    public static int num = 2131362672;

    public static int parent_game = 2131362693;

    public static int press_to_speech_btn = 2131362728;

    public static int progress = 2131362733;

    /**
     * The rb_ names, including rb_poin and rb_viilence, are ten consecutive values from 2131362740
     * to 2131362749 and must be spelled as shown.
     */
    public static int rb_bug = 2131362740;

    public static int rb_checked = 2131362741;

    public static int rb_harassment = 2131362742;

    public static int rb_help = 2131362743;

    public static int rb_illegal = 2131362744;

    public static int rb_poin = 2131362745;

    public static int rb_popular = 2131362746;

    public static int rb_star = 2131362747;

    public static int rb_suggestion = 2131362748;

    public static int rb_viilence = 2131362749;

    /**
     * rc_audio_state_image, rc_audio_state_text and rc_audio_timer take 2131362761 to 2131362763.
     */
    public static int rc_audio_state_image = 2131362761;

    public static int rc_audio_state_text = 2131362762;

    public static int rc_audio_timer = 2131362763;

    /**
     * The rc_conversation_ fields form a run from 2131362771 to 2131362782, with
     * rc_conversationlist_notice_container right after at 2131362783.
     */
    public static int rc_conversation_content = 2131362771;

    public static int rc_conversation_date = 2131362772;

    public static int rc_conversation_item = 2131362773;

    public static int rc_conversation_list = 2131362774;

    public static int rc_conversation_no_disturb = 2131362775;

    public static int rc_conversation_portrait = 2131362776;

    public static int rc_conversation_portrait_rl = 2131362777;

    public static int rc_conversation_read_receipt = 2131362778;

    public static int rc_conversation_title = 2131362779;

    public static int rc_conversation_unread = 2131362780;

    public static int rc_conversation_unread_bg = 2131362781;

    public static int rc_conversation_unread_count = 2131362782;

    public static int rc_conversationlist_notice_container = 2131362783;

    /**
     * Jumps from 2131362783 to 2131362811; the rc_ identifiers below are scattered, for example
     * rc_text 2131362903 and rc_translated_text 2131362908.
     */
    public static int rc_download_progress = 2131362811;

    public static int rc_duration = 2131362812;

    public static int rc_ext_attached_info_container = 2131362823;

    public static int rc_ext_board_container = 2131362824;

    public static int rc_ext_input_container = 2131362826;

    public static int rc_extension = 2131362829;

    public static int rc_image = 2131362834;

    public static int rc_layout = 2131362837;

    public static int rc_mention_message_count = 2131362845;

    public static int rc_message_list = 2131362851;

    public static int rc_new_message_number = 2131362863;

    public static int rc_notification_container = 2131362864;

    public static int rc_pb_translating = 2131362865;

    public static int rc_progress = 2131362870;

    public static int rc_refresh = 2131362881;

    public static int rc_text = 2131362903;

    public static int rc_translated_text = 2131362908;

    public static int rc_unread_message_count = 2131362910;

    /**
     * rc_voice through rc_voice_unread are five consecutive values, 2131362915 to 2131362919.
     */
    public static int rc_voice = 2131362915;

    public static int rc_voice_bg = 2131362916;

    public static int rc_voice_download_error = 2131362917;

    public static int rc_voice_send = 2131362918;

    public static int rc_voice_unread = 2131362919;

    /**
     * recyclerView (2131362927) and recycler_view (2131362928) differ only in case and an
     * underscore, yet are separate identifiers.
     */
    public static int recyclerView = 2131362927;

    public static int recycler_view = 2131362928;

    public static int refresh_view = 2131362929;

    public static int rel_parent = 2131362931;

    /**
     * remote_video_view_container (2131362932) and local_video_view_container (2131362516) are
     * separate identifiers.
     */
    public static int remote_video_view_container = 2131362932;

    /**
     * rgTab and rg_type are distinct fields, 2131362934 and 2131362935.
     */
    public static int rgTab = 2131362934;

    public static int rg_type = 2131362935;

    public static int rl_content = 2131362940;

    public static int rl_progress = 2131362943;

    public static int root = 2131362944;

    /**
     * The eleven rv_ fields hold the consecutive values 2131362949 to 2131362959.
     */
    public static int rv_angels = 2131362949;

    public static int rv_coin_charge_rule = 2131362950;

    public static int rv_games = 2131362951;

    public static int rv_gifts = 2131362952;

    public static int rv_language = 2131362953;

    public static int rv_message = 2131362954;

    public static int rv_payment_methods = 2131362955;

    public static int rv_photos = 2131362956;

    public static int rv_status = 2131362957;

    public static int rv_videos = 2131362958;

    public static int rv_vips = 2131362959;

    public static int small_close = 2131363013;

    public static int start1 = 2131363036;

    public static int surface_container = 2131363053;

    public static int svg = 2131363055;

    public static int svga = 2131363056;

    public static int textureView = 2131363091;

    public static int thumb = 2131363093;

    /**
     * thumb and thumbImage are 2131363093 and 2131363094, two different views.
     */
    public static int thumbImage = 2131363094;

    public static int title = 2131363097;

    public static int topBar = 2131363110;

    public static int topParent = 2131363112;

    /**
     * tv and tv1 to tv6 hold 2131363123 to 2131363129, while tv_1 is 2131363134; tv1 and tv_1
     * refer to different views.
     */
    public static int tv = 2131363123;

    public static int tv1 = 2131363124;

    public static int tv2 = 2131363125;

    public static int tv3 = 2131363126;

    public static int tv4 = 2131363127;

    public static int tv5 = 2131363128;

    public static int tv6 = 2131363129;

    public static int tv_1 = 2131363134;

    public static int tv_action = 2131363135;

    public static int tv_age = 2131363136;

    public static int tv_agreement = 2131363137;

    /**
     * 2131363138 has no field; tv_agreement is 2131363137 and this one 2131363139.
     */
    public static int tv_album_count = 2131363139;

    public static int tv_amount = 2131363140;

    public static int tv_app_id = 2131363141;

    public static int tv_app_name = 2131363142;

    public static int tv_b = 2131363143;

    public static int tv_back = 2131363144;

    public static int tv_badge = 2131363145;

    public static int tv_balance = 2131363146;

    public static int tv_banner_detail = 2131363147;

    public static int tv_banner_title = 2131363148;

    public static int tv_bean_num = 2131363149;

    public static int tv_black = 2131363150;

    public static int tv_call_me = 2131363151;

    public static int tv_camera = 2131363152;

    public static int tv_cancel = 2131363153;

    public static int tv_card_num_info = 2131363154;

    public static int tv_center = 2131363155;

    public static int tv_check = 2131363156;

    public static int tv_coin = 2131363158;

    public static int tv_coin_count = 2131363159;

    public static int tv_content = 2131363162;

    public static int tv_copy_content = 2131363163;

    /**
     * Skips from tv_copy_content (2131363163) to 2131363173, leaving nine values without a field.
     */
    public static int tv_count = 2131363173;

    public static int tv_country = 2131363174;

    public static int tv_day = 2131363176;

    public static int tv_delete = 2131363177;

    public static int tv_desc = 2131363178;

    public static int tv_description = 2131363179;

    public static int tv_device = 2131363180;

    public static int tv_diamond_price = 2131363181;

    public static int tv_discount = 2131363182;

    public static int tv_discount_use = 2131363183;

    /**
     * Skips 2131363184 after tv_discount_use (2131363183).
     */
    public static int tv_due_date = 2131363185;

    public static int tv_end_time = 2131363188;

    public static int tv_expire_time = 2131363191;

    public static int tv_free_card_time = 2131363193;

    public static int tv_free_time = 2131363194;

    public static int tv_get_otp = 2131363195;

    public static int tv_gift_name = 2131363196;

    public static int tv_got = 2131363197;

    public static int tv_got_it = 2131363198;

    public static int tv_hint = 2131363200;

    public static int tv_id = 2131363201;

    public static int tv_info = 2131363202;

    public static int tv_install_time = 2131363203;

    public static int tv_introduce = 2131363204;

    public static int tv_language = 2131363206;

    public static int tv_left = 2131363207;

    public static int tv_like_each_other = 2131363208;

    /**
     * The four tv_link_ fields take 2131363209 to 2131363212, separate from tv_card_num_info,
     * tv_coin_count, tv_end_time and tv_top_up.
     */
    public static int tv_link_card_get_count = 2131363209;

    public static int tv_link_coin_count = 2131363210;

    public static int tv_link_end_time = 2131363211;

    public static int tv_link_top_up = 2131363212;

    /**
     * Skips from tv_link_top_up (2131363212) to 2131363219; six values have no field.
     */
    public static int tv_location = 2131363219;

    public static int tv_logout = 2131363220;

    public static int tv_m = 2131363222;

    public static int tv_match_card_get_count = 2131363223;

    public static int tv_message = 2131363224;

    public static int tv_minute = 2131363225;

    public static int tv_name = 2131363226;

    public static int tv_name_age = 2131363227;

    public static int tv_new_version = 2131363228;

    public static int tv_nick = 2131363229;

    public static int tv_nick_name = 2131363230;

    public static int tv_numbers = 2131363231;

    public static int tv_online_status = 2131363233;

    public static int tv_out_role = 2131363234;

    public static int tv_pay_detail = 2131363236;

    public static int tv_perms_setting1 = 2131363237;

    public static int tv_perms_title1 = 2131363238;

    public static int tv_phone_number = 2131363239;

    public static int tv_photo_title = 2131363240;

    public static int tv_price = 2131363242;

    public static int tv_price_10_money = 2131363243;

    public static int tv_price_top = 2131363244;

    public static int tv_price_vip = 2131363245;

    public static int tv_privacy = 2131363246;

    public static int tv_progress = 2131363247;

    public static int tv_quick_start = 2131363249;

    public static int tv_remind = 2131363251;

    /**
     * Jumps from tv_remind (2131363251) to 2131363259.
     */
    public static int tv_reward = 2131363259;

    public static int tv_s = 2131363260;

    public static int tv_seconds = 2131363262;

    public static int tv_sign = 2131363264;

    public static int tv_status = 2131363265;

    public static int tv_storage = 2131363266;

    public static int tv_text = 2131363267;

    /**
     * tv_thx (2131363268) and group_thx (2131362309) share a suffix but are distinct values.
     */
    public static int tv_thx = 2131363268;

    public static int tv_time = 2131363269;

    public static int tv_tip = 2131363270;

    public static int tv_title = 2131363271;

    public static int tv_tomorrow = 2131363272;

    public static int tv_top = 2131363273;

    public static int tv_top_up = 2131363274;

    /**
     * tv_user_agree (2131363277) and tv_user_agreement (2131363278) are two fields; tv_agreement
     * (2131363137) is a third.
     */
    public static int tv_user_agree = 2131363277;

    public static int tv_user_agreement = 2131363278;

    public static int tv_user_id = 2131363279;

    public static int tv_user_name = 2131363280;

    public static int tv_version = 2131363282;

    public static int tv_video_title = 2131363283;

    public static int tv_vip = 2131363284;

    public static int tv_vip_call_price = 2131363285;

    public static int tv_vip_days = 2131363286;

    public static int tv_voice = 2131363287;

    public static int v = 2131363299;

    public static int v3 = 2131363300;

    /**
     * v_answer_call through v_progress are nine consecutive values, 2131363301 to 2131363309.
     */
    public static int v_answer_call = 2131363301;

    public static int v_bg = 2131363302;

    public static int v_center = 2131363303;

    public static int v_divider = 2131363304;

    public static int v_line = 2131363305;

    public static int v_next = 2131363306;

    public static int v_prev = 2131363307;

    public static int v_price = 2131363308;

    public static int v_progress = 2131363309;

    public static int video_container = 2131363312;

    /**
     * video_container and its row1 and row2 variants are 2131363312 to 2131363314; 2131363315 is
     * unused before video_remote.
     */
    public static int video_container_row1 = 2131363313;

    public static int video_container_row2 = 2131363314;

    public static int video_remote = 2131363316;

    public static int video_view = 2131363317;

    public static int view = 2131363319;

    /**
     * viewPager (2131363320) and view_pager (2131363332) are separate identifiers; the camelCase
     * one sorts first because P orders before the underscore.
     */
    public static int viewPager = 2131363320;

    public static int view_bottom = 2131363321;

    /**
     * R$layout.view_connecting_camera (2131558818) has the same name; this value is the view's
     * identifier.
     */
    public static int view_connecting_camera = 2131363322;

    /**
     * view_day1 to view_day7 take the consecutive values 2131363323 to 2131363329.
     */
    public static int view_day1 = 2131363323;

    public static int view_day2 = 2131363324;

    public static int view_day3 = 2131363325;

    public static int view_day4 = 2131363326;

    public static int view_day5 = 2131363327;

    public static int view_day6 = 2131363328;

    public static int view_day7 = 2131363329;

    public static int view_pager = 2131363332;

    public static int vip_guan = 2131363339;

    public static int vip_guan_top = 2131363340;

    public static int vip_pop = 2131363341;

    /**
     * Highest value in the class, 2131363344.
     */
    public static int volume_animation = 2131363344;
}
