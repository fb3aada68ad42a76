/*
 * Wraps the shared database from App.getDb() in static query, save, update and delete helpers that
 * catch DbException, print it and return null or do nothing. It also drives schema upgrades:
 * onUpDate walks a fixed list of entity classes. For each one, resetTable compares the table's
 * column count with the class's declared field count. Only when they differ does it rebuild the
 * table inside a transaction, reading every row, dropping and recreating the table, then saving
 * the rows back.
 */
package cn.oblevio.o2o.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import cn.oblevio.o2o.App;
import cn.oblevio.o2o.entity.BeautyUserMsgEntiy;
import cn.oblevio.o2o.entity.CircleMsgEntiy;
import cn.oblevio.o2o.entity.ShopMsgCommentEntiy;
import cn.oblevio.o2o.entity.UserMsgListEntiy;
import cn.oblevio.o2o.service.MsgTagService;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.util.List;

public class DbHelper {

    public static final int DB_VESRION = 21;
  public static final String DB_NAME = "oblevio.db";

/** 数据库更新入口
* @param db 数据库实体
* @param dbUtils
*/
public static void onUpDate(SQLiteDatabase db, DbUtils dbUtils, int oldVersion, int newVersion) {

    // The version numbers are not consulted; every listed class is checked on each call, in this
    // order, and a failure in one is printed inside resetTable so the rest still run.
    resetTable(db, dbUtils, CircleMsgEntiy.class);
    resetTable(db, dbUtils, UserMsgListEntiy.class);
    resetTable(db, dbUtils, BeautyUserMsgEntiy.class);
    resetTable(db, dbUtils, ShopMsgCommentEntiy.class);
    resetTable(db, dbUtils, MsgTagService.IsReplyListEntity.class);
}

/**
 查询表的字段数
 *
 * */
public static int QueryTableCulumCount(SQLiteDatabase db, Class<?> entityType) {
    int culumCount = 0;
    try {
        String tableName = TableUtils.getTableName(entityType);
        // The cursor is opened only to read its column count. A missing table makes rawQuery
        // throw, which lands in the catch blocks and yields 0.
        Cursor c = db.rawQuery("SELECT * FROM " + tableName, null);
        if (c != null) {
            culumCount = c.getColumnCount();
        }
        if (c != null) {
            c.close();
        }
        return culumCount;
    } catch (RuntimeException r) {
        r.printStackTrace();
    } catch (Exception r) {
        r.printStackTrace();
    }

    return 0;
}


public static   SQLiteDatabase  getDb(){
    return  App.getDb().getDatabase();
}



public void dropDb(SQLiteDatabase db){
    // Drops every table named in sqlite_master except sqlite_sequence, which SQLite maintains
    // itself for AUTOINCREMENT.
    Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type ='table' AND name != 'sqlite_sequence'", null);
    if(c!=null){
        String tableName="";
        while(c.moveToNext()){
            tableName=c.getString(0);
            db.execSQL("DROP TABLE "+tableName);
        }
    }
    if(c!=null) c.close();
}




















