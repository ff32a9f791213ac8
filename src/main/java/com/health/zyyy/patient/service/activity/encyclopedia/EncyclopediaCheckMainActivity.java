/*
 * Lists first-level check categories from "api.fullcheck.first.list", takes typed keywords and
 * keeps a short search history. A search opens EncyclopediaCheckSearchActivity with the keyword
 * and then records it; history lives in the in-memory historyItems list and a private preferences
 * file under keys "check0" to "check2". loadHistory reads the file into the list and the three
 * history rows, saveHistory writes the list back, and clearHistory empties both. The static
 * needsRefresh flag makes onResume reload history only when it is set.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.f2prateek.dart.InjectExtra;
import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.common.ui.ScrollListView;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.TextWatcherAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.adapter.ListItemIdNameAdapter;
import com.health.zyyy.patient.service.activity.encyclopedia.model.ListItemIdName;
import com.pelvofen.utils.ViewUtils;

import icepick.State;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.R;

public class EncyclopediaCheckMainActivity extends BaseLoadingActivity<ArrayList<ListItemIdName>> {

    @Nullable
    @InjectExtra("title")
    @State
    String title;
    /**
     * Appended to "zyyy_patinet", giving the preferences file name
     * "zyyy_patinet_encyclopedia_check" used by every history method.
     */
    public String cacheKeySuffix = "_encyclopedia_check";


    /**
     * Static, so all instances share it; onCreate sets it true and loadHistory sets it false.
     */
    public static Boolean needsRefresh = true;


    @InjectView(R.id.input)
    EditText input;
    @InjectView(R.id.search_quit)
    ImageButton search_quit;

    @InjectView(R.id.history_layout)
    LinearLayout history_layout;
    @InjectView(R.id.history_1)
    TextView history_1;
    @InjectView(R.id.history_2)
    TextView history_2;
    @InjectView(R.id.history_3)
    TextView history_3;
    @InjectView(R.id.clean)
    TextView clean;

    @InjectView(R.id.list_view)
    ScrollListView list_view;
    /**
     * Newest keyword first; it can hold more than three entries, but only the first three are
     * written or shown.
     */
    List<ListItemIdName> historyItems = new ArrayList<ListItemIdName>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_other);
        ButterKnife.inject(this);
        injectState(savedInstanceState);
        new HeaderView(this).setTitle(title);
        // Makes the first onResume after creation read the stored history.
        needsRefresh = true;
        setupInput();
        loadFirstList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh)
            loadHistory();
    }

    private void loadHistory() {

        // Cleared first so reading the file does not add to entries already in the list.
        historyItems.clear();
        SharedPreferences sp = getSharedPreferences("zyyy_patinet" + cacheKeySuffix, Activity.MODE_PRIVATE);
        // Reads keys from "check0" up to one less than the number of stored entries, and a missing
        // key yields ""; for example, three stored entries give check0, check1 and check2.
        for (int i = 0; i < sp.getAll().size(); i++) {
            historyItems.add(new ListItemIdName(-1L, sp.getString("check" + i, "")));
        }
        // Each of the first three entries fills its own row and shows the clean row; with two
        // entries only history_1 and history_2 are filled.
        for (int i = 0; i < historyItems.size(); i++) {
            if (i == 0) {
                history_1.setText(historyItems.get(0).name);
                ViewUtils.setGone(history_1, false);
                ViewUtils.setGone(clean, false);
            } else if (i == 1) {
                history_2.setText(historyItems.get(1).name);
                ViewUtils.setGone(history_2, false);
                ViewUtils.setGone(clean, false);
            } else if (i == 2) {
                history_3.setText(historyItems.get(2).name);
                ViewUtils.setGone(history_3, false);
                ViewUtils.setGone(clean, false);
            }
        }

        needsRefresh = false;
    }


    private void setupInput() {
        // The watcher is added before setText so it also runs for the initial text and sets
        // search_quit's visibility from it.
        input.addTextChangedListener(textWatcher);
        input.setText(R.string.encyclopedia_main_4_tip_3);
    }


    private boolean isInputEmpty() {
        // True for null or zero-length text; whitespace counts as non-empty here.
        return TextUtils.isEmpty(input.getText());
    }

    private void loadFirstList() {
        // The "list" key is parsed into ListItemIdName entries, matching the list type
        // onDataLoaded takes.
        new RequestPagerBuilder(this).build().api("api.fullcheck.first.list").parse("list", ListItemIdName.class).request();
    }

    @OnClick(R.id.history_1)
    public void getType() {
        startActivity(new Intent(this, EncyclopediaCheckSearchActivity.class).putExtra("keyword", historyItems.get(0).name));
    }

    @OnClick(R.id.history_2)
    public void onHistory2Click() {
        startActivity(new Intent(this, EncyclopediaCheckSearchActivity.class).putExtra("keyword", historyItems.get(1).name));
    }

    @OnClick(R.id.history_3)
    public void onHistory3Click() {
        startActivity(new Intent(this, EncyclopediaCheckSearchActivity.class).putExtra("keyword", historyItems.get(2).name));
    }

    @OnClick(R.id.clean)
    public void clearHistory() {
        historyItems.clear();

        SharedPreferences sp = getSharedPreferences("zyyy_patinet" + cacheKeySuffix, Activity.MODE_PRIVATE);
        // commit writes the cleared file synchronously, before the rows are hidden.
        sp.edit().clear().commit();

        ViewUtils.setGone(clean, true);
        ViewUtils.setGone(history_1, true);
        ViewUtils.setGone(history_2, true);
        ViewUtils.setGone(history_3, true);
        history_1.setText(null);
        history_2.setText(null);
        history_3.setText(null);
    }

    @OnClick(R.id.search_quit)
    public void clearInput() {
        input.setText(null);
    }

    @OnClick(R.id.search)
    public void onSearchClick() {
        // The check trims, so whitespace-only input shows the toast, but the untrimmed text is
        // sent and saved; for example "  blood " is searched as "  blood ".
        if (input.getText().toString().trim().length() != 0) {
            startActivity(new Intent(this, EncyclopediaCheckSearchActivity.class).putExtra("keyword", input.getText().toString()));
            saveHistory(input.getText().toString());
        } else
            Toaster.showShort(this, R.string.search_empty_toast);
    }

    // Prepends the keyword and keeps only the three newest entries in the preferences
    private void saveHistory(String name) {

        // Prepending keeps the newest keyword at index 0, so it appears in history_1.
        historyItems.add(0, new ListItemIdName(-1L, name));
        SharedPreferences sp = getSharedPreferences("zyyy_patinet" + cacheKeySuffix, Activity.MODE_PRIVATE);
        // The file is emptied and rewritten from the list; for example, list [A, B, C] plus D
        // becomes [D, A, B, C] and writes check0=D, check1=A, check2=B.
        sp.edit().clear().commit();
        for (int i = 0; i < historyItems.size(); i++) {

            if (i < 3) {
                sp.edit().putString("check" + i, historyItems.get(i).name).commit();
            }
        }

        // The same row-filling rules as in loadHistory show the updated first three entries.
        for (int i = 0; i < historyItems.size(); i++) {
            if (i == 0) {
                history_1.setText(historyItems.get(0).name);
                ViewUtils.setGone(history_1, false);
                ViewUtils.setGone(clean, false);
            } else if (i == 1) {
                history_2.setText(historyItems.get(1).name);
                ViewUtils.setGone(history_2, false);
                ViewUtils.setGone(clean, false);
            } else if (i == 2) {
                history_3.setText(historyItems.get(2).name);
                ViewUtils.setGone(history_3, false);
                ViewUtils.setGone(clean, false);
            }
        }
    }


    @Override
    public void onDataLoaded(ArrayList<ListItemIdName> data) {
        ListItemIdNameAdapter adapter = new ListItemIdNameAdapter(this, data);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row from the list, then opens
                // EncyclopediaCommonSecondClassActivity with its id, its name and type 5.
                ListItemIdName item = (ListItemIdName) list_view.getItemAtPosition(position);
                startActivity(new Intent(EncyclopediaCheckMainActivity.this, EncyclopediaCommonSecondClassActivity.class).putExtra("id", item.id).putExtra("name", item.name).putExtra("type", 5));
            }
        });
    }

    private TextWatcher textWatcher = new TextWatcherAdapter() {
        @Override
        public void afterTextChanged(Editable s) {
            // Passes isInputEmpty, so after every edit the clear button's gone state follows
            // whether the field is empty.
            ViewUtils.setGone(search_quit, isInputEmpty());
        }
    };


    private void injectState(Bundle savedInstanceState) {
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // super runs first, then BundleUtils.saveState receives the same bundle.
        super.onSaveInstanceState(outState);
        BundleUtils.saveState(this, outState);
    }

}
