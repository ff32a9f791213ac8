/*
 * Inline date picker whose three wheel children are found after inflation and started at today's
 * date. Listeners on the year and month wheels switch the day wheel between 28, 29, 30 and 31 days
 * to match the selected month and year. Callers read the selection either as an unpadded "y-m-d"
 * string or as a three-element array of year, month and day numbers.
 */
package com.pelvofen.widget.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import zj.health.zyyy.R;

public class WheelDatePicker extends LinearLayout {

    /**
     * The year wheel spans 1990 to 2100, and its item index is the year minus MIN_YEAR.
     */
    private static int MIN_YEAR = 1990;
    private static int MAX_YEAR = 2100;

    // 以下是滚轮控件对象
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    /**
     * Month numbers as strings; any month in neither list is February, whose length depends on the
     * year.
     */
    private List<String> longMonths;
    private List<String> shortMonths;

    // Adapters 保存不同的滚轮适配器
    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter31;
    private NumericWheelAdapter dayAdapter30;
    private NumericWheelAdapter dayAdapter29;
    private NumericWheelAdapter dayAdapter28;

    /**
     * The only constructor takes attributes, so this view is built by XML inflation. The month
     * lists are filled here because onFinishInflate reads them.
     */
    public WheelDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMonthLists();
    }

    private void initMonthLists() {
        String[] longMonth = { "1", "3", "5", "7", "8", "10", "12" };
        String[] shortMonth = { "4", "6", "9", "11" };
        longMonths = Arrays.asList(longMonth);
        shortMonths= Arrays.asList(shortMonth);
    }

    /**
     * Runs after the children are inflated, so the layout must contain wheel_year, wheel_month and
     * wheel_day for these lookups to succeed.
     */
    @Override
    protected void onFinishInflate() {
        yearWheel = (WheelView) findViewById(R.id.wheel_year);
        monthWheel = (WheelView) findViewById(R.id.wheel_month);
        dayWheel = (WheelView) findViewById(R.id.wheel_day);

        // 从这里获取当前时间
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, which matches the month wheel's item index directly.
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        // 设置年份选择（计算初始时间）
        yearWheel.setAdapter(getOrCreateAdapter(yearAdapter, MIN_YEAR, MAX_YEAR));
        yearWheel.setCyclic(true);// 循环滚动
        yearWheel.setLabel("年");
        // 2015 selects item 25.
        yearWheel.setCurrentItem(year - MIN_YEAR);

        // 设置月份的标签
        monthWheel.setAdapter(getOrCreateAdapter(monthAdapter, 1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(month);

        // 设置当天日子
        dayWheel.setCyclic(true);
        // month + 1 gives the month number stored in the lists.
        if(longMonths.contains(String.valueOf(month + 1))){
            dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
        }else if(shortMonths.contains(String.valueOf(month + 1))){
            dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
        }else{
            // A year divisible by 4 and not by 100, or divisible by 400, is a leap year: 2000 gets
            // 29 days, 2100 gets 28.
            if((year % 4 == 0 && year % 100 != 0) || year % 400 == 0){
                dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
            }else{
                dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
            }
        }
        dayWheel.setLabel("日");
        // Day 15 becomes item 14.
        dayWheel.setCurrentItem(day - 1);

        // Only February depends on the year, so a year change can only move the day wheel between
        // 28 and 29 days; the month comes from the month wheel.
        OnWheelChangedListener yearOnWheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentYear = MIN_YEAR + newValue;
                if(longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
                }else if(shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
                }else{
                    if((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0){
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
                    }else{
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
                    }
                }

            }
        };

        // newValue is the 0-based month index; the year comes from the year wheel's current item
        // plus MIN_YEAR.
        OnWheelChangedListener monthOnWheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int currentMonth = newValue + 1;

                if(longMonths.contains(String.valueOf(currentMonth))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
                }else if(shortMonths.contains(String.valueOf(currentMonth))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
                }else{
                    if(((yearWheel.getCurrentItem() + MIN_YEAR) % 4 == 0 && (yearWheel.getCurrentItem() + MIN_YEAR) % 100 != 0) || (yearWheel.getCurrentItem() + MIN_YEAR) % 400 == 0){
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
                    }else{
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
                    }
                }

            }
        };

        yearWheel.addChangingListener(yearOnWheelChangedListener);
        monthWheel.addChangingListener(monthOnWheelChangedListener);

        super.onFinishInflate();
    }

    
    /**
     * Returns wheel adapter instance, creating a new one if none exists.
     * @param current reference to existing adapter instance
     * @param minValue wheel minimum value
     * @param maxValue wheel maximum value
     * @return the wheel adapter
     */
    private NumericWheelAdapter getOrCreateAdapter(NumericWheelAdapter current,
            int minValue, int maxValue) {
        if (current == null) {
            return new NumericWheelAdapter(minValue, maxValue);
        }
        return current;
    }

    
    /**
     * Month and day are not padded, so year item 25, month item 2 and day item 4 give "2015-3-5".
     */
    public String getTime(){
        StringBuffer dateBuffer = new StringBuffer();

        dateBuffer.append(yearWheel.getCurrentItem() + MIN_YEAR).append("-")
            .append(monthWheel.getCurrentItem() + 1).append("-")
            .append(dayWheel.getCurrentItem() + 1);

        return dateBuffer.toString();
    }

    /**
     * Returns {year, month, day} with a 1-based month, for example {2015, 3, 5}.
     */
    public long[] getLongArrayTime(){
        long[] time = new long[3];
        time[0] = yearWheel.getCurrentItem() + MIN_YEAR;
        time[1] = monthWheel.getCurrentItem() + 1;
        time[2] = dayWheel.getCurrentItem() + 1;

        return time;
    }


}
