/*
 * Lets the user search either diseases (searchType 0) or drugs (searchType 1), and shows saved
 * search history until results arrive. onCreate restores searchType and title, sets the input
 * hint, and loads that type's history from a SharedPreferences file. Typing enables the search
 * button once the trimmed text has at least two characters, and clearing the text reloads the
 * history. A search starts a paged search task, puts the keyword at the front of the in-memory
 * history and rewrites up to five entries to preferences. resultMode is set by the history loaders
 * and the show*Results methods, and tells the shared item-click listener whether a tap repeats a
 * search or opens a detail screen.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemIdNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DiseaseBySearchListTask;
import com.health.zyyy.patient.service.activity.encyclopedia.task.DrugBySearchListTask;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

/**
 * The activity implements TextWatcher itself so that input changes drive button state and the
 * history reload. onDataLoaded does nothing here; results reach the list through
 * showDiseaseResults and showDrugResults.
 */
public class EncyclopediaSearchActivity extends BaseLoadingActivity<String> implements TextWatcher {

    @InjectView(R.id.search_edit)
    EditText input;
    @InjectView(R.id.search_quit)
    ImageView quit;
    @InjectView(R.id.clean)
    TextView clean;
    @InjectView(R.id.empty)
    TextView empty;
    @InjectView(R.id.list_view)
    ScrollListView list_view;
    @InjectView(com.qq.mid.R.id.search_button)
    Button search;
    @Nullable
    @State
    String title;
    /**
     * Every switch in this class branches on this value: 0 for disease and 1 for drug. Any other
     * value leaves the hint, history, clearing and searching untouched.
     */
    @State
    int searchType;
    //0疾病历史，1疾病搜索结果，2药品历史，3药品搜索结果
    int resultMode;