    public static <T> List<T> queryAll(Class<T> entityType, int PageSize,int PageIndex) {
        List<T> results=null;
        try {
           // PageIndex is 1-based: PageSize 20 and PageIndex 3 give offset (3-1)*20 = 40, so rows
           // 41 to 60 are returned.
           results=  App.getDb().findAll(Selector.from(entityType).limit(PageSize).offset((PageIndex -1)*PageSize));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  results;
    }

    public static <T> List<T> queryAll(Class<T> entityType) {
        List<T> results=null;
        try {
           results=App.getDb().findAll(Selector.from(entityType));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  results;
    }

    public static <T> T queryFirst(Class<T> entityType) {
        T result = null;
        try {
            result= App.getDb().findFirst(Selector.from(entityType));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  result;
    }

    public static <T> T queryFirst(Class<T> entityType,boolean isIdDesc) {
        T result = null;
        try {
            // isIdDesc true sorts by id descending, so the row with the largest id comes back;
            // false gives the smallest.
            result= App.getDb().findFirst(Selector.from(entityType).orderBy("id",isIdDesc));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  result;
    }


    public static <T> T queryFirst(Class<T> entityType,WhereBuilder whereBuilder) {
        T result = null;
        try {
            result= App.getDb().findFirst(Selector.from(entityType).where(whereBuilder));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  result;
    }



    public static <T> T queryFirst(Class<T> entityType,boolean isIdDesc,WhereBuilder whereBuilder) {
        T result = null;
        try {
            result= App.getDb().findFirst(Selector.from(entityType).where(whereBuilder).orderBy("id",isIdDesc));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  result;
    }


    public static <T> List<T> queryAll(Class<T> entityType,WhereBuilder whereBuilder,int PageSize,int PageIndex) {
        List<T> results=null;
        try {
            // Same 1-based paging as above; whereBuilder must be non-null, since its order column
            // is read next.
            Selector selector = Selector.from(entityType).where(whereBuilder).limit(PageSize).offset((PageIndex - 1) * PageSize);
            // An ordering is added only when the builder carries an order column, using the
            // builder's own direction flag.
            if(whereBuilder.getOrderColumName()!=null){
                selector.orderBy(whereBuilder.getOrderColumName(), whereBuilder.isOrderDesc());
            }
            results = App.getDb().findAll(selector);
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  results;
    }

    public static <T> List<T> queryAll(Class<T> entityType,WhereBuilder whereBuilder) {
        List<T> results=null;
        try {
            results=App.getDb().findAll(Selector.from(entityType).where(whereBuilder));
        } catch (DbException e) {
            e.printStackTrace();
        }

        return  results;
    }


    public static  <T> void deletAll(Class<T> entityType){
        // Empties the table by dropping and recreating it, so the schema is also rebuilt from the
        // current entity class.
        App.getDb().dropTable(entityType);
        App.getDb().createTable(entityType);
    }

    public static  <T> void deletAll(Class<T> entityType,WhereBuilder whereBuilder){

        try {
            App.getDb().delete(entityType,whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }



    public static void save(Object entity) {
        try {
            App.getDb().save(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public static  void saveAll(List<?>  entitys) {
        try {
            App.getDb().saveAll(entitys);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public static void saveOrUdate( Object entity) {
        Object result = null;
        try {
            // The existence check reads the first row of the entity's table with no condition, so
            // update runs whenever the table holds any row and save only when it is empty.
            result= App.getDb().findFirst(Selector.from(entity.getClass()));
            if(result!=null){
               App.getDb().update(entity);
            }else{
                App.getDb().save(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }



    public static void saveOrUdate(Object entity,WhereBuilder whereBuilder) {
        Object result = null;
        try {
             // Looks up a match with the same builder; none means insert, otherwise the matching
             // rows are updated with this entity's values.
             result = queryFirst(entity.getClass(),whereBuilder);
            if(result==null){
                App.getDb().save(entity);
            }else{
                App.getDb().update(entity,whereBuilder);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    public static void  update(Object entity,WhereBuilder whereBuilder){

        try {
            App.getDb().update(entity,whereBuilder);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }



private static void resetTable(SQLiteDatabase db, DbUtils dbUtils, Class<?> clzzType) {


    // A failed column query gives 0, which differs from any class with fields and so forces a
    // rebuild.
    int countLocal = QueryTableCulumCount(db, clzzType);
    int classCount = GetEntityClassFieldCount(clzzType);


    //判断字段是否相等
    if(countLocal ==classCount ) {
        LogUtils.log("DbUtils.debugSql", "无需更新" + clzzType.getName());
        return;
    }
    // setTransactionSuccessful is reached only when the rebuild returns normally, so after any
    // exception endTransaction rolls back and the old table and rows remain.
    db.beginTransaction();
    try {
        //重建表并迁移数据
        upgradeDatabaseToVersion(db, dbUtils, clzzType);
        db.setTransactionSuccessful();
    } catch (RuntimeException r) {
        r.printStackTrace();
    } catch (Exception r) {
        r.printStackTrace();
    } finally {
        db.endTransaction();
    }
}




/**
 * getDeclaredFields counts every field declared on the class itself, static ones included, and
 * none inherited from superclasses, so the match only holds when the columns line up with exactly
 * that set.
 */
private static int GetEntityClassFieldCount(Class<?> clzzType){
    Field[] field = clzzType.getDeclaredFields();            //获取实体类的所有属性，返回Field数组
    return    field.length;
}






/**
 升级数据库
 *
 * */
private static void upgradeDatabaseToVersion(SQLiteDatabase db, DbUtils dbUtils, Class<?> entityType) {
    // All rows are held in memory between the drop and the re-save and pass through the current
    // entity mapping, so values in columns the class no longer has are not carried over.
    try {
        //1：查寻所有数据
        List<Object> tmp = dbUtils.findAll(Selector.from(entityType));
        //2:将表删除
        dbUtils.dropTable(entityType);
        //3.创建一个新表
        dbUtils.createTable(entityType);
        //4.将老数据加入新表
        dbUtils.saveAll(tmp);
    } catch (DbException e) {
        // Rethrown, so resetTable does not commit the drop.
        throw new RuntimeException(e);
    }
}


/**
 * 获取所有列名
 *
 * @param db
 * @param table
 */
protected static String[] getColumnNames(SQLiteDatabase db, String table) {
    String[] columnNames = null;
    Cursor c = null;
    try {
        c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        if (null != c) {
            int columnIndex = c.getColumnIndex("name");
            // Without a name column the array is never created and null is returned.
            if (-1 == columnIndex) {
            } else {
                int index = 0;
                columnNames = new String[c.getCount()];
                for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                    columnNames[index] = c.getString(columnIndex);
                    index++;
                }
            }
        }
    } catch (Exception e) {

        e.printStackTrace();
    } finally {
        closeCursor(c);
    }
    return columnNames;
}

/**
 * 关闭游标
 *
 * @param cursor
 *            Cursor对象
 */
private static void closeCursor(Cursor cursor) {
    // Accepts null so it can run from finally even when rawQuery threw before a cursor existed.
    if (cursor != null) {
        cursor.close();
    }
}
}
