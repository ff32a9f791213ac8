/*
 * Date-picking dialog with year, month and day wheels that delivers the chosen date as a
 * zero-padded "yyyy-MM-dd" string. The constructor parses the starting date from a string of that
 * form and falls back to today when parsing fails. onCreate finds the wheels and wires the submit
 * button. show calls setupWheels only after super.show, because the layout is created on the first
 * show and the wheels are null before that. Change listeners switch the day wheel between 28, 29,
 * 30 and 31 days and move the selection back when the tracked day lies past February or, on a
 * month change, past a 30-day month.
 */
package com.pelvofen.widget.date;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zj.health.zyyy.R;

public class WheelDateDialog extends AlertDialog {

    /**
     * The year wheel covers 1990 to 2100, which is 111 items; an item's index is the year minus
     * MIN_YEAR, so 2015 is item 25.
     */
    private static int MIN_YEAR = 1990;
    private static int MAX_YEAR = 2100;

    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;
    
    private Button submitButton;

    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter dayAdapter31;
    private NumericWheelAdapter dayAdapter30;
    private NumericWheelAdapter dayAdapter29;
    private NumericWheelAdapter dayAdapter28;

    /**
     * initMonth holds Calendar's 0-based month, which is also the month wheel's item index;
     * initDay is 1-based.
     */
    int initYear;
    int initMonth;
    int initDay;
    /**
     * The 1-based day last chosen on the day wheel, seeded from initDay in setupWheels and
     * compared with a month's length to decide whether to move the day selection.
     */
    int currentDay;

    /**
     * Month numbers as strings, split into 31-day and 30-day months; the only month in neither
     * list is 2, whose length depends on the year. Lookups convert with String.valueOf.
     */
    private final List<String> longMonths;
    private final List<String> shortMonths;

    /**
     * This dialog always passes 0 as method.
     */
    public interface WheelDateOnClickListener{
        /**
         *  选择完时间后的回调函数
         * @param dateBuffer    选择好的时间
         */
        void onDateSelected(String dateBuffer, int method);
    }

    private WheelDateOnClickListener listener;

