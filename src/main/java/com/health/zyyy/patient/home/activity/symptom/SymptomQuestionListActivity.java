/*
 * Runs a paged questionnaire for one symptom class and collects the ids of checked answers.
 * onCreate reads the class from the intent or from saved state, titles the header and starts
 * SymptomQuestionListTask. onDataLoaded then fills the pager with the loaded questions. While
 * resumed, the activity listens on the bus: check events add or remove answer ids, and position
 * events either move the pager or open SymptomSelectResultListAcvity with the class and the
 * collected ids.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadViewFragmentActivity;
import com.health.zyyy.patient.common.event.SymptomQuestionCheckEvent;
import com.health.zyyy.patient.common.event.SymptomQuestionPositionEvent;
import com.health.zyyy.patient.common.widget.HackyViewPager;
import com.health.zyyy.patient.home.activity.symptom.adapter.QuestionFragmentStateAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleSymptomModel;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemQuestion;
import com.health.zyyy.patient.home.activity.symptom.task.SymptomQuestionListTask;
import com.squareup.otto.Subscribe;

import icepick.State;

import java.util.ArrayList;

import zj.health.zyyy.R;

public class SymptomQuestionListActivity extends BaseLoadViewFragmentActivity<ArrayList<ListItemQuestion>> {
    @InjectView(R.id.pager)HackyViewPager pager;
    @State
    long classId;
    @State
    String className;
    private ArrayList<Long> selectedQuestionIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_top_viewpage);
        ButterKnife.inject(this);
        // Must run before the header and the task below, which read className and classId.
        restoreOrReadIntent(savedInstanceState);
        new HeaderView(this).setTitle(className);
        new SymptomQuestionListTask(this, this).setSymptomId(classId).loadFirstPage();
    }

    private void restoreOrReadIntent(Bundle savedInstanceState) {
        if(savedInstanceState==null) {
            // A missing extra leaves classId at 0 and className null.
            classId = getIntent().getLongExtra("class_id", 0l);
            className = getIntent().getStringExtra("class_name");
        }else{
            BundleUtils.restoreState(this, savedInstanceState);
            selectedQuestionIds = (ArrayList<Long>) savedInstanceState.getSerializable("selected_question_ids");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
        outState.putSerializable("selected_question_ids", selectedQuestionIds);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.viewpage_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.pager;
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemQuestion> data) {
        QuestionFragmentStateAdapter adapter = new QuestionFragmentStateAdapter(getSupportFragmentManager());
        adapter.setQuestions(data);
        pager.setAdapter(adapter);
        // A limit equal to the question count keeps every page's fragment alive, so pages are not
        // torn down while the user moves between them.
        pager.setOffscreenPageLimit(data.size());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering only between onResume and onPause means bus events posted while the activity
        // is paused are not handled here.
        BusProvider.getBus().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getBus().unregister(this);
    }

    @Subscribe
    public void next(SymptomQuestionPositionEvent event){
        if(event!=null){
            // If itemPosition is below groupPosition the result screen opens; otherwise the pager
            // jumps to index groupPosition - 1.
            if(event.itemPosition < event.groupPosition){
                Intent intent = new Intent(this, SymptomSelectResultListAcvity.class);
                // selectedQuestionIds may still be null here if no answer was ever checked.
                intent.putExtra("item", new ListItemPossibleSymptomModel(classId, className, selectedQuestionIds));
                startActivity(intent);
            }else{
                pager.setCurrentItem(event.groupPosition-1);
            }
        }
    }

    @Subscribe
    public void check(SymptomQuestionCheckEvent event){
        if(selectedQuestionIds==null) selectedQuestionIds = new ArrayList<Long>();
        if(event!=null){
            if(event.checked){
                // A repeated checked event adds the id again; boxing to Long makes remove use the
                // equals-based List.remove(Object), which drops only the first matching id.
                selectedQuestionIds.add(Long.valueOf(event.questionId));
            }else{
                selectedQuestionIds.remove(Long.valueOf(event.questionId));
            }
        }
    }
}
