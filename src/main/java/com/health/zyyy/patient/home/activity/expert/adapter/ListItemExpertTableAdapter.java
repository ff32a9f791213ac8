/*
 * Shows each schedule table entry as a text view built in code that reads "doctorName(price)",
 * with the name part coloured. New views get a fixed size, colour, padding and margins and carry a
 * ViewHolder in their tag. Recycled views skip that setup and reuse the holder. The count and
 * items come straight from the list given to the constructor, and the position serves as the item
 * id.
 */
package com.health.zyyy.patient.home.activity.expert.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.health.zyyy.patient.home.activity.register.model.ListItemSchedulTableModel;

import java.util.ArrayList;

public class ListItemExpertTableAdapter extends BaseAdapter {
    Context context;
    ArrayList<ListItemSchedulTableModel> items;

    public ListItemExpertTableAdapter(Context context, ArrayList<ListItemSchedulTableModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        final ListItemSchedulTableModel row_pos = items.get(position);

        // Only a fresh view is styled here; a recycled view already carries the style and has its
        // holder in the tag.
        if (convertView == null) {
            TextView textView = new TextView(context);
            textView.setTextSize(17);
            textView.setTextColor(Color.parseColor("#383838"));
            textView.setPadding(10, 10, 10, 10);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(5, 10, 5, 10);
            textView.setLayoutParams(params);
            convertView = textView;

            holder = new ViewHolder();
            holder.textView = textView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        String str=row_pos.doctorName + "(" + row_pos.price + ")";

        int endIndex = row_pos.price.length();

        // colour only the doctor name, not the "(price)" suffix
        SpannableString styledText = new SpannableString(str);
        // The span ends at the full length minus the price and its two brackets, which is the
        // name's length. For name "Li" and price "12.0", the text "Li(12.0)" has length 8, so the
        // span covers 0 up to 8 - (4 + 2) = 2.
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#25a8bb")),0, styledText.length() - (endIndex+2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.textView.setText(styledText);

        return convertView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder {
        public TextView textView;
    }
}
