/*
 * Stand-in for Android-PickerView's OptionsPickerView (com.bigkoo.pickerview, not served on Maven
 * Central): a dialog with up to three linked wheels (e.g. province, city, district) and a confirm
 * button; confirming tells the listener the three chosen positions. The wheels are the platform's
 * NumberPickers; an item shows its getPickerViewText() when it has one, else its text.
 * The builder and the picker carry the library's one-letter names.
 */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> {

    /** Told the chosen positions of the three wheels (0 for a wheel that is not used). */
    public interface OnOptionsSelectListener {
        void a(int options1, int options2, int options3, View v);
    }

    private final Builder builder;
    private List<?> options1 = Collections.emptyList();
    private List<? extends List<?>> options2 = Collections.emptyList();
    private List<? extends List<? extends List<?>>> options3 = Collections.emptyList();

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title;
        private Integer dividerColor;
        private Integer centerTextColor;
        private int contentTextSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Sets the title. */
        public Builder c(String title) {
            this.title = title;
            return this;
        }

        /** Sets the colour of the lines around the chosen row. */
        public Builder j(int color) {
            // The colour is stored but never applied to the wheels, while the library draws the
            // divider lines in it.
            this.dividerColor = color;
            return this;
        }

        /** Sets the text colour of the chosen row. */
        public Builder k(int color) {
            this.centerTextColor = color;
            return this;
        }

        /** Sets the text size (sp) of the rows. */
        public Builder i(int size) {
            this.contentTextSize = size;
            return this;
        }

        /** Builds the picker. */
        @SuppressWarnings("rawtypes")
        public OptionsPickerView a() {
            return new OptionsPickerView(this);
        }
    }

    /** Sets the items of the three wheels: the second and third lists are indexed by the choices before them. */
    public void a(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        this.options1 = options1 != null ? options1 : Collections.emptyList();
        this.options2 = options2 != null ? options2 : Collections.<List<?>>emptyList();
        this.options3 = options3 != null ? options3 : Collections.<List<? extends List<?>>>emptyList();
    }

    /** Shows the picker. */
    public void e() {
        final Context context = builder.context;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker wheel1 = newWheel(context);
        final NumberPicker wheel2 = newWheel(context);
        final NumberPicker wheel3 = newWheel(context);
        LinearLayout.LayoutParams weight = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        row.addView(wheel1, weight);
        row.addView(wheel2, new LinearLayout.LayoutParams(weight));
        row.addView(wheel3, new LinearLayout.LayoutParams(weight));

        fill(wheel1, options1);
        refill(wheel1, wheel2, wheel3);
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                refill(wheel1, wheel2, wheel3);
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fill(wheel3, at(at(options3, wheel1.getValue()), newVal));
            }
        });

        final View content = row;
        new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (builder.listener != null) {
                            builder.listener.a(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), content);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    private NumberPicker newWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        // Text colour and size are applied only from API 29, where NumberPicker gained
        // setTextColor and setTextSize, and the size only when a centre colour was set; the
        // library applies both on every version.
        if (builder.centerTextColor != null && android.os.Build.VERSION.SDK_INT >= 29) {
            wheel.setTextColor(builder.centerTextColor);
            wheel.setTextSize(builder.contentTextSize * context.getResources().getDisplayMetrics().scaledDensity);
        }
        return wheel;
    }

    private void refill(NumberPicker wheel1, NumberPicker wheel2, NumberPicker wheel3) {
        fill(wheel2, at(options2, wheel1.getValue()));
        fill(wheel3, at(at(options3, wheel1.getValue()), wheel2.getValue()));
    }

    private static List<?> at(List<?> lists, int index) {
        if (lists == null || index < 0 || index >= lists.size() || !(lists.get(index) instanceof List)) {
            return Collections.emptyList();
        }
        return (List<?>) lists.get(index);
    }

    /** Shows items on wheel (hidden when there are none) and keeps its position where it can. */
    private static void fill(NumberPicker wheel, List<?> items) {
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setDisplayedValues(null);
            wheel.setMinValue(0);
            wheel.setMaxValue(0);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(textOf(item));
        }
        int keep = Math.min(wheel.getValue(), items.size() - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(items.size() - 1);
        wheel.setDisplayedValues(texts.toArray(new String[0]));
        wheel.setValue(keep);
    }

    private static String textOf(Object item) {
        if (item == null) {
            return "";
        }
        try {
            Method method = item.getClass().getMethod("getPickerViewText");
            Object text = method.invoke(item);
            return text != null ? text.toString() : "";
        } catch (ReflectiveOperationException e) {
            return item.toString();
        }
    }
}
