/*
 * Opens the alarm.db SQLite file through ORMLite, creates the AlarmDB table when the file is first
 * created, and provides one process-wide helper with one cached Dao. getInstance creates the
 * helper lazily under LOCK, getAlarmDao builds the Dao on first use, and releaseInstance drops
 * both so the next getInstance builds new ones.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.health.zyyy.patient.record.activity.medicalReminder.db.AlarmDB;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class AlarmDataBaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "alarm.db";

    /**
     * Raising this version makes SQLite call onUpgrade, which is empty, so the existing table
     * keeps its old columns.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Serialises the check and creation in getInstance so that concurrent first calls build only
     * one helper.
     */
    private static final Object LOCK = new Object();

    private static AlarmDataBaseHelper instance = null;

    private Dao<AlarmDB, Integer> dao = null;

    public AlarmDataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the Context from the first call is used; later calls return the existing helper and
     * ignore their argument.
     */
    public static AlarmDataBaseHelper getInstance(Context context) {
        synchronized (LOCK) {
            if (instance == null) {
                instance = new AlarmDataBaseHelper(context);
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // The table's columns come from AlarmDB's @DatabaseField annotations. A failure here
            // is only printed.
            TableUtils.createTable(connectionSource, AlarmDB.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public Dao<AlarmDB, Integer> getAlarmDao() throws SQLException {
        if (dao == null) {
            // getDao is called once; later calls return the same Dao until releaseDao clears it.
            dao = getDao(AlarmDB.class);
        }
        return dao;
    }

    public void releaseDao() {
        dao = null;
    }

    /**
     * Requires an earlier getInstance, because instance is dereferenced without a null check.
     */
    public static void releaseInstance() {
        instance.releaseDao();
        instance = null;
    }

}
