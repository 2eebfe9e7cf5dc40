package com.dallavia.onechat;

public final class R$string {
    private R$string() {
    }

    public static int all_languages = 2131886140;

    public static int app_name = 2131886142;

    /**
     * arabic, english, hindi, malayalam, tamil and telugu are string identifiers; the view fields
     * in R$id carry a chk_ prefix and values near 2131362056.
     */
    public static int arabic = 2131886144;

    public static int balance_less_than_one_minute = 2131886146;

    public static int block_successfully = 2131886148;

    public static int buy_now = 2131886159;

    public static int call_me = 2131886160;

    public static int choose_your_language = 2131886223;

    public static int click_to_continue_call = 2131886225;

    public static int coins = 2131886226;

    public static int connecting = 2131886268;

    public static int connecting_camera = 2131886269;

    public static int copy_successful = 2131886270;

    public static int english = 2131886283;

    public static int enter_your_otp = 2131886284;

    public static int enter_your_phone_number = 2131886285;

    /**
     * facebook_app_id, facebook_client_token and fb_login_protocol_scheme are consecutive,
     * 2131886344 to 2131886346.
     */
    public static int facebook_app_id = 2131886344;

    public static int facebook_client_token = 2131886345;

    public static int fb_login_protocol_scheme = 2131886346;

    public static int free_call = 2131886347;

    public static int free_call_card_count = 2131886348;

    /**
     * free_match_card, free_match_card_count and free_match_cards_rule are three separate strings;
     * match_card_rule (2131886381) is a fourth.
     */
    public static int free_match_card = 2131886349;

    public static int free_match_card_count = 2131886350;

    public static int free_match_cards_rule = 2131886351;

    /**
     * R$color.get_otp (2131099837) has the same name; this field is the string identifier.
     */
    public static int get_otp = 2131886352;

    public static int got_it = 2131886353;

    public static int hindi = 2131886355;

    public static int hold_to_talk = 2131886356;

    public static int it_s_a_match = 2131886360;

    public static int leave_your_e_mail_address = 2131886363;

    public static int malayalam = 2131886380;

    public static int match_card_rule = 2131886381;

    public static int matching_beautiful_girls = 2131886382;

    public static int membership_type = 2131886412;

    public static int minutes = 2131886414;

    public static int next = 2131886503;

    public static int no_data_yet = 2131886504;

    public static int no_girl_is_in_match_now = 2131886505;

    public static int no_messages_yet = 2131886506;

    public static int no_popular_yet = 2131886508;

    public static int no_star_yet = 2131886509;

    public static int phone_number_binding_success = 2131886523;

    public static int please_choose_your_language = 2131886524;

    public static int please_come_back_tomorrow = 2131886525;

    public static int please_enter = 2131886526;

    public static int please_go_to_settings_to_enable_permissions = 2131886527;

    public static int please_input_name = 2131886528;

    public static int please_leave_your_feedback_more_details_you_give_we_will_help_you_sooner = 2131886529;

    /**
     * Values jump from 2131886529, the previous field, to 2131886994 here.
     */
    public static int recommend_other_girls_for_you = 2131886994;

    /**
     * Each reply_ field has a str_ partner with the same suffix, for example
     * reply_cancel_subscription 2131886995 and str_cancel_subscription 2131887020; they are
     * separate strings.
     */
    public static int reply_cancel_subscription = 2131886995;

    public static int reply_how_to_be = 2131886996;

    public static int reply_report_complaints = 2131886997;

    public static int reply_why_am_i = 2131886998;

    public static int report = 2131886999;

    public static int say_hi = 2131887000;

    public static int seconds = 2131887005;

    public static int send_message_hint = 2131887006;

    /**
     * she_invite_you_to_a_video_call (2131887008) and she_invites_you_to_a_video_call (2131887009)
     * differ by one letter and are two strings.
     */
    public static int she_invite_you_to_a_video_call = 2131887008;

    public static int she_invites_you_to_a_video_call = 2131887009;

    public static int speed_up = 2131887012;

    /**
     * The four star_comment_btn_ fields are 2131887015 to 2131887018.
     */
    public static int star_comment_btn_content = 2131887015;

    public static int star_comment_btn_not_now = 2131887016;

    public static int star_comment_btn_thx = 2131887017;

    public static int star_comment_btn_title = 2131887018;

    public static int str_cancel_subscription = 2131887020;

    public static int str_enter_paid = 2131887021;

    public static int str_how_to_be = 2131887022;

    public static int str_privacy_policy2 = 2131887023;

    public static int str_recurring_billing = 2131887024;

    public static int str_report_complaints = 2131887025;

    public static int str_this_is_a_gift_we_randomly = 2131887026;

    public static int str_user_agreement2 = 2131887027;

    public static int str_why_am_i = 2131887028;

    public static int str_you_are_lucky_get_vip = 2131887029;

    public static int tamil = 2131887030;

    public static int telugu = 2131887031;

    public static int time_ends_to_receive = 2131887032;

    public static int today_s_quota_has_been_reached = 2131887038;

    public static int tomorrow_rewards_will_be_more_generous = 2131887039;

    public static int top_up = 2131887040;

    public static int types_of_feedback = 2131887041;

    public static int typing = 2131887042;

    public static int use_it_to_find_the_dream_girl = 2131887043;

    public static int use_it_to_video_chat_with_girls_for_free = 2131887044;

    public static int we_will_recommend_you_the_same_language_girls = 2131887045;

    public static int welcome_to_yako = 2131887046;

    /**
     * yako_team, yako_team_first_reply and yako_team_welcome hold 2131887053 to 2131887055, apart
     * from welcome_to_yako at 2131887046.
     */
    public static int yako_team = 2131887053;

    public static int yako_team_first_reply = 2131887054;

    public static int yako_team_welcome = 2131887055;
}
