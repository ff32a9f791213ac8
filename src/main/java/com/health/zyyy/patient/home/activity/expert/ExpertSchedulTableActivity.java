/*
 * Shows a seven-day schedule table for one department, with a morning and an afternoon list for
 * each day, and lets the user tap a scheduled slot to look up that doctor. onCreate hands the
 * saved state to BundleUtils, inflates the layout, binds the views, titles the header with
 * deptName, wires the click listeners, and requests the "api.zj.paiban" schedule for scheduleCode.
 * onDataLoaded fills the fourteen slot lists from per-day arrays and attaches an adapter to each
 * view. A tap maps the tapped list's id to its slot list and requests that slot's doctor detail,
 * with this activity as the target. onSettingLoadFinished then starts a schedule search filtered
 * by faculty and doctor name. showDoctorSchedules either opens ExpertDoctorSchedulActivity with
 * the result list or shows a toast when the list is empty.
 */
package com.health.zyyy.patient.home.activity.expert;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.InjectView;

import com.health.zyyy.patient.BundleUtils;
import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseLoadingActivity;
import com.health.zyyy.patient.common.ui.OnSettingLoadFinishListener;
import com.health.zyyy.patient.common.ui.RequestBuilder;
import com.health.zyyy.patient.common.ui.RequestByPageBuilder;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.ParseUtil;
import com.health.zyyy.patient.common.utils.Toaster;
import com.health.zyyy.patient.common.widget.LinearListView;
import com.health.zyyy.patient.home.activity.expert.adapter.ListItemExpertTableAdapter;
import com.health.zyyy.patient.home.activity.expert.task.ExpertDoctorSchedulListTask;
import com.health.zyyy.patient.home.activity.register.model.ListItemExpertDoctor;
import com.health.zyyy.patient.home.activity.register.model.ListItemSchedulTableModel;
import com.health.zyyy.patient.service.activity.online.model.ListItemHotDoctorQuestion;
import com.health.zyyy.patient.service.activity.online.model.ListItemWeekModel;
import com.health.zyyy.patient.service.activity.searchDoctor.model.DoctorSearchDetailModel;

import icepick.State;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import zj.health.zyyy.R;

/**
 * The JSONObject type argument is the data type onDataLoaded receives. The two interfaces are the
 * doctor-detail callback and the shared click handler for all fourteen lists.
 */
