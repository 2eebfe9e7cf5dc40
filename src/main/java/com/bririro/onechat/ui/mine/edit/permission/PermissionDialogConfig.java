package com.bririro.onechat.ui.mine.edit.permission;

/**
 * What one XYPermissionProxyFragment asks for: the permissions, the request code handed back to
 * its listener, and the screen (from) and code that asked.
 */
public final class PermissionDialogConfig {
    public final String[] permissions;
    public final int requestCode;
    public final String from;
    public final int code;

    public PermissionDialogConfig(String[] permissions, int requestCode, String from, int code) {
        this.permissions = permissions;
        this.requestCode = requestCode;
        this.from = from;
        this.code = code;
    }
}
