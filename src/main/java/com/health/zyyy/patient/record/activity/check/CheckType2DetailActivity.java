/*
 * Shows one saved check entry. initState takes the ListItemCheck from the intent or from a saved
 * bundle, loadDetail fetches its detail by id, and onDataLoaded fills in the name, date, indicator
 * list and optional photo. openImage later opens the picture URL kept from that load in
 * ImageShowActivity, and openEdit passes the same entry on to CheckType2EditActivity.
 */
package com.health.zyyy.patient.record.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.record.activity.check.adapter.ListItemCheckItemAdapter;
import com.health.zyyy.patient.record.activity.check.model.CheckDetailModel;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheck;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckItem;
import com.health.zyyy.patient.record.activity.common.ImageShowActivity;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.zyyy.R;

public class CheckType2DetailActivity extends BaseLoadingActivity<CheckDetailModel> {
    /**
     * Must be set by initState before loadDetail runs, since its id drives the request and its
     * name fills the name view.
     */
    ListItemCheck checkItem;
    @InjectView(R.id.name)
    TextView name;
    @InjectView(com.qq.mid.R.id.time)
    TextView time;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(R.id.photo)
    NetworkedCacheableImageView photo;
    @InjectView(R.id.photo_line)
    ImageView photo_line;
    @InjectView(R.id.photo_layout)
    RelativeLayout photo_layout;
    @InjectView(R.id.list_layout)
    LinearLayout list_layout;

    /**
     * Null until a detail with a picture loads; openImage does nothing while it is null or blank.
     */
    private String pictureUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_record_check_2_main);
        ButterKnife.inject(this);
        initState(savedInstanceState);
        new HeaderView(this).setTitleResource(R.string.record_main_item_2).setRightButtonText(R.string.check_tip_7);
        loadDetail();
    }

    @OnClick(R.id.header_right_btn)
    public void openEdit() {
        // Passes the entry from the intent or bundle, not the freshly loaded detail.
        startActivity(new Intent(this, CheckType2EditActivity.class)
                .putExtra("model", checkItem));
    }

    @OnClick(R.id.photo)
    public void openImage() {
        if (pictureUrl != null && pictureUrl.trim().length() > 0) {
            startActivity(new Intent(this, ImageShowActivity.class)
                    .putExtra("path", pictureUrl)
                    .putExtra("title", getString(R.string.record_main_item_2)));
        }
    }

    private void loadDetail() {
        RequestBuilder builder = new RequestBuilder(this);
        builder.api("api.get.user.check.record.detail")
                .param("id", checkItem.id)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public CheckDetailModel parse(JSONObject jsonObject) {
                        CheckDetailModel detailModel = new CheckDetailModel(jsonObject);

                        // 指标列表
                        JSONArray jsonArray = jsonObject.optJSONArray("list");
                        ArrayList<ListItemCheckItem> itemCheckItems = new ArrayList<ListItemCheckItem>();
                        // detailModel.items is always given this list, which onDataLoaded checks
                        // for being non-empty.
                        ParseUtil.parseList(itemCheckItems, jsonArray, ListItemCheckItem.class);
                        detailModel.items = itemCheckItems;

                        // 图片列表
                        jsonArray = jsonObject.optJSONArray("picture_list");

                        // Only the first picture URL is kept: for a picture_list of three entries
                        // the other two are ignored, and an empty or absent list leaves
                        // picture_url unset.
                        if (jsonArray != null && jsonArray.length() > 0) {
                            detailModel.picture_url = jsonArray.optString(0);
                        }

                        return detailModel;
                    }
                }).request();
    }

    private void initState(Bundle savedInstanceState) {
        // On a first launch the entry comes from the "model" extra; after recreation it comes from
        // the bundle, under the same key written by onSaveInstanceState.
        if (savedInstanceState == null) {
            checkItem = getIntent().getParcelableExtra("model");
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
            checkItem = savedInstanceState.getParcelable("model");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        // Stored under "model" so initState can read it back on recreation.
        outState.putParcelable("model", checkItem);
    }

    @Override
    public void onDataLoaded(CheckDetailModel detailModel) {
        // The photo area and its divider are shown only when a picture URL came back; otherwise
        // both are hidden.
        if (detailModel.picture_url != null && detailModel.picture_url.length() > 0) {
            ViewUtils.setGone(photo_layout, false);
            ViewUtils.setGone(photo_line, false);
            pictureUrl = detailModel.picture_url;
            // 装载图片
            PicassoBitmapOptions options = new PicassoBitmapOptions(photo);
            options.c(78).d(78).a(R.drawable.ico_record_check_defont);
            photo.a(detailModel.picture_url, options, null);
        } else {
            ViewUtils.setGone(photo_layout, true);
            ViewUtils.setGone(photo_line, true);
        }

        // The name comes from the passed entry rather than from the detail response.
        name.setText(checkItem.name);
        time.setText(detailModel.check_time);

        // 装载列表
        if (detailModel.items != null && detailModel.items.size() > 0) {
            ViewUtils.setGone(list_layout, false);
            ListItemCheckItemAdapter itemCheckItemAdapter = new ListItemCheckItemAdapter(this, detailModel.items);
            list_view.setAdapter(itemCheckItemAdapter);
        }
    }
}
