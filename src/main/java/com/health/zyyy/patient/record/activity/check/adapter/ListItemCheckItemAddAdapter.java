/*
 * Shows one editable row per ListItemCheckItem and writes the user's input straight back into the
 * item objects it was given, so the caller reads edited values from its own list. FactoryAdapter
 * inflates the layout named by getLayoutId and builds holders through createViewHolder. Each
 * holder's bind then picks one of two row forms by item.type. Type "1" rows show a text field
 * whose TextWatcher copies every edit into item.value. All other rows show two toggles that store
 * "1" or "2".
 */
package com.health.zyyy.patient.record.activity.check.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.home.activity.home.adapter.FactoryAdapter;
import com.health.zyyy.patient.record.activity.check.model.ListItemCheckItem;
import com.pelvofen.utils.ViewUtils;

import java.util.List;

import zj.health.zyyy.R;

//编辑检验单详情 Adapter
public class ListItemCheckItemAddAdapter extends FactoryAdapter<ListItemCheckItem> {

    /**
     * Every constructor call overwrites this static field, so with several adapters alive it holds
     * the context of the one built last.
     */
    public static Context context;

    public ListItemCheckItemAddAdapter(Context context, List<ListItemCheckItem> data) {
        super(context, data);
        ListItemCheckItemAddAdapter.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_record_check_jyd_add;
    }

    @Override
    protected ViewHolderFactory<ListItemCheckItem> createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * One holder serves one row view and is rebound to different items as rows are reused; item
     * and position always refer to the latest bind.
     */
    static class ViewHolder implements TextWatcher, ViewHolderFactory<ListItemCheckItem> {

        @InjectView(R.id.jyd_1_layout)
        LinearLayout jyd_1_layout;
        @InjectView(R.id.jyd_1_name)
        TextView jyd_1_name;
        @InjectView(R.id.jyd_1_value)
        EditText jyd_1_value;
        @InjectView(R.id.jyd_1_unit)
        TextView jyd_1_unit;
        @InjectView(R.id.jyd_2_layout)
        LinearLayout jyd_2_layout;
        @InjectView(R.id.jyd_2_name)
        TextView jyd_2_name;
        @InjectView(R.id.jyd_2_type_1)
        TextView jyd_2_type_1;
        @InjectView(R.id.jyd_2_type_2)
        TextView jyd_2_type_2;

        ListItemCheckItem item;
        int position;

        /**
         * ButterKnife.inject must run first so jyd_1_value is non-null. The watcher is added once
         * per holder, not per bind, and always writes to the current item.
         */
        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
            jyd_1_value.addTextChangedListener(this);
        }

        @Override
        public void bind(ListItemCheckItem item, int position, FactoryAdapter<ListItemCheckItem> adapter) {
            this.item = item;
            this.position = position;
            // Any type other than "1", including null or "", gets the two-toggle form.
            if ("1".equals(item.type)) {
                ViewUtils.setGone(jyd_1_layout, false);
                ViewUtils.setGone(jyd_2_layout, true);
                jyd_1_name.setText(item.name);
                // The setText calls here fire afterTextChanged on the current item. So "0.0" is
                // first shown as an empty field, the watcher then stores "", and the next line
                // puts "0.0" back. Any other value, such as "5.2", round-trips unchanged.
                if (!"0.0".equals(item.value)) {
                    jyd_1_value.setText(item.value);
                } else {
                    jyd_1_value.setText("");
                    item.value = "0.0";
                }
                jyd_1_unit.setText(item.unit);
            } else {
                ViewUtils.setGone(jyd_1_layout, true);
                ViewUtils.setGone(jyd_2_layout, false);
                jyd_2_name.setText(item.name);
                // A null or blank value becomes "1" with the first toggle selected. Any other
                // value except "1", for example "2" or "x", selects the second toggle but keeps
                // its text.
                if (item.value == null || item.value.trim().length() <= 0) {
                    jyd_2_type_1.setSelected(true);
                    jyd_2_type_2.setSelected(false);
                    item.value = "1";
                } else {
                    if ("1".equals(this.item.value)) {
                        jyd_2_type_1.setSelected(true);
                        jyd_2_type_2.setSelected(false);
                    } else {
                        jyd_2_type_1.setSelected(false);
                        jyd_2_type_2.setSelected(true);
                    }
                }
            }
        }

        /**
         * The value and the selection change together so that they always match.
         */
        @OnClick(R.id.jyd_2_type_1)
        public void onType1Click() {
            item.value = "1";
            jyd_2_type_1.setSelected(true);
            jyd_2_type_2.setSelected(false);
        }

        @OnClick(R.id.jyd_2_type_2)
        public void onType2Click() {
            item.value = "2";
            jyd_2_type_2.setSelected(true);
            jyd_2_type_1.setSelected(false);
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Stores the full text, including "" when the field is cleared. Only jyd_1_value has this
         * watcher, so only type "1" rows are edited this way.
         */
        @Override
        public void afterTextChanged(Editable s) {
            item.value = s.toString();
        }
    }
}
