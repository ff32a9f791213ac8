/*
 * Stores up to three configurable home-page banners in a private SharedPreferences file and later
 * rebuilds them for display. savePictureConfig writes the image URL, title and article URL of the
 * first three JSON entries under fixed keys. loadPictureConfig reads those keys back and fills
 * positions 0 to 2 of a SparseArray of ListItemHomePicture. The key constants are the only link
 * between writer and reader, so a rename must be applied to both. A slot with no stored image
 * falls back to a default drawable.
 */
package com.health.zyyy.patient.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.health.zyyy.patient.home.activity.home.model.ListItemHomePicture;
import com.umeng.socialize.utils.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

public class HomePictureUtils {
    /**
     * Both save and load open this file, in MODE_PRIVATE.
     */
    private static final String PREFS_NAME = "pictrue_config";
    public static final String TOP_PIC_1_KEY = "top_pic_1";
    public static final String TOP_TEXT_1_KEY = "top_text_1";
    public static final String TOP_ARTICLE_1_KEY = "top_article_1";

    public static final String TOP_PIC_2_KEY = "top_pic_2";
    public static final String TOP_TEXT_2_KEY = "top_text_2";
    /**
     * This second-slot article key is spelled differently from the other two. Its value is found
     * only because save and load both use this same constant.
     */
    public static final String TOP_ARTICLET_2_KEY = "top_articlet_2";

    public static final String TOP_PIC_3_KEY = "top_pic_3";
    public static final String TOP_TEXT_3_KEY = "top_text_3";
    public static final String TOP_ARTICLE_3_KEY = "top_article_3";

    /**
     * 保存首页可以配置的图片3个
     */
    public static void savePictureConfig(Context context, JSONArray jsonArray) {
        // Null input returns at once and leaves the stored config as it was.
        if (jsonArray == null || context == null) {
            return;
        }
        Log.d("HomePictureUtils","$$$$$$$$$$$$$$$$$$$$$$$$");
        SharedPreferences.Editor mPrefsEd = context.getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();

        int counts = jsonArray.length();
        JSONObject jsonObj;
        // Entries past index 2 match no case, so only the first three are saved. A slot whose
        // entry is not a JSON object is skipped and keeps whatever was stored earlier.
        for (int index = 0; index < counts; index++) {
            jsonObj = jsonArray.optJSONObject(index);
            if (jsonObj != null) {
                Log.d("HomePictureUtils", jsonObj.optString("imgurl"));
                switch (index) {

                    case 0:
                        // optString gives an empty string for a missing field, so an entry without
                        // imgurl stores "" rather than null. The load side then treats that slot
                        // as configured, because it checks only for null.
                        mPrefsEd.putString(TOP_PIC_1_KEY, jsonObj.optString("imgurl"));
                        mPrefsEd.putString(TOP_TEXT_1_KEY, jsonObj.optString("title"));
                        mPrefsEd.putString(TOP_ARTICLE_1_KEY, jsonObj.optString("article_url"));
                        break;
                    case 1:
                        mPrefsEd.putString(TOP_PIC_2_KEY, jsonObj.optString("imgurl"));
                        mPrefsEd.putString(TOP_TEXT_2_KEY, jsonObj.optString("title"));
                        mPrefsEd.putString(TOP_ARTICLET_2_KEY, jsonObj.optString("article_url"));
                        break;
                    case 2:
                        mPrefsEd.putString(TOP_PIC_3_KEY, jsonObj.optString("imgurl"));
                        mPrefsEd.putString(TOP_TEXT_3_KEY, jsonObj.optString("title"));
                        mPrefsEd.putString(TOP_ARTICLE_3_KEY, jsonObj.optString("article_url"));
                        break;

                }
            }
        }
        // commit writes all the puts in one synchronous step; without it none of the edits are
        // kept.
        mPrefsEd.commit();

    }

    /**
     * 用于获取首页图片的
     *
     * @param context
     * @param listItems
     */
    public static void loadPictureConfig(Context context, SparseArray<ListItemHomePicture> listItems) {
        if (context == null || listItems == null) {
            return;
        }

        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        // The three calls each put exactly one item at keys 0, 1 and 2. The SparseArray always
        // ends with those keys set, replacing any earlier items there.
        loadPicture(context,listItems,0, mPrefs);
        loadPicture(context, listItems, 1, mPrefs);
        loadPicture(context,listItems,2, mPrefs);
    }

    private static void loadPicture(Context context, SparseArray<ListItemHomePicture> listItems, int index, SharedPreferences preferences) {

        // A new item is made for each slot, so slots never share an object.
        ListItemHomePicture item = new ListItemHomePicture();

        switch (index){
            case 0:

                String pic1 = preferences.getString(TOP_PIC_1_KEY,null);
                // Null means the slot was never saved. The default drawable id goes into
                // item.position and the title becomes an empty string, while imageUrl and
                // articleUrl stay unset.
                if(pic1 ==null){
                   item.position = R.drawable.bg_home_picture_default;
                    item.title = "";
            }else {
                    item.imageUrl = pic1;
                    item.title = preferences.getString(TOP_TEXT_1_KEY,null);
                    item.articleUrl = preferences.getString(TOP_ARTICLE_1_KEY,null);
                }
                listItems.put(0, item);

                break;
            case 1:

                String pic2 = preferences.getString(TOP_PIC_2_KEY,null);
                if(pic2 ==null){
                    item.position = R.drawable.bg_home_picture_default;
                    item.title = "";
                }else{
                    item.imageUrl = pic2;
                    item.title = preferences.getString(TOP_TEXT_2_KEY,null);
                    // Reads TOP_ARTICLET_2_KEY, the same key savePictureConfig writes for index 1.
                    item.articleUrl = preferences.getString(TOP_ARTICLET_2_KEY,null);
                }
                listItems.put(1, item);


                break;
            case 2:
                String pic3 = preferences.getString(TOP_PIC_3_KEY,null);
                if(pic3 ==null){
                    item.position = R.drawable.bg_home_picture_default;
                    item.title = "";
                }else {
                    item.imageUrl = pic3;
                    item.title = preferences.getString(TOP_TEXT_3_KEY,null);
                    item.articleUrl = preferences.getString(TOP_ARTICLE_3_KEY,null);
                }
                listItems.put(2, item);
                break;
        }
    }
}
