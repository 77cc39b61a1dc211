/*
 * Maps the type strings "ss", "topic" and "route" to the codes 3, 1 and 2; any other string,
 * including null, yields -1.
 */
package com.peltadex.wuyuan.utils;

public class TypeUtils {

    public static final int ROUTE = 2;
    public static final int SS = 3;
    public static final int TOPIC = 1;



    public static  int getTypeWithStr(String str) {
        if("ss".equals(str)){
            return SS;
        }else if("topic".equals(str)){
            return TOPIC;
        }else if("route".equals(str)){
            return ROUTE;
        }
        return -1;
    }
}
