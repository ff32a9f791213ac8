/*
 * Maps one row of the recode_medical_reminder table through ORMLite and also implements
 * Parcelable, so a row can be passed between Android components. Each static helper gets the
 * shared AlarmDataBaseHelper, asks it for the cached Dao, runs one count, query, insert, update or
 * delete, prints any SQLException, and calls OpenHelperManager.releaseHelper in a finally block.
 * The finally block runs even when the try block returns a value. On an exception the query
 * helpers return null, the update helpers return 0, and existsByUserName returns true. The parcel
 * constructor and writeToParcel must handle the same eleven values in the same order.
 */
package com.health.zyyy.patient.record.activity.medicalReminder.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.health.zyyy.patient.record.activity.medicalReminder.db.helper.AlarmDataBaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

@DatabaseTable(tableName = "recode_medical_reminder")
public class AlarmDB implements Parcelable {

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_USER_NAME = "user_name";
    public static final String COLUMN_DRUG_NAME = "drug_name";
    public static final String COLUMN_START_DAY = "start_day";
    public static final String COLUMN_NEXT_DAY = "next_day";
    public static final String COLUMN_TIME_STRING = "time_string";
    public static final String COLUMN_RATE = "rate";
    public static final String COLUMN_RATE_TYPE = "rate_type";
    public static final String COLUMN_IS_OPEN = "is_open";
    public static final String COLUMN_USER_FLAG = "user_flag";

    /**
     * With generatedId the database assigns the value on insert, and ORMLite writes it back into
     * this field after dao.create. The field is a long while the Dao is keyed by Integer.
     */
    @DatabaseField(columnName = AlarmDB.COLUMN_ID,generatedId = true)
    public long id;
    @DatabaseField(columnName = AlarmDB.COLUMN_USER_NAME)
    public String userName;
    @DatabaseField(columnName = AlarmDB.COLUMN_DRUG_NAME)
    public String drugName;
    @DatabaseField(columnName = AlarmDB.COLUMN_START_DAY)
    public String startDay;
    @DatabaseField(columnName = AlarmDB.COLUMN_NEXT_DAY)
    public String nextDay;
    @DatabaseField(columnName = AlarmDB.COLUMN_TIME_STRING)
    public String timeString;
    @DatabaseField(columnName = AlarmDB.COLUMN_RATE)
    public String rate;
    @DatabaseField(columnName = AlarmDB.COLUMN_RATE_TYPE)
    public String rateType;
    @DatabaseField(columnName = AlarmDB.COLUMN_IS_OPEN)
    public String isOpen;
    @DatabaseField(columnName = AlarmDB.COLUMN_USER_FLAG)
    public String userFlag;

    /**
     * Not annotated, so it is never stored in the table; it only survives a trip through a Parcel
     * and is 0 on rows loaded from the database.
     */
    public int flag;

    /**
     * ORMLite needs a no-argument constructor to build objects from query rows.
     */
    public AlarmDB() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them: long id, ten strings, then the
     * int flag. Any reordering shifts every later value into the wrong field.
     */
    protected AlarmDB(Parcel in) {
        id = in.readLong();
        userName = in.readString();
        drugName = in.readString();
        startDay = in.readString();
        nextDay = in.readString();
        timeString = in.readString();
        rate = in.readString();
        rateType = in.readString();
        isOpen = in.readString();
        userFlag = in.readString();
        flag = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(userName);
        dest.writeString(drugName);
        dest.writeString(startDay);
        dest.writeString(nextDay);
        dest.writeString(timeString);
        dest.writeString(rate);
        dest.writeString(rateType);
        dest.writeString(isOpen);
        dest.writeString(userFlag);
        dest.writeInt(flag);
    }

    /**
     * Android's Parcelable contract needs this static CREATOR to rebuild instances and arrays from
     * a Parcel.
     */
    public static final Creator<AlarmDB> CREATOR = new Creator<AlarmDB>() {
        @Override
        public AlarmDB createFromParcel(Parcel in) {
            return new AlarmDB(in);
        }

        @Override
        public AlarmDB[] newArray(int size) {
            return new AlarmDB[size];
        }
    };

