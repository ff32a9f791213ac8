/*
 * Turns QuestionModel items into single-text rows for FactoryAdapter. Each row's layout comes from
 * getLayoutId, and createViewHolder wraps that row in a ViewHolder. The holder shows the model's
 * question text in list_text.
 */
package com.health.zyyy.patient.user.activity.question.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.user.activity.question.model.QuestionModel;

import java.util.List;

import zj.health.zyyy.R;

public class ListItemQuestionAdapter extends FactoryAdapter<QuestionModel> {
    
    public ListItemQuestionAdapter(Context context, List<QuestionModel> data) {
        super(context, data);
    }

    @Override
    protected int getLayoutId() {
        // Every row uses this layout, which must contain a view with id list_text, or building the
        // holder throws.
        return R.layout.list_item_single_text;
    }

    @Override
    protected ViewHolderFactory<QuestionModel> createViewHolder(View view) {
        // Called with the row view inflated from getLayoutId, so the injection in the holder's
        // constructor finds list_text there.
        return new ViewHolder(view);
    }
    
    static class ViewHolder implements ViewHolderFactory<QuestionModel> {
        
        @InjectView(R.id.list_text)
        TextView list_text;
        
        /**
         * Views are bound once, when the holder is created; bind only sets the text on the
         * held TextView.
         */
        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }

        @Override
        public void bind(QuestionModel model, int position, FactoryAdapter<QuestionModel> adapter) {
    
            // Sets the text on each bind, so a holder used again for another position shows that
            // position's question instead of the old one.
            list_text.setText(model.question);
        }
    }
}
