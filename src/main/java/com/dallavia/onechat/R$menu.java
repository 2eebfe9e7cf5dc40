package com.dallavia.onechat;

/**
 * Menu resource IDs, inflated with MenuInflater into a menu or navigation view.
 */
public final class R$menu {
    private R$menu() {
    }

    public static int menu_bottom_navigation = 2131689472;

    public static int menu_top_navigation = 2131689473;
}
