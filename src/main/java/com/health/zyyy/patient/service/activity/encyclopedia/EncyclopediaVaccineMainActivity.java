/*
 * Shows year, month and day wheels set to today's date and opens vaccine screens for the chosen
 * date. onCreate inflates the layout and lets ButterKnife fill the annotated fields before
 * initData reads the current date and calls setupWheels, so the wheels exist when they are
 * configured. The year and month listeners swap the day adapter between 31, 30, 29 and 28 entries,
 * and the day listener tracks selectedDay. The click handlers and getSelectedDate turn wheel
 * indexes back into calendar values by adding minYear to the year index and 1 to the month and day
 * indexes.
 */
package com.health.zyyy.patient.service.activity.encyclopedia;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.pelvofen.widget.date.NumericWheelAdapter;
import com.pelvofen.widget.date.OnWheelChangedListener;
import com.pelvofen.widget.date.WheelView;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import zj.health.zyyy.R;

public class EncyclopediaVaccineMainActivity extends BaseActivity {
    /**
     * The year wheel spans minYear to maxYear. Index 0 is 1990, so year = index + minYear; for
     * example, index 34 gives 2024.
     */
    private static int minYear = 1990;//这里有时间限制
    private static int maxYear = 2100;//这里有时间限制
    /*年*/
    @InjectView(R.id.wheel_year)
    WheelView wv_year;

    /*月*/
    @InjectView(R.id.wheel_month)
    WheelView wv_month;

    /*日*/
    @InjectView(R.id.wheel_day)
    WheelView wv_day;

    @InjectView(R.id.submit)
    Button sure;

    int currentYear;//当前年
    /**
     * Zero-based as Calendar.MONTH returns it (January is 0), so it can be used directly as the
     * month wheel index.
     */
    int currentMonth;//当前月
    int currentDay;//当前日
    /**
     * One-based day last chosen on the day wheel. The month and year listeners compare it with the
     * new month's length to pull the day wheel back.
     */
    int selectedDay;//选中的天


