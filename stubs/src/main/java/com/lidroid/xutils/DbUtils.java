// Stands in for xUtils' DbUtils (modified copy): a small ORM over SQLite by reflection on the entity classes' fields.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Key: an int field `id` (or `_id`), autoincrement, never inserted. Columns: every other non-static,
 * non-transient field (inherited ones too) of type int or String (the types the entities have), named as
 * the field (quoted); fields of other types are not stored. Each operation first creates the entity's table
 * if it is missing.
 */
public class DbUtils {

	public interface DbUpgradeListener {
		void onUpgrade(DbUtils db, DbUtils dbUtils, int oldVersion, int newVersion);
	}

	private static final Map<Class<?>, String> TYPES = new HashMap<Class<?>, String>();
	static {
		TYPES.put(int.class, "INTEGER");
		TYPES.put(String.class, "TEXT");
	}

	private final SQLiteDatabase database;
	private boolean allowTransaction;
	private boolean debug;

	private DbUtils(SQLiteDatabase database) {
		this.database = database;
	}

	/**
	 * Opens or creates the database. When the stored version is below dbVersion, the listener gets this
	 * DbUtils (as both arguments) before the new version is stored; a new database just takes dbVersion.
	 */
	public static DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener listener) {
		DbUtils db = new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
		int oldVersion = db.database.getVersion();
		if (oldVersion != dbVersion) {
			if (oldVersion > 0 && oldVersion < dbVersion && listener != null) {
				listener.onUpgrade(db, db, oldVersion, dbVersion);
			}
			db.database.setVersion(dbVersion);
		}
		return db;
	}

	/** saveAll runs in one transaction when allowed. */
	public void configAllowTransaction(boolean allowTransaction) {
		this.allowTransaction = allowTransaction;
	}

	/** Logs each statement under the tag DbUtils. */
	public void configDebug(boolean debug) {
		this.debug = debug;
	}

	public SQLiteDatabase getDatabase() {
		return database;
	}

	/** Creates the entity's table if it does not exist. */
	public void createTable(Class<?> entityType) {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(TableUtils.getTableName(entityType)).append(" (");
		Field id = idField(entityType);
		if (id != null) {
			sql.append('"').append(id.getName()).append("\" INTEGER PRIMARY KEY AUTOINCREMENT,");
		}
		for (Field f : columns(entityType)) {
			sql.append('"').append(f.getName()).append("\" ").append(TYPES.get(f.getType())).append(',');
		}
		sql.setCharAt(sql.length() - 1, ')');
		exec(sql.toString(), new Object[0]);
	}

	public void dropTable(Class<?> entityType) {
		exec("DROP TABLE IF EXISTS " + TableUtils.getTableName(entityType), new Object[0]);
	}

	public void save(Object entity) throws DbException {
		try {
			createTable(entity.getClass());
			insert(entity);
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void saveAll(List<?> entities) throws DbException {
		if (entities == null || entities.isEmpty()) {
			return;
		}
		try {
			createTable(entities.get(0).getClass());
			if (allowTransaction) {
				database.beginTransaction();
			}
			try {
				for (Object entity : entities) {
					insert(entity);
				}
				if (allowTransaction) {
					database.setTransactionSuccessful();
				}
			} finally {
				if (allowTransaction) {
					database.endTransaction();
				}
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** Updates the row whose key equals the entity's key. */
	public void update(Object entity) throws DbException {
		Field id = idField(entity.getClass());
		if (id == null) {
			throw new DbException("no id field in " + entity.getClass().getName());
		}
		try {
			WhereBuilder where = WhereBuilder.b(id.getName(), "=", id.get(entity));
			update(entity, where);
		} catch (IllegalAccessException e) {
			throw new DbException(e);
		}
	}

	/** Writes the entity's column values (not its key) into every row that matches. */
	public void update(Object entity, WhereBuilder where) throws DbException {
		try {
			createTable(entity.getClass());
			List<Field> columns = columns(entity.getClass());
			StringBuilder sql = new StringBuilder("UPDATE ").append(TableUtils.getTableName(entity.getClass())).append(" SET ");
			List<Object> args = new ArrayList<Object>();
			for (Field f : columns) {
				sql.append(args.isEmpty() ? "" : ",").append('"').append(f.getName()).append("\"=?");
				args.add(f.get(entity));
			}
			if (where != null && where.getSql().length() > 0) {
				sql.append(" WHERE ").append(where.getSql());
				args.addAll(where.getArgs());
			}
			exec(sql.toString(), args.toArray());
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	public void delete(Class<?> entityType, WhereBuilder where) throws DbException {
		try {
			createTable(entityType);
			String sql = "DELETE FROM " + TableUtils.getTableName(entityType);
			if (where != null && where.getSql().length() > 0) {
				exec(sql + " WHERE " + where.getSql(), where.getArgs().toArray());
			} else {
				exec(sql, new Object[0]);
			}
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** The matching rows; an empty list when none (a missing table is created). */
	@SuppressWarnings("unchecked")
	public <T> List<T> findAll(Selector selector) throws DbException {
		try {
			Class<?> type = selector.getEntityType();
			createTable(type);
			String sql = selector.getSql();
			if (debug) {
				Log.d("DbUtils", sql);
			}
			List<T> result = new ArrayList<T>();
			Cursor c = database.rawQuery(sql, selector.getArgs());
			try {
				Field id = idField(type);
				List<Field> fields = columns(type);
				if (id != null) {
					fields.add(id);
				}
				Constructor<?> ctor = type.getDeclaredConstructor();
				ctor.setAccessible(true);
				while (c.moveToNext()) {
					Object entity = ctor.newInstance();
					for (Field f : fields) {
						int i = c.getColumnIndex(f.getName());
						if (i >= 0 && !c.isNull(i)) {
							f.set(entity, f.getType() == int.class ? (Object) c.getInt(i) : c.getString(i));
						}
					}
					result.add((T) entity);
				}
			} finally {
				c.close();
			}
			return result;
		} catch (Exception e) {
			throw new DbException(e);
		}
	}

	/** The first matching row, or null; sets the selector's limit to 1. */
	public <T> T findFirst(Selector selector) throws DbException {
		List<T> list = findAll(selector.limit(1));
		return list.isEmpty() ? null : list.get(0);
	}

	private void insert(Object entity) throws IllegalAccessException {
		List<Field> columns = columns(entity.getClass());
		StringBuilder names = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		Object[] args = new Object[columns.size()];
		for (int i = 0; i < args.length; i++) {
			names.append(i > 0 ? ",\"" : "\"").append(columns.get(i).getName()).append('"');
			marks.append(i > 0 ? ",?" : "?");
			args[i] = columns.get(i).get(entity);
		}
		exec("INSERT INTO " + TableUtils.getTableName(entity.getClass()) + " (" + names + ") VALUES (" + marks + ")", args);
	}

	private void exec(String sql, Object[] args) {
		if (debug) {
			Log.d("DbUtils", sql);
		}
		database.execSQL(sql, args);
	}

	private static boolean isKey(Field f) {
		return (f.getName().equals("id") || f.getName().equals("_id")) && f.getType() == int.class;
	}

	/** Stored fields of the class and its superclasses, the key excluded. */
	private static List<Field> columns(Class<?> type) {
		List<Field> result = new ArrayList<Field>();
		Field id = idField(type);
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && TYPES.containsKey(f.getType())
						&& (id == null || !f.getName().equals(id.getName()))) {
					f.setAccessible(true);
					result.add(f);
				}
			}
		}
		return result;
	}

	private static Field idField(Class<?> type) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (!Modifier.isStatic(f.getModifiers()) && isKey(f)) {
					f.setAccessible(true);
					return f;
				}
			}
		}
		return null;
	}
}
