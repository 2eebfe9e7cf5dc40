// Stand-in for RongCloud's IM SDK: the click types a message row reports to its IViewProviderListener.
package io.rong.imkit.conversation.messgelist.provider;

public final class MessageClickType {
    public static final int CONTENT_CLICK = 1;
    public static final int CONTENT_LONG_CLICK = 2;
    public static final int USER_PORTRAIT_CLICK = 3;
    public static final int USER_PORTRAIT_LONG_CLICK = 4;

    private MessageClickType() {
    }
}