    /**
     * 根据用户名判断数据库中是否存在当前数据
     *
     */
    public static boolean existsByUserName(Context context, String name) {
        // Starts as true, so if the count query throws, the method still reports that rows exist.
        boolean exist = true;
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            long count = dataBaseHelper.getAlarmDao()
                    .queryBuilder()
                    .where()
                    .eq(AlarmDB.COLUMN_USER_NAME, name)
                    .countOf();
            // Any count of 1 or more keeps exist true. For example, a user with three reminders
            // gives count 3 and returns true, and an unknown name gives 0 and returns false.
            if (count <= 0) {
                exist = false;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return exist;
    }

    /**
     * 根据用户姓名查询所有数据，id 降序
     *
     */
    public static List<AlarmDB> queryByUserName(Context context, String name) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            // orderBy with false sorts by id descending, so the newest reminders come first. The
            // result is an empty list when the user has no rows, and null only after an exception.
            return dataBaseHelper.getAlarmDao()
                    .queryBuilder()
                    .orderBy(AlarmDB.COLUMN_ID,false)
                    .distinct()
                    .where()
                    .eq(AlarmDB.COLUMN_USER_NAME, name)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    /**
     * 根据id和userName查询到数据集合
     */
    public static List<AlarmDB> queryByIdAndUserName(Context context, long id, String name) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            // Because id is the generated key, this list holds at most one row, and it is empty
            // when the id exists under a different user name.
            return dataBaseHelper.getAlarmDao()
                    .queryBuilder()
                    .where()
                    .eq(AlarmDB.COLUMN_ID, id)
                    .and()
                    .eq(AlarmDB.COLUMN_USER_NAME, name)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    /**
     * 根据用户名查询最后一条用药信息
     *
     */
    public static List<AlarmDB> queryLatestByUserName(Context context, String name) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            // Descending id plus limit 1 keeps only the row with the highest id. For ids 4, 9 and
            // 7 under one name, the list holds just the row with id 9.
            return dataBaseHelper.getAlarmDao()
                    .queryBuilder()
                    .orderBy(AlarmDB.COLUMN_ID,false)
                    .distinct()
                    .limit(1L)
                    .where()
                    .eq(AlarmDB.COLUMN_USER_NAME, name)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    /**
     * 根据用户名查询到最新id
     *
     */
    public static Long queryLatestId(Context context, String name) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            // Returns the id of the newest row for the name, or null when there is none or after a
            // SQLException.
            List<AlarmDB> latest = dataBaseHelper.getAlarmDao()
                    .queryBuilder()
                    .orderBy(AlarmDB.COLUMN_ID,false)
                    .distinct()
                    .limit(1L)
                    .where()
                    .eq(AlarmDB.COLUMN_USER_NAME, name)
                    .query();
            // An empty result is checked before get(0), so a name with no rows yields null instead
            // of an IndexOutOfBoundsException.
            return latest.isEmpty() ? null : latest.get(0).id;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return null;
    }

    /**
     * 在批量任务中插入一条数据
     *
     */
    public static <T extends AlarmDB> void insert(Context context, final T push) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            // The Dao is declared final so that the anonymous Callable below can use it.
            final Dao<AlarmDB, Integer> dao = dataBaseHelper.getAlarmDao();
            // callBatchTasks runs the Callable as one batch on the Dao's connection. It declares
            // Exception, which is why a general catch follows the SQLException one.
            dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // After create, push.id holds the id the database assigned.
                    dao.create(push);
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

    /**
     * 更新 userFlag 方法
     *
     */
    public static int updateUserFlag(Context context, String flag, long id) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            Dao<AlarmDB, Integer> dao = dataBaseHelper.getAlarmDao();
            UpdateBuilder<AlarmDB, Integer> builder = dao.updateBuilder();
            // Changes only the user_flag column of the row whose id matches. dao.update returns
            // the number of rows changed: 1 when the id exists, 0 otherwise.
            builder.updateColumnValue(AlarmDB.COLUMN_USER_FLAG, flag)
                    .where().eq(AlarmDB.COLUMN_ID, id);
            return dao.update(builder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        // Also the result after an exception, so callers cannot tell a failure from an id that
        // matched nothing.
        return 0;
    }

    /**
     * 更新实体类
     */
    public static int update2(Context context, AlarmDB push) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            // Writes every stored column of push to the row whose id equals push.id and returns
            // the number of rows changed. An object whose id was never set matches no row.
            return dataBaseHelper.getAlarmDao().update(push);
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
        return 0;
    }

    /**
     * 删除当前id的数据
     *
     */
    public static void deleteById(Context context, long id) {
        AlarmDataBaseHelper dataBaseHelper = AlarmDataBaseHelper.getInstance(context);
        try {
            Dao<AlarmDB, Integer> dao = dataBaseHelper.getAlarmDao();
            DeleteBuilder<AlarmDB, Integer> builder = dao.deleteBuilder();
            // An id with no row deletes nothing and raises no error, and the method returns
            // nothing either way.
            builder.where().eq(AlarmDB.COLUMN_ID, id);
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            OpenHelperManager.releaseHelper();
        }
    }

}
