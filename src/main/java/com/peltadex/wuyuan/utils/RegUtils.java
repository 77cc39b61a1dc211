/*
 * String helpers: a length-only phone number test and a regex replace-all that returns null or
 * empty input unchanged.
 */
package com.peltadex.wuyuan.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegUtils {
    /**
     * True only for exactly 11 characters; null input throws NullPointerException.
     */
    public static boolean isPhoneNumber(String mobiles) {
        return (mobiles.length() == 11);
    }

    public static final String regexMatchP="<p>|</p>";

    public static String regexReplaceStr(String str,String matchRegex,String replacement){
        if(str!=null&& !"".equals(str)){
            Pattern p = Pattern.compile(matchRegex);
            Matcher m = p.matcher(str);
            str = m.replaceAll(replacement);//替换所有匹配项
        }
        return str;
    }
}
