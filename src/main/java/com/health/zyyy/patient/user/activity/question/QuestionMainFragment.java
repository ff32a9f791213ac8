/*
 * Shows one paged list of questions filtered by a type string and opens a detail screen for a
 * tapped item. type comes from the fragment arguments on first creation and from saved state after
 * recreation. Each page request sends it as the "type" parameter to
 * api.zyyy.question.and.answer.list. The response's "list" array becomes QuestionModel items,
 * which ListItemQuestionAdapter shows as rows. A tap starts QuestionDetailActivity with the tapped
 * item's url under the "url" extra, the key that activity reads.
 */
package com.health.zyyy.patient.user.activity.question;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.question.adapter.ListItemQuestionAdapter;
import com.health.zyyy.patient.user.activity.question.model.QuestionModel;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

public class QuestionMainFragment extends PagedItemFragment<QuestionModel> {
    
    @State
    String type;

    /**
     * The value is stored in the arguments bundle rather than a constructor parameter. For
     * example, newInstance("2") puts "2" under "type", and onCreate reads it back.
     */
    public static QuestionMainFragment newInstance(String type) {
        
        QuestionMainFragment tips = new QuestionMainFragment();
        
        Bundle       bundle = new Bundle();
        
        bundle.putString("type", type);
        
        tips.setArguments(bundle);
        
        return tips;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        
        super.onCreate(savedInstanceState);
        
        // A null bundle means a first creation, so type comes from the arguments; otherwise the
        // saved value is restored.
        if (savedInstanceState == null) {
            
            // Assumes the fragment was made through newInstance; if it was created without
            // arguments, getArguments() is null here.
            type = getArguments().getString("type");
        } else {
            
            BundleUtils.restoreState(this, savedInstanceState);
        }
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    
        super.onActivityCreated(savedInstanceState);
    
        setEmptyTextResId(R.string.list_empty);
    }
    
    @Override
    protected List<QuestionModel> createItems() {
        
        return new ArrayList<QuestionModel>();
    }
    
    @Override
    protected ListPagerRequestListener createPagerListener() {
    
        // type is read when the listener is built, so its value at that moment is the one sent as
        // the parameter.
        return new RequestPagerBuilder(getActivity(), this)
                .requestCode(0)
                .api("api.zyyy.question.and.answer.list")
                .param("type", type)
                .setParse(new RequestPagerBuilder.RequestPagerParse() {
            
                    @Override
                    public ArrayList<Object> parse(JSONObject jsonObject) {
                
                        // Stays null when the response has no "list" key, so the caller receives
                        // null rather than an empty list. A present but empty array gives an empty
                        // list.
                        ArrayList<Object> data = null;
                
                        if (jsonObject.has("list")) {
                    
                            JSONArray array = jsonObject.optJSONArray("list");
                            data = new ArrayList<Object>();
                    
                            for (int i=0; i<array.length(); i++) {
                                // Items keep the array's order; each element is wrapped as a
                                // QuestionModel.
                                data.add(new QuestionModel(array.optJSONObject(i)));
                            }
                        }
                
                        return data;
                    }
                });
    }
    
    @Override
    protected FactoryAdapter<QuestionModel> createAdapter(List<QuestionModel> modelList) {
        return new ListItemQuestionAdapter(getActivity(), modelList);
    }
    
    @Override
    public void handleItemClick(ListView l, View v, int position, long id) {
        
        // Runs the superclass handling first, before any navigation.
        super.handleItemClick(l, v, position, id);
        
        // The Intent is built on getActivity() only when hasActivity() is true; otherwise the tap
        // starts nothing.
        if (hasActivity()) {
            
            // getItemAtPosition counts any header rows in position, so it returns the tapped item
            // where indexing the model list directly could be shifted.
            QuestionModel model = (QuestionModel) l.getItemAtPosition(position);
            
            Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
            
            intent.putExtra("url", model.url);
            
            startActivity(intent);
        }
    }
}
