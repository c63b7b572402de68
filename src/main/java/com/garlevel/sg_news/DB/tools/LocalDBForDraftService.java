/*
 * Keeps local drafts in the localnews table of an SQLite file, reached through one
 * SQLiteOpenHelper that each method asks for a database. The helper creates the table the first
 * time the file is opened, so no setup call is needed before inserting or querying. Inserts let
 * SQLite assign newsid and then look the row up again to return it. The paged queries return rows
 * newest first by newsid, and several methods close the database after use.
 */
package com.garlevel.sg_news.DB.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garlevel.sg_news.model.LocalDBNew;

import java.util.ArrayList;
import java.util.List;

public class LocalDBForDraftService {

	private static final String DATABASE_NAME = "ShouGangDB.db";// 本地数据库
	private static final int DATABASE_VERSION = 1; // 版本
	private static final String TABLE_NAME = "localnews";// 表名
	/**
	 * Declared integer PRIMARY KEY, so SQLite fills it in when an insert leaves it out.
	 */
	private static final String NID = "newsid";
	private static final String TITLE = "title";
	private static final String DIGEST = "digest";
	private static final String PTIME = "ptime";
	/**
	 * The constant is named BODY but maps to the file_path column, which getNid and NewsIsExist
	 * also use by its literal name.
	 */
	private static final String BODY = "file_path";

	DatabaseHelper mOpenHelper;

	/**
	 * onCreate runs only when the database file is first created; onUpgrade does nothing, so
	 * raising DATABASE_VERSION changes no table.
	 */
	private static class DatabaseHelper extends SQLiteOpenHelper {

		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			String createDB = "CREATE TABLE " + TABLE_NAME + " (" + NID + " integer PRIMARY KEY," + TITLE
					+ " text not null, " + DIGEST + " text not null, " + PTIME + " text not null, " + BODY
					+ " text not null );";
			Log.i("xiaoming:createDB=", createDB);
			// Errors from execSQL are caught and logged, so opening the database goes on even if
			// creation fails.
			try {
				db.execSQL(createDB);

				Log.e("setTitle", "哈哈");
			} catch (Exception e) {
				Log.e("setTitle", "重复了！");
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

	}// class end

	// 构造函数
	public LocalDBForDraftService(Context context) {
		mOpenHelper = new DatabaseHelper(context);
	}

	// 创建表
	public void CreateTable() {
		// Drops any existing table first, so every stored draft is lost when the table is rebuilt.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String createDB = "CREATE TABLE " + TABLE_NAME + " (" + NID + " integer PRIMARY KEY," + TITLE + " text not null, " + DIGEST
				+ " text not null, " + PTIME + " text not null, " + BODY + " text not null );";
		Log.i("xiaoming:createDB=", createDB);
		try {
			db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
			db.execSQL(createDB);
			setTitle("数据表成功重建");
		} catch (android.database.SQLException e) {
			setTitle("数据表重建错误");
		}
	}

	public void setTitle(String sql) {
		Log.e("setTitle", sql);
	}

	// 删除表
	public void dropTable() {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		// No IF EXISTS, so dropping a missing table raises SQLException, which is logged. The
		// helper does not recreate the table on a later open because the file already exists.
		String sql = "drop table " + TABLE_NAME;
		try {
			db.execSQL(sql);
			setTitle("数据表成功删除：" + sql);
		} catch (android.database.SQLException e) {
			setTitle("数据表删除错误");
		}
	}

	// 数据插入
	public int insertItem(String nid, String title, String digest, String ptime, String file_path) {
		// newsid is omitted so SQLite assigns it; getNid then finds the row by title, digest and
		// file_path and the result is parsed to an int. Returns 0 when the insert raises
		// SQLException.
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql1 = "insert into " + TABLE_NAME + " (" + TITLE + ", " + DIGEST + "," + PTIME + "," + BODY
				+ ") values(?, ?,? ,?) ;";
		try {
			Log.i("xiaoming:sql1=", sql1);
			db.execSQL(sql1, new Object[] { title, digest, ptime, file_path });
			String num = this.getNid(title, digest, ptime, file_path);
			db.close();
			setTitle("插入两条数据成功");

			return Integer.parseInt(num);
		} catch (android.database.SQLException e) {
			setTitle("插入数据有重复");
		}
		return 0;

	}

	/**
	 * nid is bound last to match the where clause. Returns true even when no row has that newsid,
	 * since execSQL reports no row count.
	 */
	public boolean UpdateDate(String nid, String title, String digest, String ptime, String file_path) {
		SQLiteDatabase db = mOpenHelper.getWritableDatabase();
		String sql1 = "Update  " + TABLE_NAME + " set " + TITLE + "=?, " + DIGEST + "=?, " + PTIME
				+ "=?, " + BODY + "=? where " + NID + "=? ; ";
		try {
			Log.i("xiaoming:sql1=", sql1);
			db.execSQL(sql1, new Object[] { title, digest, ptime, file_path, nid });
			db.close();
			setTitle("插入两条数据成功");
			return true;
		} catch (android.database.SQLException e) {
			setTitle("插入数据有重复");
		}
		return false;
	}