    /**
     * These suffixes are appended to "zyyy_patinet" to name the per-type SharedPreferences files.
     * Disease entries are keyed disease0, disease1 and so on, and drug entries drug0, drug1 and so
     * on.
     */
    public String diseaseHistoryKey = "_encyclopedia_disease";
    public String drugHistoryKey = "_encyclopedia_drug";
    /**
     * In-memory copies of the saved histories, newest first. Searches add to the front without
     * removing duplicates or trimming, so a list can hold more than the five entries that are
     * persisted, until the next reload.
     */
    List<ListItemIdName> diseaseHistory = new ArrayList<>();
    List<ListItemIdName> drugHistory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_search_main);
        // Views must be injected before initViews and loadHistoryByType use them, and state must
        // be restored before the header reads title.
        ButterKnife.inject(this);
        restoreState(savedInstanceState);
        new HeaderView(this).setTitle(title);
        initViews();

        loadHistoryByType();
    }

    private void initViews() {
        // With the empty view set, an adapter with no items shows the empty text, which
        // onSearchClicked fills in with the keyword.
        list_view.setEmptyView(empty);
        input.addTextChangedListener(this);
        // The button stays disabled until afterTextChanged sees at least two non-blank characters.
        search.setEnabled(false);
        switch (searchType){
            case 0:
                input.setHint(R.string.encyclopedia_main_search_tip_1);
                break;
            case 1:
                input.setHint(R.string.encyclopedia_main_search_tip_2);
                break;
        }
    }

    private void loadHistoryByType(){
        switch (searchType){
            case 0:
                loadDiseaseHistory();
                break;
            case 1:
                loadDrugHistory();
                break;
        }
    }

    /**
     * Rebuilds the disease history from preferences and sets resultMode to 0 even when nothing is
     * stored. With zero entries it leaves the current adapter, the clean label's visibility and
     * the click listener as they were.
     */
    private void loadDiseaseHistory() {
        resultMode = 0;
        diseaseHistory.clear();
        SharedPreferences sharedPreferences = getSharedPreferences("zyyy_patinet" + diseaseHistoryKey, Context.MODE_PRIVATE);
        // The loop count is the total number of keys in the file, and a missing key gives an empty
        // name. onSearchClicked writes keys contiguously from 0, so with three saved searches this
        // reads disease0, disease1 and disease2.
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            diseaseHistory.add(new ListItemIdName(-1L, sharedPreferences.getString("disease" + i, "")));
        }
        if (diseaseHistory.size() > 0) {
            ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, diseaseHistory);
            list_view.setAdapter(adapter);
            ViewUtils.setGone(clean, false);
            bindResultClickListener();
        }

    }

    /**
     * Erases the disease preference file and the in-memory list, hides the clean label and
     * installs an empty adapter so that the empty view appears. resultMode is not changed here.
     */
    private void clearDiseaseHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences("zyyy_patinet" + diseaseHistoryKey, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
        ViewUtils.setGone(clean, true);
        diseaseHistory.clear();
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, diseaseHistory);
        list_view.setAdapter(adapter);

    }

    /**
     * Drug counterpart of loadDiseaseHistory, using drugHistoryKey, the keys drug0, drug1 and so
     * on, and resultMode 2.
     */
    private void loadDrugHistory(){
        resultMode = 2;
        this.drugHistory.clear();
        SharedPreferences sharedPreferences = getSharedPreferences("zyyy_patinet" + drugHistoryKey, Context.MODE_PRIVATE);
        for (int i = 0; i < sharedPreferences.getAll().size(); i++) {
            this.drugHistory.add(new ListItemIdName(-1L, sharedPreferences.getString("drug" + i, "")));
        }
        if (this.drugHistory.size() > 0) {
            ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, this.drugHistory);
            list_view.setAdapter(adapter);
            ViewUtils.setGone(clean, false);
            bindResultClickListener();
        }
    }

    /**
     * Drug counterpart of clearDiseaseHistory, working on the drug preference file and
     * drugHistory.
     */
    private void clearDrugHistory() {
        SharedPreferences sharedPreferences = getSharedPreferences("zyyy_patinet" + drugHistoryKey, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
        ViewUtils.setGone(clean, true);
        drugHistory.clear();
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, drugHistory);
        list_view.setAdapter(adapter);

    }

    /**
     * Despite its name, this is the clean label's handler: it clears the history that belongs to
     * the current searchType.
     */
    @OnClick(R.id.clean)
    public void getType() {
        switch (searchType) {
            case 0:
                clearDiseaseHistory();
                break;
            case 1:
                clearDrugHistory();
                break;
        }
    }

    @OnClick(R.id.search_quit)
    public void onClearInputClicked() {
        // Setting null empties the field, which runs afterTextChanged with empty text. That hides
        // the clear icon, disables search and reloads the history.
        input.setText(null);
    }

    @OnClick(com.qq.mid.R.id.search_button)
    public void onSearchClicked() {
        // The empty-view message is prepared with the keyword first, so a search with no hits
        // shows which term found nothing.
        empty.setText(getString(R.string.search_list_empty, input.getText().toString()));
        switch (searchType) {
            case 0:
                // The remote search starts first, and the history update below runs straight after
                // it without waiting for results.
                new DiseaseBySearchListTask(this, this)
                        .setKeyword(input.getText().toString())
                        .loadFirstPage();
                // Example: with saved history a,b,c,d,e and keyword f, the list becomes
                // f,a,b,c,d,e. The file is then cleared and disease0 to disease4 become f,a,b,c,d,
                // so e drops out of storage but stays in memory until the next loadDiseaseHistory.
                diseaseHistory.add(0, new ListItemIdName(-1L, input.getText().toString()));
                SharedPreferences sharedPreferences = getSharedPreferences("zyyy_patinet" + diseaseHistoryKey, Context.MODE_PRIVATE);
                // Clearing first removes stale keys, so that the key count read by
                // loadDiseaseHistory equals the number of entries written below.
                sharedPreferences.edit().clear().commit();
                for (int i = 0; i < diseaseHistory.size(); i++) {
                    if (i < 5) {
                        sharedPreferences.edit().putString("disease" + i, diseaseHistory.get(i).name).commit();
                    }
                }
                break;
            case 1:
                new DrugBySearchListTask(this, this)
                        .setKeyword(input.getText().toString())
                        .loadFirstPage();
                // Same prepend, clear and five-entry rewrite as the disease branch, using
                // drugHistoryKey and the keys drug0 to drug4.
                drugHistory.add(0, new ListItemIdName(-1L, input.getText().toString()));
                SharedPreferences sharedPreferences1 = getSharedPreferences("zyyy_patinet" + drugHistoryKey, Context.MODE_PRIVATE);
                sharedPreferences1.edit().clear().commit();
                for (int i = 0; i < drugHistory.size(); i++) {
                    if (i < 5) {
                        sharedPreferences1.edit().putString("drug" + i, drugHistory.get(i).name).commit();
                    }
                }
                break;
        }
    }

    @Override
    public void onDataLoaded(String src) {

    }

    /**
     * Delegates to BundleUtils with the saved Bundle. onCreate calls this after view injection and
     * before the header and initViews read title and searchType.
     */
    private void restoreState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // State is saved after the superclass call, so the activity's fields are added to the same
        // outState.
        BundleUtils.saveState(this, outState);
    }

    /**
     * Replaces the list with disease search results and hides the clean label. It sets resultMode
     * to 1 so that taps open the disease detail screen.
     */
    public void showDiseaseResults(ArrayList<ListItemIdName> items) {
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, items);
        list_view.setAdapter(adapter);
        ViewUtils.setGone(clean, true);
        resultMode = 1;
        bindResultClickListener();
    }

    /**
     * Drug counterpart: it sets resultMode to 3 so that taps open the drug detail screen.
     */
    public void showDrugResults(ArrayList<ListItemIdName> items) {
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, items);
        list_view.setAdapter(adapter);
        ViewUtils.setGone(clean, true);
        resultMode = 3;
        bindResultClickListener();
    }

    @Override
    public void afterTextChanged(Editable text) {
        // For empty or null text, hide the clear icon, disable search and show the history again
        // for the current type.
        if (text == null || TextUtils.isEmpty(text.toString())) {
            ViewUtils.setGone(quit, true);
            search.setEnabled(false);
            switch (searchType) {
                case 0:
                    loadDiseaseHistory();
                    break;
                case 1:
                    loadDrugHistory();
                    break;
            }
        } else {
            // At least two characters are needed after trimming: "a " keeps search disabled, while
            // " ab" enables it. The clear icon shows for any non-empty text.
            if (text.toString().trim().length() < 2) {
                ViewUtils.setGone(quit, false);
                search.setEnabled(false);
            } else {
                ViewUtils.setGone(quit, false);
                search.setEnabled(true);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Each call replaces the previous listener. The behaviour is chosen at tap time from
     * resultMode, not when the listener is bound, so switching between history and results only
     * needs resultMode to change.
     */
    private void bindResultClickListener() {
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // getItemAtPosition reads from whichever adapter is currently installed; every
                // adapter set in this class holds ListItemIdName rows.
                ListItemIdName item = (ListItemIdName) list_view.getItemAtPosition(position);
                switch (resultMode) {
                    // Modes 0 and 2 are history rows: the saved keyword goes back into the input
                    // and the same search runs again.
                    case 0:
                        input.setText(item.name);
                        new DiseaseBySearchListTask(EncyclopediaSearchActivity.this, EncyclopediaSearchActivity.this)
                                .setKeyword(item.name)
                                .loadFirstPage();
                        break;
                    case 1:
                        // Modes 1 and 3 are search results: the item's id and name are passed to
                        // the detail screen as the "id" and "name" extras.
                        startActivity(new Intent(EncyclopediaSearchActivity.this, EncyclopediaDiseaseDetailActivity.class)
                                .putExtra("id", item.id).putExtra("name", item.name));
                        break;
                    case 2:
                        input.setText(item.name);
                        new DrugBySearchListTask(EncyclopediaSearchActivity.this, EncyclopediaSearchActivity.this)
                                .setKeyword(item.name)
                                .loadFirstPage();
                        break;
                    case 3:
                        startActivity(new Intent(EncyclopediaSearchActivity.this, EncyclopediaDrugDetailActivity.class)
                                .putExtra("id", item.id).putExtra("name", item.name));
                        break;
                }
            }
        });
    }
}
