// Stand-in for RongCloud's IM SDK (io.rong.imkit.config.RongConfigCenter): the kit's configuration objects.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static FeatureConfig featureConfig = new FeatureConfig();
    private static ConversationConfig conversationConfig = new ConversationConfig();
    private static ConversationListConfig conversationListConfig = new ConversationListConfig();

    /** Back to the defaults (IMCenter.init). */
    public static void reset() {
        featureConfig = new FeatureConfig();
        conversationConfig = new ConversationConfig();
        conversationListConfig = new ConversationListConfig();
    }

    public static FeatureConfig featureConfig() {
        return featureConfig;
    }

    public static ConversationConfig conversationConfig() {
        return conversationConfig;
    }

    public static ConversationListConfig conversationListConfig() {
        return conversationListConfig;
    }
}
