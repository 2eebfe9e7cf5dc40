/*
 * Groups two extra negative integer error codes as constants of an annotation type.
 */
package com.bririro.onechat.gp;

public @interface GoogleExtendErrorCode {
    int ERROR_GOODS_ID_PROVIDER = -100;
    int ERROR_CONNECTING = -101;
}
