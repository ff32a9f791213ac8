/*
 * Shows the check categories a patient can add a record to, as a sticky-header list with a live
 * text filter. onCreate starts one request whose parse step tags every entry with a section index
 * in flags, a position-in-section in state, and a remark string. onDataLoaded keeps that list in
 * checkClasses and replays the current search text through afterTextChanged. Empty text shows
 * checkClasses as it is; any other text goes through filterList, which rebuilds the sections from
 * matching copies before showList installs a fresh adapter and click routing. Tapping a row opens
 * an add screen chosen by the row's type.
 */
package com.health.zyyy.patient.record.activity.check;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.record.activity.check.adapter.ListItemCheckClassAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckClass;
import com.pelvofen.utils.ViewUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.zyyy.R;

public class CheckClassListActivity extends BaseLoadingActivity<ArrayList<ListItemCheckClass>> implements TextWatcher
{
    @InjectView(R.id.list_view)
    StickyListHeadersListView list_view;
    @InjectView(R.id.search_edit)
    EditText input;

    @InjectView(com.qq.mid.R.id.search_button)
    Button search;

    @InjectView(R.id.search_quit)
    ImageView quit;
    /**
     * Full unfiltered list from the last load. It stays null until onDataLoaded runs, and
     * filterList returns without drawing anything while it is null.
     */
    ArrayList<ListItemCheckClass> checkClasses;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_list_stick_with_search);
        ButterKnife.inject(this);
        new HeaderView(this)
                .setTitleResource(R.string.check_tip_17);
        // Text typed before the data arrives is not lost, because onDataLoaded re-applies input's
        // current text through afterTextChanged.
        requestCheckClasses();
        setupViews();
    }

    private void setupViews()
    {
        input.addTextChangedListener(this);
        input.setHint(R.string.check_tip_11);
        // The search button is set gone, since filtering runs on every edit through the
        // TextWatcher callbacks.
        ViewUtils.setGone(search,true);
    }

    @Override
    public void onDataLoaded(ArrayList<ListItemCheckClass> items)
    {
        checkClasses = items;
        // Passing the field's current text sends the fresh data through the same branch a user
        // edit would take, so an active filter is applied to the new list at once.
        afterTextChanged(input.getText());
    }

    /**
     * A new adapter and item click listener are created on every call, both after a load and after
     * each edit; the list passed in is handed to the adapter unchanged.
     */
    private void showList(ArrayList<ListItemCheckClass> items)
    {
        ListItemCheckClassAdapter adapter = new ListItemCheckClassAdapter(this,items);
        list_view.setAdapter(adapter);
        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The row model is taken from the list view rather than from the items argument,
                // so the lookup follows whichever adapter is currently set.
                ListItemCheckClass model = (ListItemCheckClass) list_view.getItemAtPosition(position);
                // Type "1" opens CheckType2AddActivity, and every other value, including null,
                // opens CheckType1AddActivity. Both screens receive the same name, id and type
                // extras.
                if ("1".equals(model.type))
                {
                    startActivity(new Intent(CheckClassListActivity.this, CheckType2AddActivity.class)
                            .putExtra("name",model.name)
                            .putExtra("id",model.id)
                            .putExtra("type",model.type)
                    );
                } else
                {
                    startActivity(new Intent(CheckClassListActivity.this, CheckType1AddActivity.class)
                            .putExtra("name",model.name)
                            .putExtra("id",model.id)
                            .putExtra("type",model.type)
                    );
                }
            }
        });
    }

    // flags is the section index (0, 1, 2); state marks the position within a section:
    // 0 only item, 1 first, 2 middle, 3 last
    private void filterList(String filter)
    {
        // This guards against edits made before the first load finishes.
        if (checkClasses == null)
        {
            return;
        }
        ArrayList<ListItemCheckClass> filteredList = new ArrayList<ListItemCheckClass>();
        ArrayList<ListItemCheckClass> type1List = new ArrayList<ListItemCheckClass>();
        ArrayList<ListItemCheckClass> type2List = new ArrayList<ListItemCheckClass>();
        ArrayList<ListItemCheckClass> type3List = new ArrayList<ListItemCheckClass>();
        // Each entry whose name contains the filter text (case-sensitive, as String.contains is)
        // is copied into the bucket for its flags value 0, 1 or 2. Entries with any other flags
        // value are dropped. Because the buckets hold new objects, the state and flags rewritten
        // below change only the filtered rows and never the originals in checkClasses, so clearing
        // the filter brings back the load-time values.
        for (int i = 0; i < checkClasses.size(); i++)
        {
            if (checkClasses.get(i).flags == 0)
            {
                if (checkClasses.get(i).name.contains(filter))
                {
                    type1List.add(new ListItemCheckClass(checkClasses.get(i)));
                }
            } else if (checkClasses.get(i).flags == 1)
            {
                if (checkClasses.get(i).name.contains(filter))
                {
                    type2List.add(new ListItemCheckClass(checkClasses.get(i)));
                }
            } else if (checkClasses.get(i).flags == 2)
            {
                if (checkClasses.get(i).name.contains(filter))
                {
                    type3List.add(new ListItemCheckClass(checkClasses.get(i)));
                }
            }
        }
        // Positions are recomputed within each bucket because filtering can remove neighbours. For
        // example, three matches get state 1, 2, 3, and a lone match gets 0. Buckets are appended
        // in the order 0, 1, 2, so filteredList keeps the section order of the loaded data.
        if (type1List.size() > 0)
        {
            for (int i = 0; i < type1List.size(); i++)
            {
                ListItemCheckClass model = type1List.get(i);
                if (type1List.size() == 1)
                {
                    model.state = 0;
                } else if (type1List.size() > 1)
                {
                    if (i == 0)
                    {
                        model.state = 1;
                    } else if (i > 0 && i < type1List.size() - 1)
                    {
                        model.state = 2;
                    } else
                    {
                        model.state = 3;
                    }
                }
                filteredList.add(model);
            }
        }

        if (type2List.size() > 0)
        {
            for (int i = 0; i < type2List.size(); i++)
            {
                ListItemCheckClass model = type2List.get(i);
                if (type2List.size() == 1)
                {
                    model.state = 0;
                } else if (type2List.size() > 1)
                {
                    if (i == 0)
                    {
                        model.state = 1;
                    } else if (i > 0 && i < type2List.size() - 1)
                    {
                        model.state = 2;
                    } else
                    {
                        model.state = 3;
                    }
                }
                // If section 0 had no matches, this bucket is renumbered to flags 0 so that the
                // section indexes still start at 0.
                if (type1List.size() == 0)
                {
                    model.flags = 0;
                }
                filteredList.add(model);
            }
        }

        if (type3List.size() > 0)
        {
            for (int i = 0; i < type3List.size(); i++)
            {
                ListItemCheckClass model = type3List.get(i);
                if (type3List.size() == 1)
                {
                    model.state = 0;
                } else if (type3List.size() > 1)
                {
                    if (i == 0)
                    {
                        model.state = 1;
                    } else if (i > 0 && i < type3List.size() - 1)
                    {
                        model.state = 2;
                    } else
                    {
                        model.state = 3;
                    }
                }
                // Section 2 is shifted down by the number of empty earlier buckets: both empty
                // gives 0, exactly one empty gives 1, and none empty keeps 2. Example: with no
                // flags-0 matches, two flags-1 matches and one flags-2 match, the result is states
                // 1 and 3 with flags 0, then state 0 with flags 1.
                if (type1List.size() == 0 && type2List.size() == 0)
                {
                    model.flags = 0;

                } else if (type1List.size() <= 0 || type2List.size() <= 0)
                {
                    model.flags = 1;
                }
                filteredList.add(model);
            }
        }
        showList(filteredList);
    }

    private void requestCheckClasses()
    {
        // Requests all check categories as a single page. The custom parse turns the three
        // response arrays into one flat list, in the order check_list, video_report, other.
        new RequestPagerBuilder(this)
                .singlePage()
                .api("api.get.all.check.record")
                .setParse(new RequestPagerBuilder.RequestPagerParse()
                {
                    @Override
                    public ArrayList<Object> parse(JSONObject object)
                    {
                        JSONArray list0 = object.optJSONArray("check_list");
                        JSONArray list1 = object.optJSONArray("video_report");
                        JSONArray list2 = object.optJSONArray("other");
                        ArrayList<Object> data = new ArrayList<Object>();
                        // Each array becomes one section. flags is fixed per array (0, 1, 2),
                        // remark is that section's string resource, and state follows the same
                        // only/first/middle/last rule that filterList uses; for example, an array
                        // of length 3 gives 1, 2, 3.
                        for (int i = 0; i < list0.length(); i++)
                        {
                            ListItemCheckClass model = new ListItemCheckClass(list0.optJSONObject(i));
                            model.remark = getString(R.string.check_tip_8);
                            model.flags = 0;
                            if (list0.length() == 1)
                            {
                                model.state = 0;
                            } else if (list0.length() > 1)
                            {
                                if (i == 0)
                                {
                                    model.state = 1;
                                } else if (i > 0 && i < list0.length() - 1)
                                {
                                    model.state = 2;
                                } else
                                {
                                    model.state = 3;
                                }
                            }
                            data.add(model);
                        }
                        // The video_report entries form section 1, with their own remark string.
                        for (int j = 0; j < list1.length(); j++)
                        {
                            ListItemCheckClass model = new ListItemCheckClass(list1.optJSONObject(j));
                            model.remark = getString(R.string.check_tip_9);
                            model.flags = 1;
                            if (list1.length() == 1)
                            {
                                model.state = 0;
                            } else if (list1.length() > 1)
                            {
                                if (j == 0)
                                {
                                    model.state = 1;
                                } else if (j > 0 && j < list1.length() - 1)
                                {
                                    model.state = 2;
                                } else
                                {
                                    model.state = 3;
                                }
                            }
                            data.add(model);
                        }
                        // The other entries form section 2, with their own remark string.
                        for (int k = 0; k < list2.length(); k++)
                        {
                            ListItemCheckClass model = new ListItemCheckClass(list2.optJSONObject(k));
                            model.remark = getString(R.string.check_tip_10);
                            model.flags = 2;
                            if (list2.length() == 1)
                            {
                                model.state = 0;
                            } else if (list2.length() > 1)
                            {
                                if (k == 0)
                                {
                                    model.state = 1;
                                } else if (k > 0 && k < list2.length() - 1)
                                {
                                    model.state = 2;
                                } else
                                {
                                    model.state = 3;
                                }
                            }
                            data.add(model);
                        }
                        return data;
                    }
                })
                .request();
    }

    @OnClick(R.id.search_quit)
    public void clearSearch(ImageButton quit)
    {
        // Setting the text fires the TextWatcher, so afterTextChanged hides the clear button and
        // shows the full list again.
        input.setText(null);
    }

    /**
     * The two other TextWatcher callbacks are left empty; all the work happens once the text has
     * changed.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {

    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // Empty text shows checkClasses unfiltered, with its load-time flags and state, and hides
        // the clear button. Any other text shows the button and filters.
        if (s == null || TextUtils.isEmpty(s.toString()))
        {
            ViewUtils.setGone(quit, true);
            showList(checkClasses);
        } else
        {
            ViewUtils.setGone(quit, false);
            filterList(s.toString());
        }
    }
}
