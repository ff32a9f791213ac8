/*
 * Lets the user pick a date on year, month and day wheels and, on submit, opens the result screen
 * with one of two texts. If the date is after now it shows a fixed message; otherwise it shows
 * that date plus 280 days. onCreate binds the views, then initDate reads today's date and builds
 * the month lists that initWheels needs before it fills the wheels. Change listeners resize the
 * day wheel as the year or month moves, and they track the chosen day in selectedDay so it can be
 * pulled back when the new month is shorter.
 */
package com.health.zyyy.patient.service.activity.encyclopedia.tools;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import butterknife.InjectView;
import butterknife.OnClick;

import butterknife.ButterKnife;
import com.health.zyyy.patient.HeaderView;
import com.health.zyyy.patient.common.base.BaseActivity;
import com.pelvofen.widget.date.NumericWheelAdapter;
import com.pelvofen.widget.date.OnWheelChangedListener;
import com.pelvofen.widget.date.WheelView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import zj.health.zyyy.R;

public class Tools_2_YCQ_Activity extends BaseActivity {
	@InjectView(R.id.wheel_year)
	WheelView wv_year;
	@InjectView(R.id.wheel_month)
	WheelView wv_month;
	@InjectView(R.id.wheel_day)
	WheelView wv_day;

	/**
	 * currentMonth is zero-based, as Calendar.MONTH gives it; selectedDay is a one-based day of
	 * month.
	 */
	int currentYear, currentMonth, currentDay, selectedDay;
	/**
	 * Year wheel positions count from startYear, so 1990 to 2100 gives 111 items and 2025 sits at
	 * index 35.
	 */
	private static int startYear = 1990;
	private static int endYear = 2100;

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
		setContentView(R.layout.layout_encyclopedia_tools_2_ycq_1);
		ButterKnife.inject(this);
		HeaderView header = new HeaderView(this);
		header.setTitleResource(R.string.encyclopedia_main_6_2);
		initDate();
	}

	/**
	 * 初始化日期控件
	 */
	private void initDate() {
		Calendar calendar = Calendar.getInstance();
		currentYear = calendar.get(Calendar.YEAR);
		currentMonth = calendar.get(Calendar.MONTH);
		currentDay = calendar.get(Calendar.DAY_OF_MONTH);
		// One-based month numbers as strings, matched against a wheel index plus one; February is
		// in neither list, so it falls to the leap-year test.
		String longMonthStr[] = { "1", "3", "5", "7", "8", "10", "12" };
		String shortMonthStr[] = { "4", "6", "9", "11" };
		longMonths = Arrays.asList(longMonthStr);
		shortMonths = Arrays.asList(shortMonthStr);
		initWheels();
	}

	/**
	 * 提交数据
	 */
	@SuppressLint("SimpleDateFormat")
	@OnClick(R.id.submit)
	public void submit() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String result = "";
		Date todayDate = new Date();
		// Date's constructor takes the year minus 1900 and a zero-based month, which matches the
		// wheels: year index 35 gives 125, meaning 2025, and day index 4 gives the 5th, at
		// midnight.
		Date selectedDate = new Date(wv_year.getCurrentItem() + startYear - 1900, wv_month.getCurrentItem(), wv_day.getCurrentItem() + 1);
		// todayDate includes the current time, so choosing today counts as not after now and gets
		// a predicted date.
		if (todayDate.before(selectedDate)) {
			result = getResources().getText(R.string.toolist_ycq_temp1).toString();
		}
		// E.g. 2024-01-01 plus 280 days is day 281 of the leap year 2024, formatted as 2024-10-07.
		String predictedDate = sdf.format(addDays(selectedDate, 280).getTime());
		// result equals this text only if it was set above, so this branch runs just for dates
		// after now.
		if (result.equals(getResources().getText(R.string.toolist_ycq_temp1).toString())) {
			Intent intent = new Intent(this, Tools_Result.class);
			intent.putExtra("result", result);
			startActivity(intent);
		} else {
			result = getResources().getText(R.string.toolist_ycq_temp2).toString() + predictedDate;
			Intent intent = new Intent(this, Tools_Result.class);
			intent.putExtra("result", result);
			startActivity(intent);
		}
	}

	/**
	 * 日期增长
	 */
	public static Calendar addDays(Date date, int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_YEAR, days);
		return calendar;
	}

	/**
	 * 初始化年、月、日控件
	 */
	public void initWheels() {
		wv_year.setAdapter(ensureAdapter(yearAdapter, startYear, endYear));
		wv_year.setCyclic(true);
		wv_year.setLabel("年");
		// Each position is the offset from the wheel's first value: the year minus 1990, the month
		// index as it is, and the day minus one.
		wv_year.setCurrentItem(currentYear - startYear);

		wv_month.setAdapter(ensureAdapter(monthAdapter, 1, 12));
		wv_month.setCyclic(true);// 是否可循环滑动
		wv_month.setLabel("月");
		wv_month.setCurrentItem(currentMonth);

		wv_day.setCyclic(true);// 日有29天闰年，有30天 ,有31天三种情况分别处理
		if (longMonths.contains(String.valueOf(currentMonth + 1))) {
			wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 31));
		} else if (shortMonths.contains(String.valueOf(currentMonth + 1))) {
			wv_day.setAdapter(ensureAdapter(day30Adapter, 1, 30));
		} else {
			// 闰年,计算方式为：公历年份是4的倍数的，一般是闰年，但世纪年必须是400的倍数才是闰年（如1900年不是闰年，2000年是闰年）
			if (((currentYear % 4 == 0) && (currentYear % 100 != 0)) || (currentYear % 400 == 0)) {
				wv_day.setAdapter(ensureAdapter(day29Adapter, 1, 29));
			} else {
				wv_day.setAdapter(ensureAdapter(day28Adapter, 1, 28));
			}
		}
		wv_day.setLabel("日");
		wv_day.setCurrentItem(currentDay - 1);
		// Seeded from today so the listeners can clamp the day even before the day wheel is moved.
		selectedDay = currentDay;

		/***
		 * 设置监听事件，处理不同日期的加载
		 */
		OnWheelChangedListener wheelListener_year = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Only February needs the year; e.g. index 10 is 2000, which is divisible by 400,
				// so February shows 29 days and a selected 30th or 31st moves to index 28, the
				// 29th.
				int year_num = newValue + startYear;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (longMonths.contains(String.valueOf(wv_month.getCurrentItem() + 1))) {
					wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 31));
				} else if (shortMonths.contains(String.valueOf((wv_month.getCurrentItem() + 1)))) {
					wv_day.setAdapter(ensureAdapter(day30Adapter, 1, 30));
				} else {
					// 闰年
					if (((year_num % 4 == 0) && (year_num % 100 != 0)) || (year_num % 400 == 0)) {
						wv_day.setAdapter(ensureAdapter(day29Adapter, 1, 29));
						if (selectedDay > 29)
							wv_day.setCurrentItem(28);
					} else {
						wv_day.setAdapter(ensureAdapter(day28Adapter, 1, 28));
						if (selectedDay > 28)
							wv_day.setCurrentItem(27);
					}
				}
			}
		};

		OnWheelChangedListener wheelListener_month = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// A 30-day month pulls a selected 31st back to index 29; a 31-day month keeps the
				// day as it is.
				int month_num = newValue + 1;
				// 判断大小月及是否闰年,用来确定"日"的数据
				if (longMonths.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 31));
				} else if (shortMonths.contains(String.valueOf(month_num))) {
					wv_day.setAdapter(ensureAdapter(day30Adapter, 1, 30));
					if (selectedDay > 30)
						wv_day.setCurrentItem(29);
				} else {
					if ((((wv_year.getCurrentItem() + startYear) % 4 == 0) && ((wv_year.getCurrentItem() + startYear) % 100 != 0))
							|| ((wv_year.getCurrentItem() + startYear) % 400 == 0)) {
						wv_day.setAdapter(ensureAdapter(day29Adapter, 1, 29));
						if (selectedDay > 29)
							wv_day.setCurrentItem(28);
					} else {
						wv_day.setAdapter(ensureAdapter(day31Adapter, 1, 28));
						if (selectedDay > 28)
							wv_day.setCurrentItem(27);
					}
				}
			}
		};

		OnWheelChangedListener wheelListener_day = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Stored one-based so the other listeners can compare it with each month's last
				// day.
				selectedDay = newValue + 1;
			}
		};

		wv_year.addChangingListener(wheelListener_year);
		wv_month.addChangingListener(wheelListener_month);
		wv_day.addChangingListener(wheelListener_day);
	}

	/**
	 * adapter 为空时新建，否则直接返回
	 */
	private NumericWheelAdapter ensureAdapter(NumericWheelAdapter adapter, int min, int max) {
		return adapter == null ? new NumericWheelAdapter(min, max) : adapter;
	}

	/**
	 * 返回选择的日期
	 * @return 格式：yyyy-MM-dd
	 */
	public String getSelectedDate() {
		// E.g. positions 35, 0 and 4 give 2025-01-05.
		StringBuffer sb = new StringBuffer();
		sb.append(wv_year.getCurrentItem() + startYear).append("-").append(padTwo(wv_month.getCurrentItem() + 1)).append("-")
				.append(padTwo(wv_day.getCurrentItem() + 1));
		return sb.toString();
	}

	/**
	 * 数字补0 不足两位，补0
	 */
	public String padTwo(int num) {
		// Only 1 to 9 gain a leading zero: 7 gives 07, while 12 and 0 are returned as they are.
		return (num > 0 && num < 10) ? "0" + Integer.toString(num) : Integer.toString(num);
	}
}
