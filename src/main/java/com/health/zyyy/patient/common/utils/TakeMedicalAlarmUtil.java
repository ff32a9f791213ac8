/*
 * Schedules and cancels one AlarmManager broadcast for each reminder time in an AlarmDB record,
 * and builds a comma-separated string marking which times still lie ahead. The times are the
 * record's timeString split on commas, each joined to the start day and parsed as yyyy-MM-dd
 * HH:mm. scheduleAlarms and cancelAlarms derive the same request code for each time from the
 * record id and the time's position. That shared code is what lets a cancel find the PendingIntent
 * that scheduling created.
 */
package com.health.zyyy.patient.common.utils;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.health.zyyy.patient.common.push.AlarmReceiver;
import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TakeMedicalAlarmUtil {

    /**
     * 设置 AlarmManager 事件
     */
    @SuppressLint("SimpleDateFormat")
    public static void scheduleAlarms(Context mContext, AlarmDB alarmDB) {

        String drugName = alarmDB.drugName;
        // The record id is narrowed to int and then written out as a decimal string, which becomes
        // the prefix of each per-time request code.
        int flag = (int) alarmDB.id;
        String daytime = alarmDB.startDay;
        String time = alarmDB.timeString;
        String userName = alarmDB.userName;
        String fq = alarmDB.rateType;

        String strTimes = String.valueOf(flag);

        String[] times = time.split(",");
        for (int i = 0; i < times.length; i++) {
            String datetime = daytime + " " + times[i];
            // The request code is the id's digits followed by the time's index: id 12 with its
            // third time (i = 2) gives "122", parsed as 122.
            int temp = Integer.valueOf(strTimes + i);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date addAlarmTime = null;
            try {
                java.util.Date d = format.parse(datetime);
                addAlarmTime = d;
            } catch (ParseException e) {
                e.printStackTrace();
            }

            Intent intent = new Intent(mContext, AlarmReceiver.class);
            // The action and target component must match those in cancelAlarms, because
            // PendingIntent lookup compares them together with the request code and ignores
            // extras.
            intent.setAction("com.lanrelor.push.action.AlarmReciver");
            intent.putExtra("notif_id", temp);
            intent.putExtra("time_pos", i);
            intent.putExtra("drug_name", drugName);
            intent.putExtra("drug_time", times[i]);
            intent.putExtra("user_name", userName);
            intent.putExtra("alarm_id", alarmDB.id);

            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent that has this
            // request code, so rescheduling a record refreshes its drug name and time.
            PendingIntent sender = PendingIntent.getBroadcast(mContext, temp, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

            // 1：执行一次，0：每天重复，2：间隔两天，3：间隔三天
            if ("1".equals(fq)) {
                // The alarm fires 10000 ms after the parsed time. A rateType other than "0" to "3"
                // schedules nothing for that time.
                am.set(AlarmManager.RTC_WAKEUP, addAlarmTime.getTime() + 10000,
                        sender);
            } else if ("0".equals(fq)) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, addAlarmTime.getTime() + 10000,
                        AlarmManager.INTERVAL_DAY, sender);
            } else if ("2".equals(fq)) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, addAlarmTime.getTime() + 10000,
                        AlarmManager.INTERVAL_DAY * 2, sender);
            } else if ("3".equals(fq)) {
                am.setRepeating(AlarmManager.RTC_WAKEUP, addAlarmTime.getTime() + 10000,
                        AlarmManager.INTERVAL_DAY * 3, sender);
            }
        }
    }

    /**
     * 关闭 AlarmManager 事件
     */
    public static void cancelAlarms(Context mContext, AlarmDB alarmDB) {
        String strTimes = String.valueOf(alarmDB.id);
        String times2 = alarmDB.timeString;
        String[] times = times2.split(",");
        for (int i = 0; i < times.length; i++) {
            Log.v("closeAlarm - i", "" + i);
            // Must match the code scheduleAlarms built for the same record and position, so the
            // record's id and timeString must not have changed since scheduling.
            int tempInt = Integer.valueOf(strTimes + i);

            Intent intent = new Intent(mContext, AlarmReceiver.class);
            intent.setAction("com.lanrelor.push.action.AlarmReciver");

            // Even without extras this intent matches the scheduled one, so FLAG_UPDATE_CURRENT
            // returns the existing PendingIntent, which cancel then removes.
            PendingIntent sender = PendingIntent.getBroadcast(mContext, tempInt, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager am = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);

            am.cancel(sender);
        }
    }

    /**
     * 更新 闹钟状态
     */
    @SuppressLint("SimpleDateFormat")
    public static String buildAlarmStates(String daytime, ArrayList<String> times) {
        // Each time becomes "1" if that moment on daytime is after the current instant and "0"
        // otherwise, joined with commas. For example, 08:00 and 20:00 checked at noon on that day
        // give "0,1", and an empty list gives "".
        String states = "";
        for (int i = 0; i < times.size(); i++) {
            String datetime = daytime + " " + times.get(i);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date addAlarmTime = null;
            try {
                java.util.Date d = format.parse(datetime);
                addAlarmTime = d;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Only the first entry is written without a leading comma.
            if (i == 0) {
                if (addAlarmTime.after(new Date())) {
                    states += "1";
                } else
                    states += "0";
            } else {
                if (addAlarmTime.after(new Date())) {
                    states += ",1";
                } else
                    states += ",0";
            }
        }
        return states;
    }

    @SuppressLint("SimpleDateFormat")
    public static String buildAlarmStates(String daytime, String[] times) {
        // Same rule as the list version, applied to an array of times.
        String states = "";
        for (int i = 0; i < times.length; i++) {
            String datetime = daytime + " " + times[i];
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date addAlarmTime = null;
            try {
                java.util.Date d = format.parse(datetime);
                addAlarmTime = d;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (i == 0) {
                if (addAlarmTime.after(new Date())) {
                    states += "1";
                } else
                    states += "0";
            } else {
                if (addAlarmTime.after(new Date())) {
                    states += ",1";
                } else
                    states += ",0";
            }
        }
        return states;
    }


}
