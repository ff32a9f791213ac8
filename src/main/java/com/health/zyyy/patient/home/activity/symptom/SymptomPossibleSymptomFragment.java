/*
 * Paged list of possible symptoms for one category id. newInstance puts the id in the arguments,
 * and onCreate takes it from there or from saved state. createPagerListener hands it to
 * SymptomPossibleSymptomListTask as the human body id, and the base class fills the items through
 * the adapter. Tapping a row opens the question list when the symptom has questions, otherwise the
 * result list.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.adapter.ListItemPossibleSymptomAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;
import com.health.zyyy.patient.home.activity.symptom.task.SymptomPossibleSymptomListTask;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

/**
 * 可能的症状列表
 */
public class SymptomPossibleSymptomFragment extends PagedItemFragment<ListItemPossibleSymptomModel>{

    public static SymptomPossibleSymptomFragment newInstance(long id) {
        SymptomPossibleSymptomFragment fragment = new SymptomPossibleSymptomFragment();
        Bundle args = new Bundle();
        args.putLong("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stays 0 when the fragment is created without arguments.
     */
    @State long categoryId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on a fresh start. After recreation the saved value is restored
        // instead.
        if(savedInstanceState == null){
            Bundle bundle = getArguments();
            if(bundle != null){
                categoryId = bundle.getLong("id");
            }
        }else{
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    protected List<ListItemPossibleSymptomModel> createItems() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        // categoryId must already be set, which onCreate does, or the task is built with 0.
        return new SymptomPossibleSymptomListTask(getActivity(), this).setHumanBodyId(categoryId);
    }

    @Override
    protected FactoryAdapter<ListItemPossibleSymptomModel> createAdapter(List<ListItemPossibleSymptomModel> items) {
        return new ListItemPossibleSymptomAdapter(getActivity(), items);
    }

    @Override
    public void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        // Stops when the fragment has no activity, since every Intent here is built from
        // getActivity().
        if(! hasActivity()) return;
        ListItemPossibleSymptomModel model = (ListItemPossibleSymptomModel) l.getItemAtPosition(position);
        Intent intent;
        if(model.hasQuestion()){
            intent = new Intent(getActivity(),
                    SymptomQuestionListActivity.class);
            // Uses the same class_id and class_name extra names that the possible-symptom list
            // activity receives.
            intent.putExtra("class_id", model.id);
            intent.putExtra("class_name", model.symptom);
            startActivity(intent);
        }else{
            intent = new Intent(getActivity(), SymptomSelectResultListAcvity.class);
            // The whole model goes to the result screen as one extra under "item".
            intent.putExtra("item", model);
            startActivity(intent);
        }
    }
}