    @SuppressLint("SimpleDateFormat")
    public WheelDateDialog(Activity activity, String selectedDateStr) {
        super(activity);

        try{
            // The default parser is lenient, so an out-of-range day rolls over: "2015-02-30"
            // becomes March 2.
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(selectedDateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            initYear = cal.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so January gives 0.
            initMonth = cal.get(Calendar.MONTH);
            initDay = cal.get(Calendar.DATE);
        } catch (ParseException e) {
            e.printStackTrace();

            // On a parse failure the wheels start at today's date instead.
            Calendar calendar = Calendar.getInstance();
            initYear = calendar.get(Calendar.YEAR);
            initMonth = calendar.get(Calendar.MONTH);
            initDay = calendar.get(Calendar.DATE);
        }

        String[] longMonth = { "1", "3", "5", "7", "8", "10", "12" };
        String[] shortMonth = { "4", "6", "9", "11" };
         longMonths = Arrays.asList(longMonth);
         shortMonths= Arrays.asList(shortMonth);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain wheel_year, wheel_month, wheel_day and submit, or the lookups
        // below return null.
        setContentView(R.layout.dailog_date_picker);

        yearWheel = (WheelView)findViewById(R.id.wheel_year);
        monthWheel = (WheelView)findViewById(R.id.wheel_month);
        dayWheel = (WheelView)findViewById(R.id.wheel_day);
        submitButton = (Button)findViewById(R.id.submit);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheels keep their positions after dismiss, so getSelectedDate still reads
                // the chosen values.
                dismiss();
                if(listener != null){
                    listener.onDateSelected(getSelectedDate(), 0);
                }
            }
        });

    }

    @Override
    public void show() {
        super.show();

        // onCreate has run by now, so the wheels exist.
        setupWheels();

    }

    public void setDateSelectedListener(WheelDateOnClickListener listener) {
        this.listener = listener;
    }


    public void setupWheels() {

        // 设置年份选择（计算初始时间）
        yearWheel.setAdapter(getOrCreateAdapter(yearAdapter, MIN_YEAR, MAX_YEAR));
        yearWheel.setCyclic(true);// 循环滚动
        yearWheel.setLabel("年");
        // 2015 selects item 2015 - 1990 = 25.
        yearWheel.setCurrentItem(initYear - MIN_YEAR);

        // 设置月份的标签
        monthWheel.setAdapter(getOrCreateAdapter(monthAdapter, 1, 12));
        monthWheel.setCyclic(true);
        monthWheel.setLabel("月");
        monthWheel.setCurrentItem(initMonth);

        // 设置当天日子
        dayWheel.setCyclic(true);
        // initMonth + 1 turns the 0-based month into the number stored in the lists. The leap rule
        // is "divisible by 4 and not by 100, or divisible by 400": 2000 gets 29 days, 2100 gets
        // 28.
        if(longMonths.contains(String.valueOf(initMonth + 1))){
            dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
        }else if(shortMonths.contains(String.valueOf(initMonth + 1))){
            dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
        }else{
            if((initYear % 4 == 0 && initYear % 100 != 0) || initYear % 400 == 0){
                dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
            }else{
                dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
            }
        }
        dayWheel.setLabel("日");
        // Day 15 becomes item 14.
        dayWheel.setCurrentItem(initDay - 1);
        currentDay = initDay;

        // Only February depends on the year. The new item index is turned back into a year, and
        // the month comes from the month wheel's current item.
        OnWheelChangedListener yearOnWheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int day = 0;
                int currentYear = MIN_YEAR + newValue;
                if(longMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
                }else if(shortMonths.contains(String.valueOf(monthWheel.getCurrentItem() + 1))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
                }else{
                    if((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0){
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
                        day = 29;
                        // Item 28 is the 29th, the last day of a leap February.
                        if(currentDay > day){
                            dayWheel.setCurrentItem(28);
                        }
                    }else{
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
                        day = 28;
                        if(currentDay > day){
                            dayWheel.setCurrentItem(27);
                        }
                    }
                }

            }
        };

        // newValue is the 0-based item index, so + 1 gives the month number. Example: on the 31st,
        // moving to April finds currentDay 31 > 30 and selects item 29, the 30th.
        OnWheelChangedListener monthOnWheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int day = 0;
                int currentMonth = newValue + 1;

                if(longMonths.contains(String.valueOf(currentMonth))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter31, 1, 31));
                }else if(shortMonths.contains(String.valueOf(currentMonth))){
                    dayWheel.setAdapter(getOrCreateAdapter(dayAdapter30, 1, 30));
                    day = 30;
                    if(currentDay > day){
                        dayWheel.setCurrentItem(29);
                    }
                }else{
                    // The year comes from the year wheel's current item plus MIN_YEAR, using the
                    // same leap rule as above.
                    if(((yearWheel.getCurrentItem() + MIN_YEAR) % 4 == 0 && (yearWheel.getCurrentItem() + MIN_YEAR) % 100 != 0) || (yearWheel.getCurrentItem() + MIN_YEAR) % 400 == 0){
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter29, 1, 29));
                        day = 29;
                        if(currentDay > day){
                            dayWheel.setCurrentItem(28);
                        }
                    }else{
                        dayWheel.setAdapter(getOrCreateAdapter(dayAdapter28, 1, 28));
                        day = 28;
                        if(currentDay > day){
                            dayWheel.setCurrentItem(27);
                        }
                    }
                }

            }
        };
        
        OnWheelChangedListener dayOnWheelChangedListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only this listener updates currentDay; the month and year listeners read it.
                currentDay = newValue + 1;

            }
        };
        
        yearWheel.addChangingListener(yearOnWheelChangedListener);
        monthWheel.addChangingListener(monthOnWheelChangedListener);
        dayWheel.addChangingListener(dayOnWheelChangedListener);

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
     * Returns selected date
     * @return selected date
     */
    public String getSelectedDate() {
        // Month and day are padded, so year item 25, month item 2 and day item 4 give
        // "2015-03-05".
        StringBuffer dateBuffer = new StringBuffer();

        dateBuffer.append(yearWheel.getCurrentItem() + MIN_YEAR).append("-")
            .append(formatTwoDigits(monthWheel.getCurrentItem() + 1)).append("-")
            .append(formatTwoDigits(dayWheel.getCurrentItem() + 1));

        return dateBuffer.toString();
    }

    /**
     * Pads only 1 to 9; 0 and values of 10 or more are returned unchanged.
     */
    public String formatTwoDigits(int value) {
        if (value > 0 && value < 10) {
            return "0" + java.lang.Integer.toString(value);
        }
        return java.lang.Integer.toString(value);
    }

}
