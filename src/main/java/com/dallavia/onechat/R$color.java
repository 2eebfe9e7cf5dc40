package com.dallavia.onechat;

public final class R$color {
    private R$color() {
    }

    public static int amber = 2131099682;

    public static int bg_submit_button = 2131099694;

    public static int black = 2131099695;

    public static int blue = 2131099696;

    public static int blue_gray = 2131099697;

    public static int brown = 2131099705;

    /**
     * Keeps its upper-case hex spelling; references must match it exactly, case included.
     */
    public static int color_1AFA29C0 = 2131099742;

    public static int color_95470e = 2131099743;

    public static int color_f75555 = 2131099744;

    public static int color_theme_end = 2131099746;

    public static int color_theme_start = 2131099747;

    public static int color_trans = 2131099748;

    public static int cyan = 2131099777;

    public static int dark1 = 2131099778;

    public static int dark2 = 2131099779;

    public static int dark3 = 2131099780;

    public static int deep_orange = 2131099781;

    public static int deep_purple = 2131099782;

    /**
     * R$string also has a get_otp field, holding 2131886352; the two names coincide but the values
     * and resource kinds differ.
     */
    public static int get_otp = 2131099837;

    public static int green = 2131099838;

    public static int home_tab_text = 2131099841;

    /**
     * Shares its name with R$drawable.ic_launcher_background (2131231221); using one class's field
     * where the other is meant picks a different resource.
     */
    public static int ic_launcher_background = 2131099842;

    public static int indigo = 2131099843;

    public static int language_item = 2131099844;

    public static int light_blue = 2131099845;

    public static int light_green = 2131099846;

    public static int lime = 2131099847;

    /**
     * Values jump here from 2131099847 (lime) to 2131100491, so the identifiers are not contiguous
     * and cannot be reached by stepping from another field.
     */
    public static int orange = 2131100491;

    public static int pink = 2131100539;

    /**
     * primary100 to primary500 run one apart, 2131100540 to 2131100544, as do second100 to
     * second500 at 2131100604 to 2131100608; nothing in the class keeps that spacing, so refer to
     * each by name.
     */
    public static int primary100 = 2131100540;

    public static int primary200 = 2131100541;

    public static int primary300 = 2131100542;

    public static int primary400 = 2131100543;

    public static int primary500 = 2131100544;

    public static int purple = 2131100553;

    public static int radiobutton = 2131100554;

    public static int rc_item_top_color = 2131100572;

    public static int red = 2131100601;

    public static int second100 = 2131100604;

    public static int second200 = 2131100605;

    public static int second300 = 2131100606;

    public static int second400 = 2131100607;

    public static int second500 = 2131100608;

    public static int status_empty = 2131100614;

    public static int status_error = 2131100615;

    public static int status_fail = 2131100616;

    public static int status_info = 2131100617;

    public static int status_success = 2131100618;

    public static int status_warning = 2131100619;

    public static int teal = 2131100627;

    public static int text_100 = 2131100628;

    public static int text_200 = 2131100629;

    public static int text_300 = 2131100630;

    public static int text_400 = 2131100631;

    /**
     * text_50 sits after text_400 with 2131100632 because names order as strings, not by their
     * numeric suffix.
     */
    public static int text_50 = 2131100632;

    public static int text_500 = 2131100633;

    public static int text_600 = 2131100634;

    public static int text_700 = 2131100635;

    public static int text_800 = 2131100636;

    public static int text_900 = 2131100637;

    public static int white = 2131100640;

    public static int yellow = 2131100641;
}
