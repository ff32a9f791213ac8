/*
 * Shows a fixed list of four example follow-up picture records, built locally from resources. The
 * names and times come from string arrays and the pictures from drawable ids, and the list is
 * shown in listview through ListItemFpPicturesAdapter.
 */
package com.health.zyyy.patient.service.activity.followUp;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.service.activity.followUp.adapter.ListItemFpPicturesAdapter;
import com.health.zyyy.patient.service.activity.followUp.model.ListItemFpPicture;

import java.util.ArrayList;

import zj.health.zyyy.R;

/**
 * <p>
 * 随访图片示例展示 Activity
 * <p>
 */
public class FollowUpPictureExampleActivity extends BaseLoadingActivity<String> {

    @InjectView(R.id.list_view)
    ListView listview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_followup_pictures_example);
        // listview must be injected before loadExamples sets its adapter.
        ButterKnife.inject(this);

        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.followup_pictures_example_title);

        loadExamples();
    }

    private void loadExamples() {
        ArrayList<ListItemFpPicture> list = new ArrayList<>();
        // Both arrays need at least four items, because the loop reads indexes 0 to 3 of each.
        String[] names = getResources().getStringArray(R.array.followup_picture_example_names);
        String[] times = getResources().getStringArray(R.array.followup_picture_example_times);

        for (int i = 0; i < 4; i++) {
            ListItemFpPicture model = new ListItemFpPicture();
            model.id = -1;
            model.class_name = names[i];
            model.time = times[i];

            ArrayList<Integer> idList = new ArrayList<>();
            // Entries 0 and 1 get two pictures each and entry 2 gets one; every other index, here
            // only 3, gets the sixth picture.
            if (i == 0) {
                idList.add(R.drawable.ico_fp_picture_example_1);
                idList.add(R.drawable.ico_fp_picture_example_2);
            } else if (i == 1) {
                idList.add(R.drawable.ico_fp_picture_example_3);
                idList.add(R.drawable.ico_fp_picture_example_4);
            } else if (i == 2) {
                idList.add(R.drawable.ico_fp_picture_example_5);
            } else {
                idList.add(R.drawable.ico_fp_picture_example_6);
            }

            model.idList = idList;

            list.add(model);
        }

        ListItemFpPicturesAdapter adapter = new ListItemFpPicturesAdapter(this, list);
        // The entries hold drawable ids in idList instead of paths, and enableResMode is set on
        // the adapter before it is attached.
        adapter.enableResMode();
        listview.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(String result) {
    }
}
