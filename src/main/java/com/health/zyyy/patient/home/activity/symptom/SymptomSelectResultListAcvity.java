/*
 * Shows the possible symptoms gathered so far and lets the user add another, drop one, or submit
 * them. On first creation the list is the shared AppContext list plus the item passed in the
 * intent; on recreation it comes from saved state. AppContext carries the list across visits to
 * SymptomCheckActivity: onAddClick stores it there before leaving, while the back key and the left
 * header button clear it. Submitting flattens the list into two JSON id arrays for
 * SymptomPossibleDiseaseListActivity.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.AppContext;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.health.zyyy.patient.home.activity.symptom.adapter.ListItemSymptomAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;
import com.squareup.otto.Subscribe;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;

import zj.health.zyyy.R;

public class SymptomSelectResultListAcvity extends BaseActivity {
    @InjectView(R.id.list_view)ListView list_view;
    @InjectView(R.id.submit)Button submit;
    @InjectView(R.id.empty)TextView empty;
    @InjectView(R.id.header_left_small)ImageButton leftSmall;

    private ListItemSymptomAdapter adapter;
    private AppContext appContext;
    private HeaderView header;
    /**
     * Saved and restored under "datas" by SymptomSelectResultListAcvity$$Icepick.
     */
    @State
    ArrayList<ListItemPossibleSymptomModel> possibleSymptoms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_symptom_select_result);
        ButterKnife.inject(this);
        appContext = AppContext.getInstance();
        header = new HeaderView(this);
        header.setTitleResource(R.string.symptom_possible_title).setRightSmallImageHidden(R.drawable.btn_add_selector);
        // loadSymptoms must come before initViews, because the adapter is built from
        // possibleSymptoms.
        loadSymptoms(savedInstanceState);
        initViews();
    }

    private void initViews() {
        submit.setText(R.string.symptom_possible_watch);
        adapter = new ListItemSymptomAdapter(this, possibleSymptoms);
        list_view.setAdapter(adapter);
        list_view.setEmptyView(empty);
        updateSubmitButton();
        leftSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appContext.clearPossibleSymptoms();
                Intent intent = new Intent(SymptomSelectResultListAcvity.this, SymptomCheckActivity.class);
                // With these flags an existing SymptomCheckActivity in the task is brought back,
                // and the activities above it, this one included, are finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
    }

    private void loadSymptoms(Bundle savedInstanceState) {
        if(savedInstanceState==null) {
            if(possibleSymptoms == null) possibleSymptoms = new ArrayList<ListItemPossibleSymptomModel>();
            // Example: after one round AppContext holds [A] and the intent carries B, so the
            // screen shows [A, B].
            possibleSymptoms.addAll(appContext.getPossibleSymptoms());
            ListItemPossibleSymptomModel item = getIntent().getParcelableExtra("item");
            possibleSymptoms.add(item);
        }else{
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    private void updateSubmitButton() {
        // Submit is usable only while the adapter has rows.
        if(adapter.isEmpty()){
            submit.setEnabled(false);
        }else{
            submit.setEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @OnClick(R.id.header_right_small)
    public void onAddClick(){
        appContext.clearPossibleSymptoms();
        // The current list is stored in AppContext so the next result screen can start from it in
        // loadSymptoms.
        appContext.addPossibleSymptoms(possibleSymptoms);
        Intent intent = new Intent(this, SymptomCheckActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Delete events arrive over the bus, so they reach this screen only while it is resumed.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void delete(ListItemPossibleSymptomModel model){
        // remove uses equals, so it drops the first list entry equal to the posted model.
        possibleSymptoms.remove(model);
        adapter.notifyDataSetChanged();
        updateSubmitButton();
    }

    @OnClick(R.id.submit)
    public void onSubmitClick(){
        // AppContext is cleared before leaving, so a later result screen starts without these
        // symptoms.
        appContext.clearPossibleSymptoms();
        JSONArray symptomIds = new JSONArray();
        JSONArray questionOptionIds = new JSONArray();
        int size = possibleSymptoms.size();
        // Example: entries (id 7, idList [11, 12]) and (id 9, idList null) give symptom_id_list
        // "[7,9]" and question_option_id_list "[11,12]".
        for(int i=0;i<size;i++){
            ListItemPossibleSymptomModel item = possibleSymptoms.get(i);
            symptomIds.put(item.id);
            if(item.idList!=null && !item.idList.isEmpty()){
                int checkSize = item.idList.size();
                for(int j=0;j<checkSize;j++){
                    questionOptionIds.put(item.idList.get(j));
                }
            }
        }
        Intent intent = new Intent(this, SymptomPossibleDiseaseListActivity.class);
        intent.putExtra("symptom_id_list", symptomIds.toString());
        intent.putExtra("question_option_id_list", questionOptionIds.toString());
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the shared list is cleared and the stack returns to
        // SymptomCheckActivity. Other keys return false without reaching super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            appContext.clearPossibleSymptoms();
            Intent intent = new Intent(this, SymptomCheckActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            return true;
        }else{
            return false;
        }
    }
}
