/*
 * A thin static front over DateUsedSorted: init and destroy pass straight through, and put records
 * a theme only when count is exactly 1.
 */
package cn.oblevio.o2o.utils;

public class UsedUtils {
    public static void destroy(String user_key) {
            DateUsedSorted.destroy(user_key);
    }

    public static void init() {
            DateUsedSorted.init();
    }
    public static void put(int theme_id,int count){
         
        if(count==1){
                DateUsedSorted.put(theme_id);
        }
    }
}
