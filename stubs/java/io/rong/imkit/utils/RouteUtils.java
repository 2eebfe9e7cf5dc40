// Stand-in for RongCloud's IM SDK (io.rong.imkit.utils.RouteUtils): opens the activity the app registered for a kit screen.
package io.rong.imkit.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.rong.common.RLog;
import io.rong.imlib.model.ConversationIdentifier;

import java.util.EnumMap;
import java.util.Locale;
import java.util.Map;

public class RouteUtils {
    public static final String CONVERSATION_IDENTIFIER = "ConversationIdentifier";
    public static final String CONVERSATION_TYPE = "ConversationType";
    public static final String TARGET_ID = "targetId";
    public static final String TITLE = "title";

    public enum RongActivityType {
        ConversationListActivity, ConversationActivity
    }

    private static final Map<RongActivityType, Class<? extends Activity>> activities = new EnumMap<>(RongActivityType.class);

    public static void reset() {
        activities.clear();
    }

    public static void registerActivity(RongActivityType type, Class<? extends Activity> activityClass) {
        activities.put(type, activityClass);
    }

    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier) {
        routeToConversationActivity(context, identifier, null);
    }

    /**
     * Starts the registered conversation activity with the extras ConversationIdentifier
     * (parcelable), ConversationType (lower-case name), targetId, and those of bundle.
     */
    public static void routeToConversationActivity(Context context, ConversationIdentifier identifier, Bundle bundle) {
        Class<? extends Activity> activityClass = activities.get(RongActivityType.ConversationActivity);
        if (activityClass == null) {
            RLog.e("RouteUtils", "no activity registered for ConversationActivity");
            return;
        }
        Intent intent = new Intent(context, activityClass);
        intent.putExtra(CONVERSATION_IDENTIFIER, identifier);
        intent.putExtra(CONVERSATION_TYPE, identifier.getType().getName().toLowerCase(Locale.ROOT));
        intent.putExtra(TARGET_ID, identifier.getTargetId());
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