    private NumericWheelAdapter yearAdapter;
    private NumericWheelAdapter monthAdapter;
    private NumericWheelAdapter day31Adapter;
    private NumericWheelAdapter day30Adapter;
    private NumericWheelAdapter day29Adapter;
    private NumericWheelAdapter day28Adapter;
    private List<String> longMonths;
    private List<String> shortMonths;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_encyclopedia_vaccine_main);
        ButterKnife.inject(this);
        initData();
    }
    private void initData() {
        HeaderView header = new HeaderView(this);
        header.setTitleResource(R.string.encyclopedia_main_5);
        Calendar c = Calendar.getInstance();
        currentYear = c.get(Calendar.YEAR);
        currentMonth = c.get(Calendar.MONTH);
        currentDay = c.get(Calendar.DATE);
        // Months are stored as strings, so the lookups below convert a one-based month with
        // String.valueOf before calling contains. February is in neither list and falls through to
        // the leap-year test.
        String mon[] = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String small_mon[] = new String[]{"4", "6", "9", "11"};
        longMonths = Arrays.asList(mon);
        shortMonths = Arrays.asList(small_mon);
        setupWheels();
    }


    @OnClick(R.id.submit)
    public void openVaccineList() {
        // The extras carry calendar values, not indexes: year index 34, month index 2 and day
        // index 4 send year 2024, month 3 and day 5.
        startActivity(new Intent(EncyclopediaVaccineMainActivity.this,
                EncyclopediaVaccineListActivity.class)
                .putExtra("year", wv_year.getCurrentItem() + minYear)
                .putExtra("month", wv_month.getCurrentItem()+1)
                .putExtra("day", wv_day.getCurrentItem()+1)
        );
    }
    @OnClick(R.id.text_1)
    public void openVaccineLaw() {
        startActivity(new Intent(EncyclopediaVaccineMainActivity.this,
                EncyclopediaVaccineLawActivity.class));
    }
    @OnClick(R.id.text_2)
    public void openCommonFirstClass() {
        // Sends the same date extras as openVaccineList, plus a title string and type 6.
        startActivity(new Intent(EncyclopediaVaccineMainActivity.this,
                EncyclopediaCommonFirstClassActivity.class)
                .putExtra("year", wv_year.getCurrentItem() + minYear)
                .putExtra("month", wv_month.getCurrentItem()+1)
                .putExtra("day", wv_day.getCurrentItem()+1)
                .putExtra("title",getString(R.string.encyclopedia_main_5_tip_6))
                .putExtra("type",6)
        );
    }


    public void setupWheels() {
        wv_year.setAdapter(ensureAdapter(yearAdapter, minYear, maxYear));
        wv_year.setCyclic(true);
        wv_year.setLabel("年");
        // Assumes today's year lies within 1990..2100. The offset turns that year into a wheel
        // index.
        wv_year.setCurrentItem(currentYear - minYear);
        wv_month.setAdapter(ensureAdapter(monthAdapter, 1, 12));
        wv_month.setCyclic(true);

        wv_month.setLabel("月");
        wv_month.setCurrentItem(currentMonth);

        wv_day.setCyclic(true);
        //判断大小月及是否闰年,用来确定"日"的数据
        if (longMonths.contains(String.valueOf(currentMonth + 1))) {
            wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 31));
        } else if (shortMonths.contains(String.valueOf(currentMonth + 1))) {
            wv_day.setAdapter(ensureAdapter(day30Adapter, 1, 30));
        } else {
            // Leap rule: divisible by 4 but not by 100, or divisible by 400. 2024 and 2000 give 29
            // days; 2100 gives 28.
            if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0)
                wv_day.setAdapter(ensureAdapter(day29Adapter, 1, 29));
            else
                wv_day.setAdapter(ensureAdapter(day28Adapter, 1, 28));
        }
        wv_day.setLabel("日");
        // The day index is the day minus one, so day 5 sits at index 4. selectedDay is seeded here
        // so the listeners have a value before the user turns the day wheel.
        wv_day.setCurrentItem(currentDay - 1);
        selectedDay = currentDay;

        OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Only February's length depends on the year, so the month wheel's current month
                // decides whether this year matters.
                int year_num = newValue + minYear;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (longMonths.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 31));
                } else if (shortMonths.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
                    wv_day.setAdapter(ensureAdapter(day30Adapter, 1, 30));
                } else {
                    if ((year_num % 4 == 0 && year_num % 100 != 0) || year_num % 400 == 0) {
                        wv_day.setAdapter(ensureAdapter(day29Adapter, 1, 29));
                        // Index 28 is day 29, the last day of a leap February.
                        if (selectedDay > 29) wv_day.setCurrentItem(28);
                    } else {
                        wv_day.setAdapter(ensureAdapter(day28Adapter, 1, 28));
                        // Example: 29 February 2024, then the year changes to 2025. selectedDay 29
                        // is greater than 28, so the wheel moves to index 27, which is day 28.
                        if (selectedDay > 28) wv_day.setCurrentItem(27);
                    }
                }

            }
        };

        OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                int month_num = newValue + 1;
                //判断大小月及是否闰年,用来确定"日"的数据
                if (longMonths.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 31));
                } else if (shortMonths.contains(String.valueOf(month_num))) {
                    wv_day.setAdapter(ensureAdapter(day30Adapter, 1, 30));
                    // Example: 31 January, then April is chosen. selectedDay 31 is greater than
                    // 30, so the wheel moves to index 29, which is day 30.
                    if (selectedDay > 30) wv_day.setCurrentItem(29);
                } else {
                    // February's length follows the year wheel, using the same leap rule as
                    // setupWheels.
                    if (((wv_year.getCurrentItem() + minYear) % 4 == 0 && (wv_year.getCurrentItem() + minYear) % 100 != 0) || (wv_year.getCurrentItem() + minYear) % 400 == 0) {
                        wv_day.setAdapter(ensureAdapter(day29Adapter, 1, 29));
                        if (selectedDay > 29) wv_day.setCurrentItem(28);
                    } else {
                        wv_day.setAdapter(ensureAdapter(day28Adapter, 1, 28));
                        if (selectedDay > 28) wv_day.setCurrentItem(27);
                    }
                }
            }
        };

        OnWheelChangedListener wheelListener_day = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Converts the zero-based index back into the day number that the other listeners
                // compare against.
                selectedDay = newValue + 1;
            }
        };

        // The listeners are registered only after the initial setCurrentItem calls above have run.
        wv_year.addChangingListener(wheelListener_year);
        wv_month.addChangingListener(wheelListener_month);
        wv_day.addChangingListener(wheelListener_day);
    }

    /**
     * Ensures the adapter is correctly initialized: either references the
     * given one or use the default
     */
    private NumericWheelAdapter ensureAdapter(NumericWheelAdapter adapter,
                                              int min, int max) {
        // Returns the given adapter when it is non-null; otherwise it builds a new
        // NumericWheelAdapter from min to max.
        return adapter == null ? new NumericWheelAdapter(min, max) : adapter;
    }

    /**
     * 选中的日期
     * @return 年-月-日
     */
    public String getSelectedDate() {
        StringBuffer sb = new StringBuffer();
        // Builds year-MM-DD from the wheel indexes; for example, indexes 34, 2 and 4 give
        // "2024-03-05".
        sb.append(wv_year.getCurrentItem() + minYear).append("-")
                .append(formatTwoDigits(wv_month.getCurrentItem() + 1)).append("-")
                .append(formatTwoDigits(wv_day.getCurrentItem() + 1));
        return sb.toString();
    }

    public String formatTwoDigits(int number) {
        String result;
        // Only 1 to 9 get a leading zero: 7 becomes "07", while 12, 0 and negative numbers pass
        // through unchanged.
        if (number > 0 && number < 10) {
            result = "0" + Integer.toString(number);
        } else {
            result = Integer.toString(number);
        }
        return result;
    }
}
