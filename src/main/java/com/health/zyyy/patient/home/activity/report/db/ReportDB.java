/*
 * Maps one saved report record to the notice table through OrmLite, and carries it between Android
 * components as a Parcelable. Each static helper takes the singleton ReportOpenDataBaseHelper and
 * gets its cached DAO. It then runs one count, query, insert or delete filtered on login_name, and
 * releases the helper in a finally block. SQL errors are printed and not rethrown, so callers only
 * see the method's default result. Equality and hashing depend on id alone.
 */
package com.health.zyyy.patient.home.activity.report.db;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.health.zyyy.patient.home.activity.report.db.helper.ReportOpenDataBaseHelper;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

@DatabaseTable(tableName = "notice")
public class ReportDB implements Parcelable
{
	/** ROWID */
	public static final String	ROW_ID_COLUMN		= "_id";
	/** ID */
	public static final String	ID_COLUMN			= "id";
	/** 标题 */
	public static final String	NAME_COLUMN		= "name";
	/** 类型 */
	public static final String	TYPE_COLUMN		= "type";
	public static final String	BARCODE_COLUMN	= "barcode";
	public static final String	DATE_COLUMN			= "date";
	/**
	 * LOGIN_NAME_COLUMN and ROW_ID_COLUMN are also used by the query and delete filters below, so
	 * renaming one changes both the schema and those filters.
	 */
	public static final String	LOGIN_NAME_COLUMN		= "login_name";
	/** ROWID */
	@DatabaseField(columnName = ROW_ID_COLUMN, generatedId = true)
	public long					rowId;
	/** ID */
	@DatabaseField(generatedId = false, columnName = ID_COLUMN)
	public long					id;
	/** 标题 */
	@DatabaseField(columnName = NAME_COLUMN)
	public String				name;
	@DatabaseField(columnName = BARCODE_COLUMN)
	public String				barcode;
	/** 类型 */
	@DatabaseField(columnName = TYPE_COLUMN)
	public String				type;
	@DatabaseField(columnName = DATE_COLUMN)
	public String				date;
	@DatabaseField(columnName = LOGIN_NAME_COLUMN)
	public String				loginName;

	public ReportDB()
	{
	}

	/**
	 * Leaves rowId for the database to generate and id at 0. Note that the parameter order (name,
	 * barcode, date, type, loginName) differs from both the field order and the parcel order.
	 */
	public ReportDB(String name, String barcode, String date, String type, String loginName)
	{
		this.name = name;
		this.barcode = barcode;
		this.date = date;
		this.type = type;
		this.loginName = loginName;
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	/**
	 * 根据登录名是否存在数据
	 * <p>
	 * 查询出错时返回 true
	 */
	public static boolean hasRecordForLoginName(Context context, final String loginName)
	{
		final ReportOpenDataBaseHelper helper = ReportOpenDataBaseHelper.getInstance(context);
		boolean hasRecord = true;
		try
		{
			Dao<ReportDB, Integer> dao = helper.getDao2();

			QueryBuilder<ReportDB, Integer> builder = dao.queryBuilder();
			builder.where().eq(LOGIN_NAME_COLUMN, loginName);
			hasRecord = builder.countOf() > 0;
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs whether the count succeeded or threw.
			OpenHelperManager.releaseHelper();
		}

		return hasRecord;
	}

	/**
	 * 查找符合登录号的最新数据
	 * 
	 * @param loginName
	 * @return
	 */
	public static List<ReportDB> findLatestByLoginName(Context context, final String loginName)
	{
		final ReportOpenDataBaseHelper helper = ReportOpenDataBaseHelper.getInstance(context);
		List<ReportDB> reports = null;
		try
		{
			// get our dao
			final Dao<ReportDB, Integer> dao = helper.getDao2();

			QueryBuilder<ReportDB, Integer> builder = dao.queryBuilder();
			// Sorting by rowId in descending order with a limit of one keeps only the row inserted
			// most recently for that login name. The result is a list with zero or one element, or
			// null if the query throws.
			builder.limit(1l).orderBy(ROW_ID_COLUMN, false);
			builder.where().eq(LOGIN_NAME_COLUMN, loginName);
			reports = builder.query();
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			OpenHelperManager.releaseHelper();
		}

		return reports;
	}

	/**
	 * 添加
	 */
	public static <T extends ReportDB> void insert(Context context, final T item)
	{
		final ReportOpenDataBaseHelper helper = ReportOpenDataBaseHelper.getInstance(context);
		try
		{
			// get our dao
			final Dao<ReportDB, Integer> dao = helper.getDao2();
			// callBatchTasks runs the create as one batch task. Any exception is printed and
			// swallowed, so the caller cannot tell whether the insert succeeded.
			dao.callBatchTasks(new Callable<Void>()
			{
				@Override
				public Void call() throws Exception
				{
					dao.create(item);
					return null;
				}
			});

		}
		catch (SQLException e)
		{
			e.printStackTrace();

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
		finally
		{
			OpenHelperManager.releaseHelper();
		}

	}

	/**
	 * 根据login_name删除
	 */
	public static void deleteByLoginName(Context context, final String loginName)
	{
		final ReportOpenDataBaseHelper helper = ReportOpenDataBaseHelper.getInstance(context);
		try
		{
			// get our dao
			final Dao<ReportDB, Integer> dao = helper.getDao2();
			dao.callBatchTasks(new Callable<Void>()
			{
				@Override
				public Void call() throws Exception
				{
					// Removes every row whose login_name equals loginName, not only the latest
					// one.
					DeleteBuilder<ReportDB, Integer> builder = dao.deleteBuilder();
					builder.where().eq(LOGIN_NAME_COLUMN, loginName);
					builder.delete();
					return null;
				}
			});

		}
		catch (SQLException e)
		{
			e.printStackTrace();

		}
		catch (Exception e)
		{
			e.printStackTrace();

		}
		finally
		{
			OpenHelperManager.releaseHelper();
		}

	}

	/**
	 * Parcelable 接口方法
	 */
	public static final Parcelable.Creator<ReportDB> CREATOR = new Parcelable.Creator<ReportDB>()
																{
																	@Override
																	public ReportDB createFromParcel(Parcel in)
																	{
																		return new ReportDB(in);
																	}

																	@Override
																	public ReportDB[] newArray(int size)
																	{
																		return new ReportDB[size];
																	}
																};

	/**
	 * Reads values in exactly the order writeToParcel writes them (rowId, id, name, barcode, type,
	 * date, loginName). Changing one order without the other shifts every later value.
	 */
	protected ReportDB(Parcel in)
	{
		rowId = in.readLong();
		id = in.readLong();
		name = in.readString();
		barcode = in.readString();
		type = in.readString();
		date = in.readString();
		loginName = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeLong(this.rowId);
		dest.writeLong(this.id);
		dest.writeString(this.name);
		dest.writeString(this.barcode);
		dest.writeString(this.type);
		dest.writeString(this.date);
		dest.writeString(this.loginName);
	}

	/**
	 * 自定义方法
	 */
	@Override
	public int hashCode()
	{
		// Folds the high and low 32 bits of id together. For example, id 5 gives 31 * 1 + 5 = 36.
		// This matches equals, which also compares only id.
		final int prime = 31;
		int result = 1;
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		ReportDB other = (ReportDB) obj;
		// Only id is compared. So two records built with the five-argument constructor both have
		// id 0 and are equal, even when their names or barcodes differ.
		if (id != other.id)
			return false;
		return true;
	}
}
