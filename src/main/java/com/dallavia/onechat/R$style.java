package com.dallavia.onechat;

public final class R$style {
    private R$style() {
    }

    public static int ActionSheetDialogStyle = 2131951616;

    /**
     * Base_Theme_Yako (2131951736) and Theme_Yako (2131952341) are two separate styles.
     */
    public static int Base_Theme_Yako = 2131951736;

    public static int MyDialogTheme = 2131951985;

    public static int MyTransparentBottomSheetDialogTheme = 2131951986;

    public static int SplashTheme = 2131952088;

    public static int Theme_Yako = 2131952341;

    public static int buttonStyle = 2131952833;

    public static int circleImageStyle = 2131952834;

    public static int circleImageStyleStroke = 2131952835;

    public static int circleImageStyleWhiteStroke = 2131952836;

    public static int no_elevation_button = 2131952846;

    /**
     * The roundedCornerImageStyle suffixes sort as strings, so Style2 (2131952852) comes after
     * Style16 (2131952851) and Style20 sits between 2 and 3.
     */
    public static int roundedCornerImageStyle10 = 2131952849;

    public static int roundedCornerImageStyle12 = 2131952850;

    public static int roundedCornerImageStyle16 = 2131952851;

    public static int roundedCornerImageStyle2 = 2131952852;

    public static int roundedCornerImageStyle20 = 2131952853;

    public static int roundedCornerImageStyle3 = 2131952854;

    public static int roundedCornerImageStyle4 = 2131952855;

    public static int roundedCornerImageStyle5 = 2131952856;

    public static int roundedCornerImageStyle6 = 2131952857;

    public static int roundedCornerImageStyle8 = 2131952858;

    public static int submitButton = 2131952859;

    public static int textViewStyle = 2131952860;
}
