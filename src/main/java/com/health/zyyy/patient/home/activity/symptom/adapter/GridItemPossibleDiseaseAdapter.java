/*
 * Adapts a list of ListItemPossibleDiesease models to rows of the list_item_disease_faculty
 * layout, built on FactoryAdapter, which takes the layout from getLayoutId and a holder per row
 * view from createViewHolder. Each holder injects its views in its constructor. On bind, it shows
 * the model's name in one of two places, chosen by the model's is_hurry value.
 */
package com.health.zyyy.patient.home.activity.symptom.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.home.activity.symptom.model.ListItemPossibleDiesease;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

public class GridItemPossibleDiseaseAdapter extends FactoryAdapter<ListItemPossibleDiesease> {

    public GridItemPossibleDiseaseAdapter(Context context, List<ListItemPossibleDiesease> list) {
        super(context, list);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_disease_faculty;
    }

    @Override
    protected ViewHolderFactory<ListItemPossibleDiesease> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Holds the injected views of one row. The row view must contain list_text_1, list_text_2 and
     * layout_2, or the constructor throws.
     */
    static class ViewHolder implements ViewHolderFactory<ListItemPossibleDiesease> {

        @InjectView(R.id.list_text_1)
        TextView list_text_1;
        @InjectView(R.id.list_text_2)
        TextView list_text_2;
        @InjectView(R.id.layout_2)
        LinearLayout layout_2;


        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        @Override
        public void bind(ListItemPossibleDiesease model, int position, FactoryAdapter<ListItemPossibleDiesease> adapter) {

            // "0".equals is null-safe: is_hurry of "0" takes this branch and writes the name into
            // list_text_2, while null, "1" or any other value takes the else branch and writes
            // list_text_1. The two branches pass opposite setGone flags for layout_2 and
            // list_text_1, so a reused row is reset whichever branch it last took.
            if ("0".equals(model.is_hurry)) {
                ViewUtils.setGone(layout_2, false);
                ViewUtils.setGone(list_text_1, true);
                list_text_2.setText(model.name);
            } else {
                list_text_1.setText(model.name);
                ViewUtils.setGone(layout_2, true);
                ViewUtils.setGone(list_text_1, false);
            }
        }
    }
}