	// 删除记录
	public boolean deleteItem(String id) {
		try {
			SQLiteDatabase db = mOpenHelper.getWritableDatabase();
			// The number of deleted rows is ignored, so true comes back even when nothing matched.
			db.delete(TABLE_NAME, " newsid = ?", new String[] { String.valueOf(id) });
			setTitle("删除title为xiaoming的一条记录");
			return true;
		} catch (android.database.SQLException e) {
		}
		return false;
	}

	// 数据取出nid
	public String getNid(String title, String digest, String ptime, String file_path) {
		// Returns the newsid of the first matching row as text, or "0" when there is no match or
		// any error occurs; the loop exits on its first row.
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		String sql = "select newsid from " + TABLE_NAME + " where  title=? and digest=? and file_path=?;";
		try {
			Cursor cursor = db.rawQuery(sql, new String[] { title, digest, file_path });
			while (cursor.moveToNext()) {
				try {
					String nid = cursor.getString(cursor.getColumnIndex(NID));
					cursor.close();
					return nid + "";
				} catch (Exception e) {
				}
			}
			cursor.close();
		} catch (Exception e) {
		}
		return "0";
	}

	// newsid是否存在
	public boolean isExist(String nid) {
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		String sql = "select newsid from " + TABLE_NAME + " where  newsid=?;";
		try {
			Cursor cursor = db.rawQuery(sql, new String[] { nid });
			// moveToFirst is true only when at least one row matched.
			boolean exists = cursor.moveToFirst();
			cursor.close();
			return exists;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * 判断稿件是否存在
	 * 
	 * @param nid
	 *            file_path
	 */
	public boolean NewsIsExist(String nid) {
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		// The argument is compared with file_path, not newsid.
		String sql = "select newsid from " + TABLE_NAME + " where  file_path=?";
		try {
			Cursor cursor = db.rawQuery(sql, new String[] { nid });
			boolean found = cursor.moveToFirst();
			cursor.close();
			if (found) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	// 显示本地数据表
	public void showItems() {
		// Only counts the rows and logs the count; nothing is returned.
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		String[] col = new String[] { NID, TITLE, DIGEST, PTIME, BODY };

		Cursor cur = db.query(TABLE_NAME, col, null, null, null, null, null);
		Integer num = cur.getCount();
		cur.close();
		setTitle(Integer.toString(num) + " 条记录");
	}

	/**
	 * 分页查询本地稿件
	 */
	public List<LocalDBNew> getLocalDBNews(int currentPage, int maxResult) {
		Log.e("test", currentPage + " 测试");
		List<LocalDBNew> localNews = new ArrayList<LocalDBNew>();
		String sql;
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		Log.e("test", currentPage + " 测试1");
		// currentPage starts at 1: page 3 with maxResult 10 gives limit 10 offset 20, which is
		// rows 21 to 30 by descending newsid.
		sql = "select * from " + TABLE_NAME + " order by " + NID + " desc limit " + maxResult + " offset "
				+ (currentPage - 1) * maxResult;
		Cursor cursor = db.rawQuery(sql, null);
		while (cursor.moveToNext()) {
			String nid = "";
			String file_path = "";
			String title = "";
			String digest = "";
			String ptime = "";
			try {
				nid = cursor.getString(cursor.getColumnIndex(NID));
				file_path = cursor.getString(cursor.getColumnIndex(BODY));
				title = cursor.getString(cursor.getColumnIndex(TITLE));
				digest = cursor.getString(cursor.getColumnIndex(DIGEST));
				ptime = cursor.getString(cursor.getColumnIndex(PTIME));
			} catch (Exception e) {
				nid = "";
				file_path = "";
				title = "";
				digest = "";
			}
			LocalDBNew dbNew = new LocalDBNew(nid, title, digest, ptime, file_path);
			localNews.add(dbNew);
		}
		Log.e("test", currentPage + " 测试4");
		cursor.close();
		db.close();

		return localNews;
	}

	/**
	 * 模糊查询-关键字
	 */
	public List<LocalDBNew> getLocalDBNewsByKeyword(int currentPage, int maxResult, String keywords) {
		List<LocalDBNew> localNews = new ArrayList<LocalDBNew>();
		String sql = "select * from " + TABLE_NAME + " where " + TITLE + " like ?" + " or " + DIGEST
				+ " like ?" + " or " + PTIME + " like ? " + " order by " + NID
				+ " desc limit ? offset ?";
		// Wrapping the keywords in % matches them anywhere in title, digest or ptime; a % or _
		// inside the keywords also acts as a LIKE wildcard.
		String pattern = "%" + keywords + "%";
		SQLiteDatabase db = mOpenHelper.getReadableDatabase();
		// Limit and offset are bound as parameters with the same page arithmetic as
		// getLocalDBNews.
		Cursor cursor = db.rawQuery(sql, new String[] { pattern, pattern, pattern, String.valueOf(maxResult),
				String.valueOf((currentPage - 1) * maxResult) });
		while (cursor.moveToNext()) {
			String nid = cursor.getString(cursor.getColumnIndex(NID));
			String title = cursor.getString(cursor.getColumnIndex(TITLE));
			String digest = cursor.getString(cursor.getColumnIndex(DIGEST));
			String file_path = cursor.getString(cursor.getColumnIndex(BODY));
			String ptime = cursor.getString(cursor.getColumnIndex(PTIME));
			LocalDBNew dbNew = new LocalDBNew(nid, title, digest, ptime, file_path);
			localNews.add(dbNew);
		}
		cursor.close();
		db.close();
		return localNews;
	}

}
