// Stand-in for RongCloud's IM SDK (io.rong.imkit.GlideKitImageEngine): the kit's portrait loader, through Glide.
package io.rong.imkit;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class GlideKitImageEngine implements KitImageEngine {
    @Override
    public void loadConversationPortrait(Context context, String url, ImageView imageView, Message message) {
        load(context, url, imageView);
    }

    @Override
    public void loadConversationListPortrait(Context context, String url, ImageView imageView, Conversation conversation) {
        load(context, url, imageView);
    }

    private static void load(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
            return;
        }
        Glide.with(context).load(url).circleCrop().into(imageView);
    }
}
