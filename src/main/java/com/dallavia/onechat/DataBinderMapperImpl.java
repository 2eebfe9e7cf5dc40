/*
 * Maps layout resource ids to their generated binding classes, so the data binding runtime can
 * build a binding for an inflated view. The static table turns each of this module's 15 layouts
 * into a small local number. getDataBinder switches on that number, checks the view's tag, then
 * builds the matching binding. Layouts outside the table give null, which leaves them to the
 * mappers returned by collectDependencies. getLayoutId and convertBrIdToString handle the reverse
 * lookups, from tag string and from BR id, by delegating to LayoutIdLookup and BrIdLookup.
 */
package com.dallavia.onechat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dallavia.onechat.databinding.ItemAngelsBindingImpl;
import com.dallavia.onechat.databinding.ItemConversationBindingImpl;
import com.dallavia.onechat.databinding.ItemGameBindingImpl;
import com.dallavia.onechat.databinding.ItemGiftBindingImpl;
import com.dallavia.onechat.databinding.ItemLanguageBindingImpl;
import com.dallavia.onechat.databinding.ItemMembershipBannerBindingImpl;
import com.dallavia.onechat.databinding.ItemMyCoinBindingImpl;
import com.dallavia.onechat.databinding.ItemMyCoinVipBindingImpl;
import com.dallavia.onechat.databinding.ItemPaymentMethodsBindingImpl;
import com.dallavia.onechat.databinding.ItemPhotoBindingImpl;
import com.dallavia.onechat.databinding.ItemVideoBindingImpl;
import com.dallavia.onechat.databinding.ItemVideoMessageBindingImpl;
import com.dallavia.onechat.databinding.ItemVipTypeBindingImpl;
import com.dallavia.onechat.databinding.ItemVipTypeSpecialBindingImpl;
import com.dallavia.onechat.databinding.LayoutGiftPageBindingImpl;

import java.util.ArrayList;
import java.util.List;

import binding.BrIdLookup;
import binding.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout ids and values run from 1 to 15, each picking a case in getDataBinder. The
   * initial capacity of 15 equals the number of entries. Adding a layout needs a new put here and
   * a new case below with the same number.
   */
  public static final SparseIntArray layoutIdMap = new SparseIntArray(15);

  static {
    layoutIdMap.put(R.layout.item_angels, 1);
    layoutIdMap.put(R.layout.item_conversation, 2);
    layoutIdMap.put(R.layout.item_game, 3);
    layoutIdMap.put(R.layout.item_gift, 4);
    layoutIdMap.put(R.layout.item_language, 5);
    layoutIdMap.put(R.layout.item_membership_banner, 6);
    layoutIdMap.put(R.layout.item_my_coin, 7);
    layoutIdMap.put(R.layout.item_my_coin_vip, 8);
    layoutIdMap.put(R.layout.item_payment_methods, 9);
    layoutIdMap.put(R.layout.item_photo, 10);
    layoutIdMap.put(R.layout.item_video, 11);
    layoutIdMap.put(R.layout.item_video_message, 12);
    layoutIdMap.put(R.layout.item_vip_type, 13);
    layoutIdMap.put(R.layout.item_vip_type_special, 14);
    layoutIdMap.put(R.layout.layout_gift_page, 15);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.valralix.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for a missing key, and local numbers start at 1, so 0 marks a
    // layout that is not ours. For example, R.layout.item_gift gives 4, which leads to the
    // item_gift case.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag that layout processing sets on the root view is the only way to check which layout
      // variant was inflated. Without it nothing can be matched, so this fails at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Every case expects a tag of the form layout/<name>_0. Any other tag throws rather than
          // build a binding whose fields would not match the view tree.
          if ("layout/item_angels_0".equals(tag)) {
            return new ItemAngelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_angels is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/item_conversation_0".equals(tag)) {
            return new ItemConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_game_0".equals(tag)) {
            return new ItemGameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_game is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_gift_0".equals(tag)) {
            return new ItemGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_membership_banner_0".equals(tag)) {
            return new ItemMembershipBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_membership_banner is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/item_my_coin_0".equals(tag)) {
            return new ItemMyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_coin is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_my_coin_vip_0".equals(tag)) {
            return new ItemMyCoinVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_coin_vip is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_payment_methods_0".equals(tag)) {
            return new ItemPaymentMethodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_methods is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_video_0".equals(tag)) {
            return new ItemVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_video_message_0".equals(tag)) {
            return new ItemVideoMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video_message is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_vip_type_0".equals(tag)) {
            return new ItemVipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_type is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_vip_type_special_0".equals(tag)) {
            return new ItemVipTypeSpecialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_type_special is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/layout_gift_page_0".equals(tag)) {
            return new LayoutGiftPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_gift_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from layoutIdMap, because each of the 15 cases either returns
    // or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Overload for layouts bound from several root views. A null or empty array gives null before
    // any lookup, and the tag is read only from the first view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // With no cases, a known id whose first view carries a tag still falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the value the runtime reads as not a binding
    // layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // The cast assumes names holds only String values; any other value type would raise
    // ClassCastException here.
    String tmpVal = (String) BrIdLookup.names.get(localId);
    return tmpVal;
  }
}
