/*
 * Lets the user create a follow-up picture record or edit an existing one, chosen by mode, where 0
 * adds and other values edit. On start-up it restores state, binds views, then initView fills the
 * form and requests the picture class list; onDataLoaded uses that list to build the type popup.
 * Picked photos are uploaded one by one, and their server paths are collected in photoList2, which
 * the grid shows and submit sends as a JSON array. The add, update and delete requests all report
 * to onSettingLoadFinished, which toasts the returned message, sets RESULT_OK and closes the
 * screen.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingPhotoActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.RequestFileBuilder;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.utils.DateUtils;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.DialogHelper;
import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpPicturesItemAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPictureClass;
import com.pelvofen.widget.MyGridView;
import com.pelvofen.widget.date.WheelDateDialog;
import com.pelvofen.widget.titlepup.ActionItem;
import com.pelvofen.widget.titlepup.TitlePopup;

import icepick.State;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * <p>
 * 新增或编辑随访图片 Activity
 * <p>
 */
public class FollowUpPictureAddActivity extends BaseLoadingPhotoActivity<ArrayList<ListItemFpPictureClass>>
        implements DialogInterface.OnClickListener, OnSettingLoadFinishListener,
        WheelDateDialog.WheelDateOnClickListener, TitlePopup.OnItemOnClickListener {

    /**
     * Any other mode value means edit, but onDataLoaded matches a class name to an id only when
     * mode is exactly 1.
     */
    public static final int MODE_ADD = 0;

    /**
     * Built in onCreate, not injected; initView sets its title and, in edit mode, its right button
     * text.
     */
    HeaderView header;

    @InjectView(R.id.askonline_fp_picture_add_time) TextView addTime;
    @InjectView(R.id.askonline_fp_picture_add_type) TextView addType;
    @InjectView(R.id.list_view) LinearListView listView;
    @InjectView(R.id.grid_view) MyGridView gridView;

    @State int mode;
    @Nullable @State String className;
    /**
     * Used only by update and delete, which send it as "id".
     */
    @State @Nullable int pictureId;
    @State @Nullable String time;
    /**
     * In edit mode this list of image paths seeds photoList2; add mode replaces it with an empty
     * list.
     */
    @State @Nullable ArrayList<String> picList;
    /**
     * Sent with submit. It is set by tapping a class in the popup or, in edit mode, by matching
     * className against the loaded classes.
     */
    @State @Nullable int classId;

    WheelDateDialog dateDialog;
    /**
     * Holds the server paths of the pictures to submit and backs the grid; it starts empty in add
     * mode and is copied from picList in edit mode.
     */
    ArrayList<BaseLoadingPhotoActivity.PhotoBackModel> photoList2;
    ListItemFpPicturesItemAdapter adapter;

    /**
     * classList and classNames are filled together in onDataLoaded, so a popup index picks the
     * same class in both.
     */
    ArrayList<ListItemFpPictureClass> classList;
    String[] classNames;
    private TitlePopup titlePopup;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores state before the layout is set, so mode and the other fields are in place when
        // initView reads them.
        BundleUtils.restoreState(this, savedInstanceState);

        setContentView(R.layout.layout_followup_picture_add);
        // Views must be injected before initView runs, because it writes to addTime, addType and
        // gridView.
        ButterKnife.inject(this);

        this.header = new HeaderView(this);
        initView();


    }

    private void initView() {
        photoList2 = new ArrayList<>();
        if (mode == MODE_ADD) {
            this.header.setTitleResource(R.string.add);
            picList = new ArrayList<>();
        } else {
            header.setTitleResource(R.string.edit);
            header.setRightButtonText(R.string.delete);

            addTime.setText(time);
            addType.setText(className);

            // Edit mode needs a non-null picList here or this loop throws; for example, two paths
            // in picList become two PhotoBackModel entries in the grid.
            for (int i = 0; i < picList.size(); i++) {
                BaseLoadingPhotoActivity.PhotoBackModel model = new BaseLoadingPhotoActivity.PhotoBackModel();
                model.imgPath = picList.get(i);
                photoList2.add(model);
            }
        }

        //获取图片分类数据
        new RequestPagerBuilder(this).api("api.fp.picture.class.get.list").parse("list", ListItemFpPictureClass.class).build().request();


        adapter = new ListItemFpPicturesItemAdapter(this, photoList2);
        // Hides the delete icons on the grid items.
        adapter.setHideDelete(true);
        gridView.setAdapter(adapter);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the same fields a second time, after onCreate has already used them.
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @OnClick(R.id.header_right_btn)
    public void onDeleteClick() {
        // The dialog reports its button to onClick at the end of the class, which deletes only on
        // the positive button.
        DialogHelper
                .createConfirmDialog(this, getString(R.string.followup_dialog_delete_tip), this)
                .show();
    }

    @OnClick(R.id.askonline_fp_picture_add_time_action)
    public void onTimeClick() {
        dateDialog = new WheelDateDialog(this, addTime.getText().toString());
        dateDialog.setDateSelectedListener(this);
        dateDialog.show();
    }


    /**
     * Returns true when the date is rejected: a date after today shows a toast and returns true,
     * so onDateSelected keeps the old text.
     */
    private boolean validateDate(String startdate) {
        boolean flag = false;
        String curdate = DateUtils.formatDefault(new Date());
        if (!isDateNotAfter(startdate, curdate)) {
            Toaster.showShort(this, R.string.date_after_today);
            flag = true;
        }
        return flag;
    }

    @TargetApi(21)
    private boolean isDateNotAfter(String d1, String d2) {
        try {
            // A date equal to today is not after it, so today is accepted.
            return !DateUtils.parseDate(d1).after(DateUtils.parseDate(d2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If either string fails to parse, the date counts as not after today and is accepted.
        return true;
    }

    @OnClick(R.id.askonline_fp_picture_add_type_action)
    public void type(View view) {

        // Before the class list has loaded there is no popup, so this tap requests the list again;
        // the popup appears only on a later tap, once onDataLoaded has built it.
        if (titlePopup == null) {
            new RequestPagerBuilder(this).api("api.fp.picture.class.get.list").parse("list", ListItemFpPictureClass.class).build().request();
        } else
            titlePopup.show(addType, addType);

    }

    @OnClick(R.id.askonline_fp_picture_add_action)
    public void onAddClick() {
        togglePickDialog();
    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        String stEditTime = addTime.getText().toString();
        String stEditType = addType.getText().toString();
        // The checks run in order (time, type, photos), and the first failure shows its tip and
        // stops the submit.
        if (stEditTime.isEmpty()) {
            Toaster.showShort(this, R.string.followup_pictures_add_tip_4);
            return;
        }
        if (stEditType.isEmpty()) {
            Toaster.showShort(this, R.string.followup_pictures_add_tip_5);
            return;
        }
        if (null == photoList2 || photoList2.size() < 1) {
            Toaster.showShort(this, R.string.followup_pictures_add_tip_6);
            return;
        }

        // Each picture becomes {"url": path}. If put throws, the object is still appended without
        // a url.
        JSONArray data = new JSONArray();
        for (int i = 0; i < photoList2.size(); i++) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("url", photoList2.get(i).imgPath);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            data.put(obj);
        }

        RequestBuilder builder = new RequestBuilder(this, this);
        // Add mode calls the add api without an id; any other mode calls update and sends
        // pictureId.
        if (mode == MODE_ADD) {
            builder.api("api.fp.picture.add");
        } else {
            builder.api("api.fp.picture.update");
            builder.param("id", pictureId);
        }

        builder.param("time", stEditTime)
                .param("class_id", classId)
                .param("list", data)
                .setParse(new RequestBuilder.RequestParse() {
                    @Override
                    public Object parse(JSONObject json) {
                        // ret_info is passed on to onSettingLoadFinished, which shows it as a
                        // toast.
                        return json.opt("ret_info");
                    }
                })
                .setListener(this)
                .request();
    }

    @Override
    public void onItemClick2(ActionItem item, int index) {
        // Relies on onDataLoaded having filled classList and classNames in the popup's item order.
        classId = classList.get(index).id;
        addType.setText(classNames[index]);
    }

    @Override
    public PhotoSizeModle getPhotoSize() {
        return null;
    }

    @Override
    public BaseLoadingPhotoActivity.PhotoLoadFinishListener getLoadFinishListener() {
        return new BaseLoadingPhotoActivity.PhotoLoadFinishListener() {
            @Override
            public void onPhotoLoaded(String path, File imgFile) {
                // Each loaded photo is uploaded right away, and the grid grows only after the
                // upload answers.
                new RequestFileBuilder(FollowUpPictureAddActivity.this, FollowUpPictureAddActivity.this)
                        .api("api.file.upload")
                        .setFile(imgFile)
                        .setParse(new RequestFileBuilder.RequestParse() {
                            @Override
                            public Object parse(JSONObject dataobj) {
                                // The path kept for a picture is real_path from the first entry of
                                // fail_info_list in the upload response.
                                return dataobj.optJSONArray("fail_info_list").optJSONObject(0).optString("real_path");
                            }
                        })
                        .setListener(new OnSettingLoadFinishListener() {
                            @Override
                            public void onSettingLoadFinished(Object obj) {
                                String photoThumbPath = (String) obj;
                                BaseLoadingPhotoActivity.PhotoBackModel m = new BaseLoadingPhotoActivity.PhotoBackModel();
                                m.imgPath = photoThumbPath;
                                photoList2.add(m);
                                adapter.notifyDataSetChanged();
                            }
                        })
                        .request();

            }
        };
    }

    @Override
    public void onDateSelected(String finalDate, int blockType) {
        // Only a date that is not after today replaces the shown time.
        if (!validateDate(finalDate)) {
            addTime.setText(finalDate);
        }
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemFpPictureClass> list) {
        this.classList = list;
        // For classes A and B with className "B" in mode 1, classNames becomes {A, B} and classId
        // takes B's id; if no name matches, classId keeps its value.
        classNames = new String[list.size()];

        for (int i = 0; i < list.size(); i++) {
            classNames[i] = list.get(i).name;
            if (className != null) {
                if (mode == 1 && className.equals(list.get(i).name)) {
                    classId = list.get(i).id;
                }
            }
        }

        // A new popup is built on every load, so a repeated request from type() replaces the
        // titlePopup field.
        titlePopup = new TitlePopup(this, R.layout.layout_followup_picture_class);
        titlePopup.setOnItemClickListener(this);
        titlePopup.setDirection(4);
        titlePopup.setListResId(R.id.list_view);
        titlePopup.setItemLayoutId(R.layout.list_item_symptom_age);
        titlePopup.setItemContentId(R.id.symptom_list_item_age);
        titlePopup.setFixedHeight();
        titlePopup.addItems(classNames);
    }

    @Override
    public void onSettingLoadFinished(Object obj) {
        // Shared by add, update and delete: the returned message is toasted, and RESULT_OK is set
        // before finish so the starting screen receives it.
        Toaster.showShort(this, (String) obj);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button does nothing; the delete result also goes to onSettingLoadFinished.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            new RequestBuilder(this, FollowUpPictureAddActivity.this)
                    .api("api.fp.picture.delete")
                    .param("id", pictureId)
                    .setParse(new RequestBuilder.RequestParse() {
                        @Override
                        public Object parse(JSONObject json) {
                            return json.optString("ret_info");
                        }
                    })
                    .setListener(this)
                    .request();
        }
    }
}
