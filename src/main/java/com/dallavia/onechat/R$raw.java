package com.dallavia.onechat;

/**
 * Raw resource IDs. Read the bytes through Resources.openRawResource and close the returned
 * stream.
 */
public final class R$raw {
    private R$raw() {
    }

    public static int vip = 2131820546;
}
