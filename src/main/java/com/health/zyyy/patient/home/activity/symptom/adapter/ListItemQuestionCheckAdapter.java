/*
 * Lists question answers as checkable rows of list_item_symptom_question_check. Each holder shows
 * the answer's content and marks check as selected when the model is checked. toggleCheck handles
 * a tap: it flips the item's checked flag, posts a SymptomQuestionCheckEvent with the item id and
 * the new state, and rebinds the tapped row at once.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.BusProvider;
import com.health.zyyy.patient.common.event.SymptomQuestionCheckEvent;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemQuestionItem;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemQuestionCheckAdapter extends FactoryAdapter<ListItemQuestionItem> {

    public ListItemQuestionCheckAdapter(Context context, List<ListItemQuestionItem> list) {
        super(context, list);
    }

    @Override
    protected ViewHolderFactory<ListItemQuestionItem> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_symptom_question_check;
    }


    /**
     * Both ids come from this app's R (the generated injector reads text through com.qq.mid.R,
     * which has the same values). The layout must contain both.
     */
    static class ViewHolder extends FactoryAdapter.ViewHolderFactoryAdapter<ListItemQuestionItem> {

        @InjectView(R.id.text)
        TextView text;

        @InjectView(R.id.check)
        ImageView check;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bindItem(ListItemQuestionItem model) {
            text.setText(model.content);
            // setSelected is called in both branches so a reused row drops the previous item's
            // selection.
            if (model.checked) {
                check.setSelected(true);
            } else {
                check.setSelected(false);
            }
        }



    }

    /**
     * position must index the adapter's list, and convertView must be that row's view, because a
     * new holder injects into it. For example, an unchecked item becomes checked, the event
     * carries its id and true, and the check view turns selected without a full list refresh.
     */
    public void toggleCheck(int position, View convertView) {
        ListItemQuestionItem item = getItem(position);
        item.checked = !item.checked;
        BusProvider.getBus().post(new SymptomQuestionCheckEvent(item.id, item.checked));
        ViewHolder holder = new ViewHolder(convertView);
        holder.bindItem(item);
    }
}
