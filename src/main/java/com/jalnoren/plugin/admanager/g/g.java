package com.jalnoren.plugin.admanager.g;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.jalnoren.app.App;
import com.jalnoren.utils.BBLogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * 自有广告默认数据（assets/ad_default.json）：广告id -> [{"image": assets路径, "url": 链接}]
 */
public class g {

    private static final g INSTANCE = new g();

    private JSONObject data = new JSONObject();

    public static g do__2() {
        return INSTANCE;
    }

    public void try_() {
        try (InputStream in = App.get().getAssets().open("ad_default.json")) {
            data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            BBLogUtil.ad("ad_default.json: " + e);
        }
    }

    public String do__3(String adId) {
        JSONArray array = data.optJSONArray(adId);
        return array == null ? "" : array.toString();
    }

    public String for_() {
        return do__3("welRe");
    }

    /** adId的第index条广告数据，没有时为null **/
    public JSONObject do__6(String adId, int index) {
        JSONArray array = data.optJSONArray(adId);
        return array == null ? null : array.optJSONObject(index);
    }

    /** adId的第index条广告的ImageView，点击打开其链接；没有时为null **/
    public ImageView do__4(String adId, int index) {
        JSONObject item = do__6(adId, index);
        if (item == null) {
            return null;
        }
        ImageView view = new ImageView(App.get());
        try (InputStream in = App.get().getAssets().open(item.optString("image"))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            BBLogUtil.ad("ad image: " + e);
        }
        view.setTag(item.optString("url"));
        view.setOnClickListener(g::do__5);
        return view;
    }

    /** 用ACTION_VIEW打开View的tag中的链接 **/
    public static void do__5(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag()));
        view.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
