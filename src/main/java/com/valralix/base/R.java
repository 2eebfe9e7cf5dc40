package com.valralix.base;

@SuppressWarnings("all")
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int autoClose = 2130968646;
        public static int designer = 2130969057;
        public static int dividerColor = 2130969063;
        public static int dividerWidth = 2130969070;
        public static int enableTouchAlways = 2130969106;
        public static int gravity = 2130969219;
        public static int lineSpacingMultiplier = 2130969438;
        public static int preview = 2130969692;
        public static int textColorCenter = 2130969997;
        public static int textColorOut = 2130969998;
        public static int textSize = 2130970015;
        public static int yc_bottomShow = 2130970146;
        public static int yc_cornerRadius = 2130970147;
        public static int yc_dx = 2130970148;
        public static int yc_dy = 2130970149;
        public static int yc_leftShow = 2130970150;
        public static int yc_rightShow = 2130970151;
        public static int yc_shadowColor = 2130970152;
        public static int yc_shadowLimit = 2130970153;
        public static int yc_topShow = 2130970154;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int bg_loading_dialog = 2131230899;
        public static int bg_picker = 2131230909;
        public static int image_holder = 2131231431;
    }

    public static final class id {
        private id() {
        }

        public static int btnCancel = 2131361954;
        public static int btnConfirm = 2131361956;
        public static int btn_cancel = 2131361963;
        public static int btn_confirm = 2131361967;
        public static int center = 2131362041;
        public static int citypicker = 2131362065;
        public static int end = 2131362170;
        public static int left = 2131362441;
        public static int loadview = 2131362515;
        public static int none = 2131362665;
        public static int options1 = 2131362680;
        public static int options2 = 2131362681;
        public static int options3 = 2131362682;
        public static int right = 2131362936;
        public static int start = 2131363035;
        public static int tv_title = 2131363271;
        public static int video_view_throttle_first_id = 2131363318;
        public static int wv_city = 2131363359;
        public static int wv_county = 2131363360;
        public static int wv_province = 2131363361;
    }

    public static final class layout {
        private layout() {
        }

        public static int dialog_select_address = 2131558543;
        public static int dialog_year_month_day_select = 2131558550;
        public static int layout_loading_dialog = 2131558598;
    }

    public static final class string {
        private string() {
        }

        public static int data_error = 2131886271;
        public static int data_parse_error = 2131886272;
        public static int loading = 2131886364;
        public static int network_error = 2131886502;
        public static int server_error = 2131887007;
        public static int time_out_exception = 2131887033;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int[] ShadowLayout = {
                2130970146, 2130970147, 2130970148, 2130970149, 2130970150, 2130970151,
                2130970152, 2130970153, 2130970154
        };
        public static int ShadowLayout_yc_bottomShow = 0;
        public static int ShadowLayout_yc_cornerRadius = 1;
        public static int ShadowLayout_yc_dx = 2;
        public static int ShadowLayout_yc_dy = 3;
        public static int ShadowLayout_yc_leftShow = 4;
        public static int ShadowLayout_yc_rightShow = 5;
        public static int ShadowLayout_yc_shadowColor = 6;
        public static int ShadowLayout_yc_shadowLimit = 7;
        public static int ShadowLayout_yc_topShow = 8;
        public static int[] SwipeLayout = {
                2130968646, 2130969057, 2130969692
        };
        public static int SwipeLayout_autoClose = 0;
        public static int SwipeLayout_designer = 1;
        public static int SwipeLayout_preview = 2;
        public static int[] SwipeMenuRecyclerView = {
                2130969106
        };
        public static int SwipeMenuRecyclerView_enableTouchAlways = 0;
        public static int[] WheelView = {
                2130969063, 2130969070, 2130969219, 2130969438, 2130969997, 2130969998, 2130970015
        };
        public static int WheelView_dividerColor = 0;
        public static int WheelView_dividerWidth = 1;
        public static int WheelView_gravity = 2;
        public static int WheelView_lineSpacingMultiplier = 3;
        public static int WheelView_textColorCenter = 4;
        public static int WheelView_textColorOut = 5;
        public static int WheelView_textSize = 6;
    }
}
