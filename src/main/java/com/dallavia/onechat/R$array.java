/*
 * Holds the integer identifiers of two array resources, looked up by field name.
 */
package com.dallavia.onechat;

public final class R$array {
    /**
     * Never called; the class only carries static fields.
     */
    private R$array() {
    }

    public static int vip_banner_details = 2130903062;

    public static int vip_banner_titles = 2130903063;
}
