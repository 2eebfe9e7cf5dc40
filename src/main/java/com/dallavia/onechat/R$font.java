package com.dallavia.onechat;

/**
 * Font resource IDs; turn them into a Typeface through ResourcesCompat.getFont.
 */
public final class R$font {
    private R$font() {
    }

    public static int urbanist_bold = 2131296257;

    public static int urbanist_variablefont_wght = 2131296258;
}
