// Stands in for dhroid's DhDB: a small key-value store over SQLite (DhNet's response cache).
package net.duohuo.dhroid.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DhDB {
	private final Context context;
	private SQLiteOpenHelper helper;

	public DhDB(Context context) {
		this.context = context;
	}

	/** Opens the database of that name; another version starts it empty. */
	public synchronized void init(String name, int version) {
		helper = new SQLiteOpenHelper(context, name, null, version) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("CREATE TABLE IF NOT EXISTS dh_kv (k TEXT PRIMARY KEY, v TEXT)");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
				db.execSQL("DROP TABLE IF EXISTS dh_kv");
				onCreate(db);
			}
		};
	}

	/** The value stored under key, or null (also before init). */
	public synchronized String get(String key) {
		if (helper == null) {
			return null;
		}
		Cursor c = helper.getReadableDatabase().rawQuery("SELECT v FROM dh_kv WHERE k = ?", new String[] { key });
		try {
			return c.moveToFirst() ? c.getString(0) : null;
		} finally {
			c.close();
		}
	}

	public synchronized void put(String key, String value) {
		if (helper == null) {
			return;
		}
		ContentValues cv = new ContentValues();
		cv.put("k", key);
		cv.put("v", value);
		helper.getWritableDatabase().replace("dh_kv", null, cv);
	}
}
