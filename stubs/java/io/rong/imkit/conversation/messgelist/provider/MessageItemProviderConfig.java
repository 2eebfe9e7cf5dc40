// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversation.messgelist.provider.MessageItemProviderConfig): how a message row is framed.
package io.rong.imkit.conversation.messgelist.provider;

public class MessageItemProviderConfig {
    /** The sender's portrait beside the content. */
    public boolean showPortrait = true;
    /** The row is centred, without portraits. */
    public boolean centerInHorizontal = false;
    /** A bubble behind the content (the app's providers draw their own). */
    public boolean showContentBubble = true;
    /** Read receipts under sent messages. */
    public boolean showReadState = false;
    /** The provider's summary stands for the message in the conversation list. */
    public boolean showSummaryContent = true;
}
