/*
 * Result of an authentication attempt: code 0 means success, and the named constants are the
 * nonzero failure codes. The setters and no-arg constructor let the fields be filled after
 * construction.
 */
package com.ralneria.message;

import java.io.Serializable;

/**
 *
 * @Description: 鉴权返回信息
 */
public class AuthResMessage implements Serializable{
    // 参数错误，收到一些非法的参数
    public static final int PARAM_ERROR = 1;
    // token 失效
    public static final int TOKEN_INVALID = 2;
    public static final int CRC_ERROR = 3;
    public static final int TEAKEY_ERROR = 4;
    public static final int TOKEN_REPLACED = 5;

    int code;
    /**
     * Read back through getEncryKey.
     */
    String encryptKey;
    String errMsg;

    public int getCode() {
        return code;
    }

    public AuthResMessage() {

    }

    public String getEncryKey() {
        return encryptKey;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean isAuthed() {
        // Any code other than 0, known constant or not, counts as not authenticated.
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEncryptKey(String encryptKey) {
        this.encryptKey = encryptKey;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
}