public class ExpertSchedulTableActivity extends BaseLoadingActivity<JSONObject>
        implements OnSettingLoadFinishListener, LinearListView.OnItemClickListener
{
    /**
     * Used as the header title. It stays null if neither the "dept" extra nor saved state supplies
     * it.
     */
    @Nullable
    @State
    String deptName;

    /**
     * Sent as the "code" parameter of the schedule request, so it decides which table is loaded.
     */
    @Nullable
    @State
    String scheduleCode;

    /**
     * Each view is one cell of the table, named schedul_<day>_<am or pm>. Its id is also the case
     * key in onItemClick.
     */
    @InjectView(R.id.register_schedul_1_am)
    LinearListView schedul_1_am;

    @InjectView(R.id.register_schedul_1_pm)
    LinearListView schedul_1_pm;

    @InjectView(R.id.register_schedul_2_am)
    LinearListView schedul_2_am;

    @InjectView(R.id.register_schedul_2_pm)
    LinearListView schedul_2_pm;

    @InjectView(R.id.register_schedul_3_am)
    LinearListView schedul_3_am;

    @InjectView(R.id.register_schedul_3_pm)
    LinearListView schedul_3_pm;

    @InjectView(R.id.register_schedul_4_am)
    LinearListView schedul_4_am;

    @InjectView(R.id.register_schedul_4_pm)
    LinearListView schedul_4_pm;

    @InjectView(R.id.register_schedul_5_am)
    LinearListView schedul_5_am;

    @InjectView(R.id.register_schedul_5_pm)
    LinearListView schedul_5_pm;

    @InjectView(R.id.register_schedul_6_am)
    LinearListView schedul_6_am;

    @InjectView(R.id.register_schedul_6_pm)
    LinearListView schedul_6_pm;

    @InjectView(R.id.register_schedul_7_am)
    LinearListView schedul_7_am;

    @InjectView(R.id.register_schedul_7_pm)
    LinearListView schedul_7_pm;

    /**
     * Each slot list backs the view with the matching day and half, for example dayOneAmSlots
     * backs schedul_1_am. The same list object is given to the adapter and indexed by click
     * position, so the list and the view's rows must stay in step.
     */
    ArrayList<ListItemSchedulTableModel> dayOneAmSlots;

    ArrayList<ListItemSchedulTableModel> dayOnePmSlots;

    ArrayList<ListItemSchedulTableModel> dayTwoAmSlots;

    ArrayList<ListItemSchedulTableModel> dayTwoPmSlots;

    ArrayList<ListItemSchedulTableModel> dayThreeAmSlots;

    ArrayList<ListItemSchedulTableModel> dayThreePmSlots;

    ArrayList<ListItemSchedulTableModel> dayFourAmSlots;

    ArrayList<ListItemSchedulTableModel> dayFourPmSlots;

    ArrayList<ListItemSchedulTableModel> dayFiveAmSlots;

    ArrayList<ListItemSchedulTableModel> dayFivePmSlots;

    ArrayList<ListItemSchedulTableModel> daySixAmSlots;

    ArrayList<ListItemSchedulTableModel> daySixPmSlots;

    ArrayList<ListItemSchedulTableModel> daySevenAmSlots;

    ArrayList<ListItemSchedulTableModel> daySevenPmSlots;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Runs before deptName and scheduleCode are read below, by the header title and the
        // schedule request.
        BundleUtils.restoreState(this, savedInstanceState);

        setContentView(R.layout.layout_register_doctor_schedul_table);

        // Must come after setContentView. Before that the activity holds no view with the required
        // ids, and injection would throw IllegalStateException.
        ButterKnife.inject(this);

        new HeaderView(this).setTitle(deptName);

        setListeners();

        // Runs last, after the views and listeners exist. The empty lists it creates are what
        // onDataLoaded appends to and onItemClick indexes.
        loadScheduleData();
    }

    /**
     * Registers this activity on all fourteen lists. onItemClick tells the lists apart by the
     * parent's id, not by separate listeners.
     */
    private void setListeners()
    {
        schedul_1_am.setOnItemClickListener(this);
        schedul_1_pm.setOnItemClickListener(this);
        schedul_2_am.setOnItemClickListener(this);
        schedul_2_pm.setOnItemClickListener(this);
        schedul_3_am.setOnItemClickListener(this);
        schedul_3_pm.setOnItemClickListener(this);
        schedul_4_am.setOnItemClickListener(this);
        schedul_4_pm.setOnItemClickListener(this);
        schedul_5_am.setOnItemClickListener(this);
        schedul_5_pm.setOnItemClickListener(this);
        schedul_6_am.setOnItemClickListener(this);
        schedul_6_pm.setOnItemClickListener(this);
        schedul_7_am.setOnItemClickListener(this);
        schedul_7_pm.setOnItemClickListener(this);
    }

    /**
     * Replaces all slot lists with fresh empty ones and then sends the schedule request. The
     * parser keeps only the response's "pb" object, and optJSONObject gives null when that key is
     * missing.
     */
    private void loadScheduleData()
    {
        // The lists are allocated before the request is sent, so the parse calls in onDataLoaded
        // have a target. A repeated call drops any slots loaded earlier.
        dayOneAmSlots = new ArrayList<>();
        dayOnePmSlots = new ArrayList<>();
        dayTwoAmSlots = new ArrayList<>();
        dayTwoPmSlots = new ArrayList<>();
        dayThreeAmSlots = new ArrayList<>();
        dayThreePmSlots = new ArrayList<>();
        dayFourAmSlots = new ArrayList<>();
        dayFourPmSlots = new ArrayList<>();
        dayFiveAmSlots = new ArrayList<>();
        dayFivePmSlots = new ArrayList<>();
        daySixAmSlots = new ArrayList<>();
        daySixPmSlots = new ArrayList<>();
        daySevenAmSlots = new ArrayList<>();
        daySevenPmSlots = new ArrayList<>();

        new RequestBuilder(this).api("api.zj.paiban").param("code", scheduleCode)
                .setParse(new RequestBuilder.RequestParse()
                {
                    @Override
                    public Object parse(final JSONObject json)
                    {
                        return json.optJSONObject("pb");
                    }
                }).request();
    }

    /**
     * Routes a tap to the slot list that backs the tapped view, and position is the row index
     * within that list. For example, row 2 of schedul_3_pm opens dayThreePmSlots.get(2). A parent
     * id matching none of the fourteen cases does nothing.
     */
    @Override
    public void onItemClick(final LinearListView parent,
                            final View itemView,
                            final int position,
                            final long id)
    {
        switch (parent.getId())
        {
            case R.id.register_schedul_1_am:
            {
                openDoctorAt(dayOneAmSlots, position);
                break;
            }

            case R.id.register_schedul_1_pm:
            {
                openDoctorAt(dayOnePmSlots, position);
                break;
            }

            case R.id.register_schedul_2_am:
            {
                openDoctorAt(dayTwoAmSlots, position);
                break;
            }

            case R.id.register_schedul_2_pm:
            {
                openDoctorAt(dayTwoPmSlots, position);
                break;
            }

            case R.id.register_schedul_3_am:
            {
                openDoctorAt(dayThreeAmSlots, position);
                break;
            }

            case R.id.register_schedul_3_pm:
            {
                openDoctorAt(dayThreePmSlots, position);
                break;
            }

            case R.id.register_schedul_4_am:
            {
                openDoctorAt(dayFourAmSlots, position);
                break;
            }

            case R.id.register_schedul_4_pm:
            {
                openDoctorAt(dayFourPmSlots, position);
                break;
            }

            case R.id.register_schedul_5_am:
            {
                openDoctorAt(dayFiveAmSlots, position);
                break;
            }

            case R.id.register_schedul_5_pm:
            {
                openDoctorAt(dayFivePmSlots, position);
                break;
            }

            case R.id.register_schedul_6_am:
            {
                openDoctorAt(daySixAmSlots, position);
                break;
            }

            case R.id.register_schedul_6_pm:
            {
                openDoctorAt(daySixPmSlots, position);
                break;
            }

            case R.id.register_schedul_7_am:
            {
                openDoctorAt(daySevenAmSlots, position);
                break;
            }

            case R.id.register_schedul_7_pm:
            {
                openDoctorAt(daySevenPmSlots, position);
                break;
            }
        }
    }

    /**
     * position comes from a view whose adapter was built on this same list. It stays in range only
     * as long as the list is not changed after bindAdapters.
     */
    private void openDoctorAt(final ArrayList<ListItemSchedulTableModel> source, final int position)
    {
        final ListItemSchedulTableModel model = source.get(position);

        requestDoctorDetail(model);
    }

    /**
     * Requests "api.concerm.doctor.detail" with the slot's doctorNo as "number". The parsed
     * DoctorSearchDetailModel is delivered with this activity as the target.
     */
    private void requestDoctorDetail(final ListItemSchedulTableModel doctor)
    {
        new RequestByPageBuilder(this).api("api.concerm.doctor.detail")
                .param("number", doctor.doctorNo).setParse(new RequestByPageBuilder.RequestParse()
        {
            @Override
            public Object parse(
                    final JSONObject json)
            {
                final JSONObject doctorObject = json.optJSONObject("doctor");

                final DoctorSearchDetailModel temp =
                        new DoctorSearchDetailModel(doctorObject);

                // The week list is read from inside the "doctor" object. The comments are read
                // from the top level of the response.
                final JSONArray weekArr =
                        doctorObject.optJSONArray("weeklist");
                final ArrayList<ListItemWeekModel> weeks =
                        new ArrayList<ListItemWeekModel>();
                ParseUtil.parseList(weeks, weekArr, ListItemWeekModel.class);

                final JSONArray questionArr =
                        json.optJSONArray("comments");
                final ArrayList<ListItemHotDoctorQuestion> questions =
                        new ArrayList<ListItemHotDoctorQuestion>();
                ParseUtil.parseList(questions, questionArr,
                        ListItemHotDoctorQuestion.class);

                // The weeks and questions are attached to the model, so the single parse result
                // carries the detail, the week list and the comments together.
                temp.weekItems = weeks;
                temp.hotQuestions = questions;

                return temp;
            }
        }).setTarget(this).request();
    }

    /**
     * result is expected to be the DoctorSearchDetailModel built by the detail parser, and a null
     * result does nothing. The doctor's faculty_name and name become the search filter, and the
     * search starts from the first page.
     */
    @Override
    public void onSettingLoadFinished(Object result)
    {
        if (null != result)
        {
            final DoctorSearchDetailModel detail = (DoctorSearchDetailModel) result;

            new ExpertDoctorSchedulListTask(this, this).setFilter(detail.faculty_name, detail.name)
                    .loadFirstPage();
        }
    }

    /**
     * Passes the whole list as the "list" extra of ExpertDoctorSchedulActivity. A null or empty
     * list opens nothing and only shows the register_doctor_tip_8 toast.
     */
    public void showDoctorSchedules(ArrayList<ListItemExpertDoctor> list)
    {
        if (null != list && list.size() > 0)
        {
            startActivity(new Intent(this, ExpertDoctorSchedulActivity.class)
                    .putExtra("list", list));
        }
        else
        {
            Toaster.showShort(this, R.string.register_doctor_tip_8);
        }
    }

    @Override
    public void onDataLoaded(final JSONObject data)
    {
        // "arysw<n>" holds the morning slots and "aryxw<n>" the afternoon slots of day n.
        final JSONArray oneArray = data.optJSONArray("arysw1");
        // The arrays are read in pairs, morning before afternoon, for days 1 to 7. For example,
        // "arysw3" feeds dayThreeAmSlots and "aryxw3" feeds dayThreePmSlots.
        final JSONArray twoArray = data.optJSONArray("aryxw1");
        final JSONArray threeArray = data.optJSONArray("arysw2");
        final JSONArray forArray = data.optJSONArray("aryxw2");
        final JSONArray fiveArray = data.optJSONArray("arysw3");
        final JSONArray sixArray = data.optJSONArray("aryxw3");
        final JSONArray sevenArray = data.optJSONArray("arysw4");
        final JSONArray eightArray = data.optJSONArray("aryxw4");
        final JSONArray nineArray = data.optJSONArray("arysw5");
        final JSONArray tenArray = data.optJSONArray("aryxw5");
        final JSONArray elevenArray = data.optJSONArray("arysw6");
        final JSONArray twelveArray = data.optJSONArray("aryxw6");
        // thirdArray and fourArray hold day 7's morning and afternoon arrays and feed
        // daySevenAmSlots and daySevenPmSlots. The key each variable reads, not its name, decides
        // the list it fills.
        final JSONArray thirdArray = data.optJSONArray("arysw7");
        final JSONArray fourArray = data.optJSONArray("aryxw7");

        // Each array is appended into a list created by loadScheduleData, so those lists must
        // exist before data arrives.
        ParseUtil.parseList(dayOneAmSlots, oneArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(dayOnePmSlots, twoArray, ListItemSchedulTableModel.class);

        ParseUtil.parseList(dayTwoAmSlots, threeArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(dayTwoPmSlots, forArray, ListItemSchedulTableModel.class);

        ParseUtil.parseList(dayThreeAmSlots, fiveArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(dayThreePmSlots, sixArray, ListItemSchedulTableModel.class);

        ParseUtil.parseList(dayFourAmSlots, sevenArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(dayFourPmSlots, eightArray, ListItemSchedulTableModel.class);

        ParseUtil.parseList(dayFiveAmSlots, nineArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(dayFivePmSlots, tenArray, ListItemSchedulTableModel.class);

        ParseUtil.parseList(daySixAmSlots, elevenArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(daySixPmSlots, twelveArray, ListItemSchedulTableModel.class);

        ParseUtil.parseList(daySevenAmSlots, thirdArray, ListItemSchedulTableModel.class);
        ParseUtil.parseList(daySevenPmSlots, fourArray, ListItemSchedulTableModel.class);

        // Adapters are attached only after all fourteen lists are filled, so each view shows its
        // complete slot list from the start.
        bindAdapters();
    }

    /**
     * Each view gets a new adapter built on the same list object that onItemClick indexes. That is
     * what makes a tapped row's position a valid index into its slot list.
     */
    private void bindAdapters()
    {
        schedul_1_am.setAdapter(new ListItemExpertTableAdapter(this, dayOneAmSlots));
        schedul_1_pm.setAdapter(new ListItemExpertTableAdapter(this, dayOnePmSlots));

        schedul_2_am.setAdapter(new ListItemExpertTableAdapter(this, dayTwoAmSlots));
        schedul_2_pm.setAdapter(new ListItemExpertTableAdapter(this, dayTwoPmSlots));

        schedul_3_am.setAdapter(new ListItemExpertTableAdapter(this, dayThreeAmSlots));
        schedul_3_pm.setAdapter(new ListItemExpertTableAdapter(this, dayThreePmSlots));

        schedul_4_am.setAdapter(new ListItemExpertTableAdapter(this, dayFourAmSlots));
        schedul_4_pm.setAdapter(new ListItemExpertTableAdapter(this, dayFourPmSlots));

        schedul_5_am.setAdapter(new ListItemExpertTableAdapter(this, dayFiveAmSlots));
        schedul_5_pm.setAdapter(new ListItemExpertTableAdapter(this, dayFivePmSlots));

        schedul_6_am.setAdapter(new ListItemExpertTableAdapter(this, daySixAmSlots));
        schedul_6_pm.setAdapter(new ListItemExpertTableAdapter(this, daySixPmSlots));

        schedul_7_am.setAdapter(new ListItemExpertTableAdapter(this, daySevenAmSlots));
        schedul_7_pm.setAdapter(new ListItemExpertTableAdapter(this, daySevenPmSlots));
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState)
    {
        // The superclass saves its state first. BundleUtils.saveState is the counterpart of the
        // restoreState call in onCreate, and both take this activity and the bundle.
        super.onSaveInstanceState(outState);

        BundleUtils.saveState(this, outState);
    }
}
