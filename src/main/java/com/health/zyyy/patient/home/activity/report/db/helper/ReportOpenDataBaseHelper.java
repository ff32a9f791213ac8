/*
 * Owns the SQLite database file that holds the ReportDB table and hands out one shared helper.
 * getInstance builds that instance lazily under a lock, and getDao2 lazily caches the DAO on it.
 * release drops both, so the next getInstance starts afresh. The table is created only when the
 * database file is first made.
 */
package com.health.zyyy.patient.home.activity.report.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.health.zyyy.patient.home.activity.report.db.ReportDB;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 借助OrmLite类,它是一个基于ORM模式的轻量级的关系型数据库引擎。它专注于简单并且快速操作关系型数据库，它只提供了一小部分标准的ORM功能。
 * 
 */
public class ReportOpenDataBaseHelper extends OrmLiteSqliteOpenHelper
{
	private static final String	DATABASE_NAME			= "news.db";
	private static final int	DATABASE_VERSION		= 5;
	private static final Object	LOCK					= new Object();
	private static ReportOpenDataBaseHelper instance					= null;

	private Dao<ReportDB, Integer> reportDao			= null;

	public ReportOpenDataBaseHelper(Context context)
	{
		// SQLiteOpenHelper compares DATABASE_VERSION with the stored version to choose between
		// onCreate and onUpgrade. Raising the version calls onUpgrade, which here leaves the
		// existing table untouched.
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 获取一个DBOpenHelper的实例
	 * <p>
	 * 使用私有的LOCK保证线程安全
	 * 
	 * @param context
	 * @return
	 */
	public static ReportOpenDataBaseHelper getInstance(Context context)
	{
		synchronized (LOCK)
		{
			// Only the context from the first call is kept. Later calls return the existing helper
			// whatever context they pass.
			if (instance == null)
			{
				instance = new ReportOpenDataBaseHelper(context);
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
	{
		try
		{
			TableUtils.createTable(connectionSource, ReportDB.class);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion)
	{
	}

	public Dao<ReportDB, Integer> getDao2() throws SQLException
	{
		// Fetches the DAO once and returns the same object until clearDao or release resets it.
		if (this.reportDao == null)
		{
			this.reportDao = getDao(ReportDB.class);
		}
		return reportDao;
	}

	/**
	 * 清空DAO对象
	 */
	public void clearDao()
	{
		reportDao = null;
	}

	public static void release()
	{
		// Must be called only after getInstance has created the helper, because it calls clearDao
		// on instance directly.
		instance.clearDao();

		instance = null;
	}
}
