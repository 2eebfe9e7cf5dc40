package com.dallavia.onechat;

public final class R$styleable {
    private R$styleable() {
    }

    public static int[] CallAnswerView = {2130968724, 2130968726, 2130968729};

    /**
     * CallAnswerView_bgColor = 0 picks CallAnswerView[0], 2130968724, which is R$attr.bgColor;
     * reordering the array without changing these indices would make them select the wrong
     * attribute.
     */
    public static int CallAnswerView_bgColor = 0;

    public static int CallAnswerView_borderColor = 1;

    public static int CallAnswerView_borderWidth = 2;

    public static int[] NumberRollingView = {2130969214, 2130969731, 2130970017, 2130970102};

    public static int NumberRollingView_frameNum = 0;

    public static int NumberRollingView_runWhenChange = 1;

    public static int NumberRollingView_textType = 2;

    public static int NumberRollingView_useCommaFormat = 3;

    public static int[] RadiusView = {2130969703, 2130969704, 2130969705, 2130969706};

    public static int RadiusView_radius_left_bottom = 0;

    public static int RadiusView_radius_left_top = 1;

    public static int RadiusView_radius_right_bottom = 2;

    public static int RadiusView_radius_right_top = 3;

    public static int[] SrcLoopScrollFrameLayout = {2130969276, 2130969464, 2130969738, 2130969806, 2130969817};

    public static int SrcLoopScrollFrameLayout_isScroll = 0;

    public static int SrcLoopScrollFrameLayout_maskLayerColor = 1;

    public static int SrcLoopScrollFrameLayout_scrollOrientation = 2;

    public static int SrcLoopScrollFrameLayout_speed = 3;

    public static int SrcLoopScrollFrameLayout_src = 4;

    public static int[] TopBar = {2130968582, 2130968834, 2130969430, 2130969780};

    public static int TopBar_action = 0;

    /**
     * TopBar_center_text = 1 selects TopBar[1], 2130968834, the value of R$attr.center_text.
     */
    public static int TopBar_center_text = 1;

    public static int TopBar_left_text = 2;

    public static int TopBar_show_more = 3;

    public static int[] overImageViewStyle = {2130969618, 2130969619};

    public static int overImageViewStyle_overImageView_color = 0;

    public static int overImageViewStyle_overImageView_width = 1;
}
