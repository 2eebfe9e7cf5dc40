/*
 * Builds a fixed map from data-binding layout tags to R.layout ids once, when the class is first
 * loaded, through its static block. A tag that is not among the keys put below gets null from the
 * HashMap lookup.
 */
package binding;

import com.dallavia.onechat.R;

import java.util.HashMap;

/**
 * Data-binding layout tags ("layout/<name>_0") to layout ids, for DataBinderMapperImpl.getLayoutId.
 */
public class LayoutIdLookup {
  /**
   * The initial capacity of 15 equals the number of entries put below.
   */
  public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(15);

  static {
    // Each key names the same layout as the id it maps to, so renaming or adding a data-binding
    // layout means changing the key and the R.layout reference together.
    layoutIds.put("layout/item_angels_0", R.layout.item_angels);
    layoutIds.put("layout/item_conversation_0", R.layout.item_conversation);
    layoutIds.put("layout/item_game_0", R.layout.item_game);
    layoutIds.put("layout/item_gift_0", R.layout.item_gift);
    layoutIds.put("layout/item_language_0", R.layout.item_language);
    layoutIds.put("layout/item_membership_banner_0", R.layout.item_membership_banner);
    layoutIds.put("layout/item_my_coin_0", R.layout.item_my_coin);
    layoutIds.put("layout/item_my_coin_vip_0", R.layout.item_my_coin_vip);
    layoutIds.put("layout/item_payment_methods_0", R.layout.item_payment_methods);
    layoutIds.put("layout/item_photo_0", R.layout.item_photo);
    layoutIds.put("layout/item_video_0", R.layout.item_video);
    layoutIds.put("layout/item_video_message_0", R.layout.item_video_message);
    layoutIds.put("layout/item_vip_type_0", R.layout.item_vip_type);
    layoutIds.put("layout/item_vip_type_special_0", R.layout.item_vip_type_special);
    layoutIds.put("layout/layout_gift_page_0", R.layout.layout_gift_page);
  }

  /**
   * Private, so the class is used only through its static map.
   */
  private LayoutIdLookup() {
  }
}
