/*
 * Local ad catalog read from assets. load() parses the JSON file into data, and getItem and
 * createView look entries up by ad id and position. createView turns an entry into an ImageView
 * decoded from the asset named by "image" and stores "url" as the view tag that openLink opens.
 * Until load() succeeds, data is an empty object and every lookup returns an empty string or null.
 */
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
public class SelfAdData {

    private static final SelfAdData INSTANCE = new SelfAdData();

    /**
     * Replaced whole on a successful load; a failed load keeps the previous contents.
     */
    private JSONObject data = new JSONObject();

    public static SelfAdData get() {
        return INSTANCE;
    }

    public void load() {
        try (InputStream in = App.get().getAssets().open("ad_default.json")) {
            // The \\A delimiter makes next() return the whole stream as one token. An empty file
            // makes next() throw NoSuchElementException, which propagates to the caller.
            data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException | JSONException e) {
            BBLogUtil.ad("ad_default.json: " + e);
        }
    }

    public String getData(String adId) {
        // A missing id, or a value that is not an array, gives "".
        JSONArray array = data.optJSONArray(adId);
        return array == null ? "" : array.toString();
    }

    public String getWelReData() {
        return getData("welRe");
    }

    /** adId的第index条广告数据，没有时为null **/
    public JSONObject getItem(String adId, int index) {
        JSONArray array = data.optJSONArray(adId);
        // optJSONObject gives null for an index out of range or an element that is not an object.
        // For example, index 2 on a two-element array returns null.
        return array == null ? null : array.optJSONObject(index);
    }

    /** adId的第index条广告的ImageView，点击打开其链接；没有时为null **/
    public ImageView createView(String adId, int index) {
        JSONObject item = getItem(adId, index);
        if (item == null) {
            return null;
        }
        // Built on the application context, which is why openLink has to add
        // FLAG_ACTIVITY_NEW_TASK.
        ImageView view = new ImageView(App.get());
        // If the image asset cannot be opened, the error is logged and the view is still returned
        // without a bitmap.
        try (InputStream in = App.get().getAssets().open(item.optString("image"))) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            BBLogUtil.ad("ad image: " + e);
        }
        // A missing "url" key stores an empty string as the tag.
        view.setTag(item.optString("url"));
        view.setOnClickListener(SelfAdData::openLink);
        return view;
    }

    /** 用ACTION_VIEW打开View的tag中的链接 **/
    public static void openLink(View view) {
        // The tag must be a String; views from createView always carry one.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag()));
        // NEW_TASK allows starting the Activity from a context that is not an Activity, such as
        // the application context used in createView.
        view.getContext().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
