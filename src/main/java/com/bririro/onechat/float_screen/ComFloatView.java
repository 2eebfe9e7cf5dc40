/*
 * Fills a standard banner from a ComFloatBean once the base class has inflated and attached the
 * layout. loadData loads an animated background from app config, the trigger avatar, title,
 * description, and the gift image with its count. It wires the go button to open a matching game
 * in a web page. It then adjusts the layout for type 1, which gets a game panel with up to four
 * avatars, or type 3, which gets a goods panel; every other type hides the game panel.
 */
package com.bririro.onechat.float_screen;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.opensource.svgaplayer.SVGAImageView;
import com.bririro.onechat.base.UserManager;
import com.bririro.onechat.net.RequestConst;
import com.bririro.onechat.utils.AppConfigUtil;
import com.bririro.onechat.view.webView.WebViewActivity;
import com.dallavia.onechat.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ComFloatView extends FloatBaseView {

    /**
     * super has already inflated and attached the layout, started the fade-in and started the 6 s
     * removal timer, so contentView is ready when loadData runs.
     */
    public ComFloatView(Activity activity, ComFloatBean comFloatBean) {
        super(activity);
        loadData(comFloatBean);


    }

    public void loadData(final ComFloatBean comFloatBean) {
        ImageView float_screen_gift_img = contentView.
                findViewById(R.id.float_screen_gift_img);
        TextView float_screen_gift_num = contentView.
                findViewById(R.id.float_screen_gift_num);
        OvalImageView float_screen_avatar = contentView.
                findViewById(R.id.float_screen_avatar);
        TextView float_screen_send_name = contentView.
                findViewById(R.id.float_screen_send_name);
        TextView float_screen_get_name = contentView.
                findViewById(R.id.float_screen_get_name);
        ImageView float_screen_go = contentView.
                findViewById(R.id.float_screen_go);

        SVGAImageView svgaImageView = contentView.findViewById(R.id.float_screen_svga);
        LinearLayout ll_gift_descripition = contentView.findViewById(R.id.ll_gift_descripition);
        // Hidden by default; only the type 3 branch, when it has a goods image, shows it again.
        ll_gift_descripition.setVisibility(View.GONE);

        // A missing or empty config value falls back to a fixed SVGA address.
        String url = AppConfigUtil.INSTANCE.getAppConfigByKey("float_screen_url");
        if (!(url instanceof String) || TextUtils.isEmpty(url)) {
            url = "http://video.example/n20201014/float_screen_bg.svga";
        }
        SvgaUtils.loadUrl(url, svgaImageView);
        ImageLoadUtils.loadCircleImage(float_screen_avatar, comFloatBean.getTriggerAvatar());
        if (!TextUtils.isEmpty(comFloatBean.getTitle())) {
            float_screen_send_name.setVisibility(View.VISIBLE);
            float_screen_send_name.setText(comFloatBean.getTitle());
        } else {
            float_screen_send_name.setVisibility(View.GONE);
        }

        // Type 3 with a goods image later hides this line again, even when desc is set.
        if (!TextUtils.isEmpty(comFloatBean.getDesc())) {
            float_screen_get_name.setVisibility(View.VISIBLE);
            float_screen_get_name.setText(comFloatBean.getDesc());
        } else {
            float_screen_get_name.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(comFloatBean.getImageUrl())) {
            float_screen_gift_img.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImg(float_screen_gift_img, comFloatBean.getImageUrl());
            // The count text is set even while it is hidden: a showNum of 0 keeps it hidden, and 2
            // shows "x2".
            float_screen_gift_num.setVisibility(comFloatBean.getShowNum() > 0 ? View.VISIBLE : View.GONE);
            float_screen_gift_num.setText("x" + comFloatBean.getShowNum());
        } else {
            float_screen_gift_img.setVisibility(View.GONE);
            float_screen_gift_num.setVisibility(View.GONE);
        }

        // checkGo returns true, so the go button is shown and given this listener for every bean.
        if (checkGo(comFloatBean)) {
            float_screen_go.setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.float_screen_go).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With game type 0 the click does nothing. Otherwise the configured game list
                    // is searched, and only the first entry whose subCategory equals the game type
                    // is opened.
                    if (comFloatBean.getGameType() != 0) {
                        String gameListStr = AppConfigUtil.INSTANCE.getAppConfigByKey("url_game_list");
                        List<GameInfoListBean> list = JsonUtil.json2List(gameListStr, GameInfoListBean.class);

                        for (int i = 0; i < list.size(); i++) {
                            GameInfoListBean gameInfoListBean = list.get(i);

                            if (comFloatBean.getGameType() == gameInfoListBean.getSubCategory()) {
                                String gameUrl = gameInfoListBean.getGameUrl();
                                String appId = RequestConst.INSTANCE.getPACKAGE_APP_ID();
                                UserManager userManager = UserManager.INSTANCE;
                                // Appends appId, userId and token as query parameters: game URL G
                                // with app A, user U and token T becomes
                                // G?appId=A&userId=U&token=T.
                                gameUrl = gameUrl + "?" + "appId=" + appId + "&" + "userId=" + userManager.getUserId() + "&"
                                        + "token=" + userManager.getToken();
                                WebViewActivity.Companion.start(contentView.getContext(), gameUrl);
                                break;
                            }
                        }
                    }
                }
            });
        } else {
            float_screen_go.setVisibility(View.GONE);
        }


        switch (comFloatBean.getType()) {
            case 1:
                float_screen_avatar.setStrokeWidth(0);
                // Type 1 removes the avatar stroke, switches to the shape_24r background drawable
                // and shows the game panel.
                contentView.findViewById(R.id.ll_common).setBackgroundResource(R.drawable.shape_24r_ffb240_ff9357);
                contentView.findViewById(R.id.parent_game).setVisibility(View.VISIBLE);
                ArrayList<ImageView> images = new ArrayList<>();
                ImageView iv_0 = contentView.findViewById(R.id.iv_0);
                ImageView iv_1 = contentView.findViewById(R.id.iv_1);
                ImageView iv_2 = contentView.findViewById(R.id.iv_2);
                ImageView iv_3 = contentView.findViewById(R.id.iv_3);
                images.add(iv_0);
                images.add(iv_1);
                images.add(iv_2);
                images.add(iv_3);
                String extra = comFloatBean.getExtra();
                if (!TextUtils.isEmpty(extra)) {
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<ComFloatBeanExtraBean>>() {
                    }.getType();
                    // Parsed with Gson into a list of ComFloatBeanExtraBean; empty extra text
                    // skips parsing, and the avatar views keep their layout state.
                    List<ComFloatBeanExtraBean> list = gson.fromJson(extra, listType);
                    if (list != null && list.size() > 0) {
                        // At most four avatars are filled. With two entries, iv_0 and iv_1 are
                        // made visible and loaded, while iv_2 and iv_3 keep the visibility set in
                        // the layout.
                        for (int i = 0; i < 4; i++) {
                            if (i < list.size()) {
                                images.get(i).setVisibility(View.VISIBLE);
                                ImageLoadUtils.loadImg(images.get(i), list.get(i).getHeadImg());
                            }
                        }
                    }

                }
                break;
            case 3:
                ComFloatBeanExtraInfoBean extraInfo = comFloatBean.getExtraInfo();
                // Without extraInfo, or with an empty goodsUrl, the standard layout is left as it
                // is and control falls into default.
                if (extraInfo != null && !TextUtils.isEmpty(extraInfo.goodsUrl)) {
                    ll_gift_descripition.setVisibility(View.VISIBLE);
                    float_screen_get_name.setVisibility(View.GONE);
                    TextView tv_bean_num = contentView.findViewById(R.id.tv_bean_num);
                    ImageView iv_gift_url = contentView.findViewById(R.id.iv_gift_url);
                    TextView iv_gift_num = contentView.findViewById(R.id.iv_gift_num);
                    ImageLoadUtils.loadImg(iv_gift_url, extraInfo.goodsUrl);
                    tv_bean_num.setText(String.valueOf(extraInfo.reward));
                    iv_gift_num.setText("x" + extraInfo.goodsNum);

                }
                // fall through: the game panel is hidden as well

            default:
                // Reached by type 3 through fall-through and by any type other than 1 or 3.
                contentView.findViewById(R.id.parent_game).setVisibility(View.GONE);
                break;
        }
    }

    private boolean checkGo(ComFloatBean comFloatBean) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.floating_com_screen_layout;
    }
}
