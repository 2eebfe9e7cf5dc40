package com.dallavia.onechat;

public final class R$attr {
    private R$attr() {
    }

    /**
     * Like every field here it is static but not final, so its value is read at run time and
     * cannot be used as a switch case label.
     */
    public static int action = 2130968582;

    public static int bgColor = 2130968724;

    public static int borderColor = 2130968726;

    public static int borderWidth = 2130968729;

    public static int center_text = 2130968834;

    public static int frameNum = 2130969214;

    public static int isScroll = 2130969276;

    public static int left_text = 2130969430;

    public static int maskLayerColor = 2130969464;

    public static int overImageView_color = 2130969618;

    public static int overImageView_width = 2130969619;

    public static int radius_left_bottom = 2130969703;

    public static int radius_left_top = 2130969704;

    public static int radius_right_bottom = 2130969705;

    public static int radius_right_top = 2130969706;

    public static int runWhenChange = 2130969731;

    public static int scrollOrientation = 2130969738;

    public static int show_more = 2130969780;

    public static int speed = 2130969806;

    public static int src = 2130969817;

    public static int textType = 2130970017;

    public static int useCommaFormat = 2130970102;
}
