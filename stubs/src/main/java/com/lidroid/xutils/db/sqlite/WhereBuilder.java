// Stands in for xUtils' WhereBuilder (modified copy): AND-joined conditions with bound values, and an order column.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

	private final StringBuilder sql = new StringBuilder();
	private final List<Object> args = new ArrayList<Object>();
	private String orderColumName;
	private boolean orderDesc;

	public static WhereBuilder b() {
		return new WhereBuilder();
	}

	public static WhereBuilder b(String columnName, String op, Object value) {
		return new WhereBuilder().and(columnName, op, value);
	}

	/** Adds "columnName" op ? (the name quoted, so SQL keywords serve as names); a null value gives IS NULL for "=", IS NOT NULL otherwise. */
	public WhereBuilder and(String columnName, String op, Object value) {
		if (sql.length() > 0) {
			sql.append(" AND ");
		}
		sql.append('"').append(columnName).append('"');
		if (value == null) {
			sql.append("=".equals(op) ? " IS NULL" : " IS NOT NULL");
		} else {
			sql.append(' ').append(op).append(" ?");
			args.add(value);
		}
		return this;
	}

	/** Kept apart from the WHERE text; callers read it back and pass it to Selector.orderBy. */
	public WhereBuilder order(String columName, boolean desc) {
		orderColumName = columName;
		orderDesc = desc;
		return this;
	}

	public String getOrderColumName() {
		return orderColumName;
	}

	public boolean isOrderDesc() {
		return orderDesc;
	}

	/** The conditions without "WHERE", empty when there are none. */
	public String getSql() {
		return sql.toString();
	}

	public List<Object> getArgs() {
		return args;
	}
}
