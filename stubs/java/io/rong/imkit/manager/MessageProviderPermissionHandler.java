// Stand-in for RongCloud's IM SDK (io.rong.imkit.manager.MessageProviderPermissionHandler): asks for a permission a message tap needs first.
package io.rong.imkit.manager;

import androidx.fragment.app.Fragment;

import io.rong.imkit.model.UiMessage;

public class MessageProviderPermissionHandler {
    private static final MessageProviderPermissionHandler INSTANCE = new MessageProviderPermissionHandler();

    public static MessageProviderPermissionHandler getInstance() {
        return INSTANCE;
    }

    /**
     * @return true when the tap was taken to ask for a permission. None of the message types
     * drawn here (text, image, voice playback, the app's own) needs one, so the tap always goes on.
     */
    public boolean handleMessageClickPermission(UiMessage uiMessage, Fragment fragment) {
        return false;
    }
}
