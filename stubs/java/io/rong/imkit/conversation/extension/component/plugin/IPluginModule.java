// Stand-in for RongCloud's IM SDK (io.rong.imkit.conversation.extension.component.plugin.IPluginModule): an entry behind the input panel's "+" button.
package io.rong.imkit.conversation.extension.component.plugin;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.fragment.app.Fragment;

public interface IPluginModule {
    Drawable obtainDrawable(Context context);

    String obtainTitle(Context context);

    void onClick(Fragment currentFragment, int index);
}
