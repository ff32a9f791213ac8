package com.health.zyyy.patient.service.activity.online;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BundleUtils;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.common.ui.RequestPagerBuilder;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.service.activity.online.adapter.ListItemNewQuestionListAdapter;
import com.health.zyyy.patient.service.activity.online.model.ListItemNewQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of recently answered questions. Tapping a row opens the conversation for that
 * question.
 */
public class OnlineMainNewQuestionFragment extends PagedItemFragment<ListItemNewQuestion> {

    public static OnlineMainNewQuestionFragment initItems() {
        return new OnlineMainNewQuestionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BundleUtils.restoreState(this, savedInstanceState);
    }

    @Override
    protected List<ListItemNewQuestion> createItems() {
        return new ArrayList<>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        // No page index is set here, unlike the hot doctor list, so the builder's own starting
        // page applies.
        return new RequestPagerBuilder(getActivity(), this)
                .api("api.zsht.yhwd.new.reply.list2.0")
                .parse("list", ListItemNewQuestion.class);
    }

    @Override
    protected FactoryAdapter<ListItemNewQuestion> createAdapter(List<ListItemNewQuestion> items) {
        return new ListItemNewQuestionListAdapter(getActivity(), items);
    }

    /**
     * 跳转到在线咨询记录详情界面
     * @param parent        the AdapterView where the click happened.
     * @param view            the view within the AdapterView that was clicked (this
     *                        will be a view provided by the adapter)
     * @param position        the position of the view in the adapter.
     * @param id            the row id of the item that was clicked.
     */
    @Override
    public void handleItemClick(ListView parent, View view, int position, long id) {
        super.handleItemClick(parent, view, position, id);
        if (hasActivity()) {
            // getItemAtPosition reads through the list's adapter, so position counts any header
            // rows the list has.
            ListItemNewQuestion newQuestion = (ListItemNewQuestion) parent.getItemAtPosition(position);
            //在线咨询详情页面
            Intent intent = new Intent(getActivity(), OnLineQuseationTalkActivity.class);
            // The talk page gets the question id under "id". The doctor detail page uses the same
            // key for a user id.
            intent.putExtra("id",newQuestion.id);
            startActivity(intent);
        }
    }
}
