/*
 * Lists medical faculties, each row showing the faculty name, a nested grid of its possible
 * diseases and a collapsible section of four action buttons. A row's holder keeps the
 * ListItemPossibleDiseaseFaculty it last bound and posts events on the bus from BusProvider when
 * tapped. Disease taps and action buttons post SymptomDiseaseRegisterEvent. Header taps flip the
 * faculty's expanded flag and post SymptomDiseaseEvent. The expansion state lives on the model, so
 * rebinding a reused row restores it.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.SymptomDiseaseEvent;
import com.health.zyyy.patient.common.event.SymptomDiseaseRegisterEvent;
import com.health.zyyy.patient.common.ui.ScrollGridView;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleDiesease;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleDiseaseFaculty;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemPossibleDoseaseAdapter extends FactoryAdapter<ListItemPossibleDiseaseFaculty> {

    // Shared static context; the view holders use the grid view's own context
    public static Context context;

    public ListItemPossibleDoseaseAdapter(Context context) {
        super(context);
    }

    public ListItemPossibleDoseaseAdapter(Context context, List<ListItemPossibleDiseaseFaculty> list) {
        super(context, list);
        // Only this constructor sets the static field; the one-argument constructor leaves it
        // unchanged.
        ListItemPossibleDoseaseAdapter.context = context;
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleDiseaseFaculty> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_symptom_disease;
    }


    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemPossibleDiseaseFaculty> {

        @InjectView(R.id.faculty_name)
        TextView faculty_name;
        @InjectView(R.id.grideView)
        ScrollGridView grideView;
        @InjectView(R.id.arrow)
        ImageView arrow;
        @InjectView(R.id.faculty_layout)
        LinearLayout faculty_layout;
        @InjectView(R.id.more_layout)
        LinearLayout more_layout;
        @InjectView(R.id.action_1)
        Button action_1;
        @InjectView(R.id.action_2)
        Button action_2;
        @InjectView(R.id.action_3)
        Button action_3;
        @InjectView(R.id.action_4)
        Button action_4;

        /**
         * Set by bindItem and read by every click handler, so a click before the first bind finds
         * it null.
         */
        ListItemPossibleDiseaseFaculty faculty;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);

        }

        @Override
        public void bindItem(ListItemPossibleDiseaseFaculty model) {
            faculty = model;
            faculty_name.setText(model.faculty_name);
            // A new grid adapter is built on each bind from model.diseases, so a reused row never
            // shows the previous faculty's diseases.
            GridItemPossibleDiseaseAdapter adapter = new GridItemPossibleDiseaseAdapter(grideView.getContext(), model.diseases);
            grideView.setAdapter(adapter);
            grideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is read back from the grid at the tapped position and posted with
                    // its own id and name and code 4. The action buttons post the faculty's id and
                    // name with codes 0 to 3.
                    ListItemPossibleDiesease item = (ListItemPossibleDiesease) grideView.getItemAtPosition(position);
                    BusProvider.getBus().post(new SymptomDiseaseRegisterEvent(item.id, item.name, 4));
                }
            });

            // The arrow and more_layout both follow model.expanded: expanded shows the up arrow
            // and passes false to setGone, collapsed shows the down arrow and passes true.
            if (model.expanded) {
                arrow.setImageResource(R.drawable.ico_arrow_up_hui_unselect);
                ViewUtils.setGone(more_layout, false);
            } else {
                arrow.setImageResource(R.drawable.ico_arrow_down_hui_unselect);
                ViewUtils.setGone(more_layout, true);
            }
        }

        @OnClick(R.id.faculty_layout)
        public void toggleMore() {
            faculty.expanded = !faculty.expanded;
            BusProvider.getBus().post(new SymptomDiseaseEvent(faculty.faculty_id));
        }

        @OnClick(R.id.action_1)
        public void onAction1Click() {
            BusProvider.getBus().post(new SymptomDiseaseRegisterEvent(faculty.faculty_id, faculty.faculty_name, 0));

        }

        @OnClick(R.id.action_2)
        public void onAction2Click() {
            BusProvider.getBus().post(new SymptomDiseaseRegisterEvent(faculty.faculty_id, faculty.faculty_name, 1));
        }

        @OnClick(R.id.action_3)
        public void onAction3Click() {
            BusProvider.getBus().post(new SymptomDiseaseRegisterEvent(faculty.faculty_id, faculty.faculty_name, 2));
        }

        @OnClick(R.id.action_4)
        public void onAction4Click() {
            BusProvider.getBus().post(new SymptomDiseaseRegisterEvent(faculty.faculty_id, faculty.faculty_name, 3));
        }

    }

}
