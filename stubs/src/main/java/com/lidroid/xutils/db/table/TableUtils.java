// Stands in for xUtils' TableUtils: the table name of an entity class.
package com.lidroid.xutils.db.table;

public class TableUtils {

	/** The class's full name with '.' and '$' as '_', so the name needs no quoting in SQL. */
	public static String getTableName(Class<?> entityType) {
		return entityType.getName().replace('.', '_').replace('$', '_');
	}
}
