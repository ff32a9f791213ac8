/*
 * Shows one symptom question as a checkable option list with a position counter and back and next
 * buttons. newInstance packs the question and the total count into arguments, and onCreate unpacks
 * them on first creation or restores them from saved state. onViewCreated picks button labels from
 * the question's seq and the total, then attaches a lazily built adapter. Button clicks post a
 * SymptomQuestionPositionEvent with seq moved by one, which SymptomQuestionListActivity.next
 * handles.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.base.BaseFragment;
import com.health.zyyy.patient.common.event.SymptomQuestionPositionEvent;
import com.health.zyyy.patient.home.activity.symptom.adapter.ListItemQuestionCheckAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemQuestion;

import icepick.State;

import zj.health.zyyy.R;

public class SymptomQuestionFragment extends BaseFragment {
    private ListItemQuestionCheckAdapter adapter;
    @InjectView(R.id.symptom_question_title)
    TextView title;
    @InjectView(R.id.last)
    Button last;
    @InjectView(R.id.next)
    Button next;
    @InjectView(R.id.symptom_question_current)
    TextView current;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.empty)
    TextView empty;
    @State
    ListItemQuestion question;
    @State
    int questionCount;
    /**
     * Creates a fragment for one question; count is the total number of questions.
     */
    public static SymptomQuestionFragment newInstance(ListItemQuestion question, int count) {
        SymptomQuestionFragment f = new SymptomQuestionFragment();
        Bundle args = new Bundle();
        args.putParcelable("questions", question);
        args.putInt("count", count);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation; after recreation the fields come back through
        // BundleUtils from the bundle that onSaveInstanceState filled.
        if(savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                questionCount = args.getInt("count");
                question = args.getParcelable("questions");
            }
        } else {
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }

    private void initAdapter(){
        // Built once per fragment instance and reused when the view is recreated, so the same
        // adapter object outlives the view.
        if(adapter==null) {
            adapter = new ListItemQuestionCheckAdapter(getActivity(), question.items);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_symptom_question, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listView.setEmptyView(empty);
        title.setText(question.title);
        // Worked cases: a count of 1 disables back and shows submit. With a count of 5, seq 1
        // disables back and shows next, seq 5 shows back and submit, and seq 3 shows back and
        // next; seq is treated as 1-based.
        if(questionCount==1){
            last.setText(R.string.symptom_question_frist);
            last.setEnabled(false);
            next.setText(R.string.symptom_question_submit);
            next.setBackgroundResource(R.drawable.color_type_button_right);
        }else{
            if(question.seq==1){
                last.setText(R.string.symptom_question_frist);
                last.setEnabled(false);
                next.setText(R.string.symptom_question_next);
            }else if(question.seq==questionCount){
                last.setText(R.string.symptom_question_last);
                next.setText(R.string.symptom_question_submit);
                next.setBackgroundResource(R.drawable.color_type_button_right);
            }else{
                last.setText(R.string.symptom_question_last);
                next.setText(R.string.symptom_question_next);
            }
        }
        // Shows position over total, e.g. "3/5".
        current.setText(String.valueOf(question.seq + "/" + questionCount));
        initAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Item clicks only toggle the row's check through the adapter; the fragment keeps
                // no selection of its own.
                adapter.toggleCheck(position, view);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected view fields, as the view injector's reset shows, so the fragment
        // holds no views from a destroyed hierarchy.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.next)
    public void onNextClick(){
        // Posts the next position and the total on the shared bus; only a subscriber registered at
        // that moment, such as the resumed list activity, receives it.
        BusProvider.getBus().post(new SymptomQuestionPositionEvent(question.seq + 1, questionCount));
    }

    @OnClick(R.id.last)
    public void onLastClick(){
        // On the first question the back button is disabled, so this button never posts a seq - 1
        // of 0.
        BusProvider.getBus().post(new SymptomQuestionPositionEvent(question.seq - 1, questionCount));
    }
}
