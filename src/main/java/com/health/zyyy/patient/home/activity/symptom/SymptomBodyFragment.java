/*
 * Shows body parts as a paged list. PagedItemFragment asks this class for an empty item list, a
 * SymptomBodyListTask as the loader and a ListItemBodyAdapter for the rows, and the task fills the
 * items. On a tap, the base handler runs first. Then the tapped item is read from the ListView and
 * its id and name are posted on the bus.
 */
package com.health.zyyy.patient.home.activity.symptom;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.BodyEvent;
import com.health.zyyy.patient.common.ui.ListPagerRequestListener;
import com.health.zyyy.patient.common.ui.PagedItemFragment;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.adapter.ListItemBodyAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemBody;
import com.health.zyyy.patient.home.activity.symptom.task.SymptomBodyListTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 症状检查: the body parts as a list. A tap posts a BodyEvent, which SymptomCheckActivity turns
 * into the symptom list of that part.
 */
public class SymptomBodyFragment extends PagedItemFragment<ListItemBody> {

    /**
     * @param type the kind of list, kept in the arguments; 1 is the body-part list (the same kind
     *             EncyclopediaCommonFirstClassActivity loads with this task as its type 1)
     */
    public static SymptomBodyFragment newInstance(int type) {
        SymptomBodyFragment fragment = new SymptomBodyFragment();
        // The type goes into the arguments Bundle, which Android keeps when the fragment is
        // recreated, unlike fields set through a constructor.
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected List<ListItemBody> createItems() {
        return new ArrayList<ListItemBody>();
    }

    @Override
    protected ListPagerRequestListener createPagerListener() {
        return new SymptomBodyListTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<ListItemBody> createAdapter(List<ListItemBody> items) {
        return new ListItemBodyAdapter(getActivity(), items);
    }

    @Override
    public void handleItemClick(ListView l, View v, int position, long id) {
        super.handleItemClick(l, v, position, id);
        // A tap that arrives after the fragment has left its activity posts nothing.
        if (!hasActivity()) return;
        // Reading through the ListView instead of the items list keeps the position correct if the
        // list has header rows.
        ListItemBody body = (ListItemBody) l.getItemAtPosition(position);
        BusProvider.getBus().post(new BodyEvent(body.id, body.name));
    }
}
