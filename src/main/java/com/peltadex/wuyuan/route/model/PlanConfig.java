/*
 * Keeps one shared set of trip-planning settings (start and end date strings, a day count, an auto
 * flag and a hobby string) that callers fetch through getInstance and change through setters.
 * setHobby reads days at call time and appends it to the hobby, so setDays must run first for the
 * suffix to use the intended count. reSet clears the fields but sets days to -1, while a freshly
 * created instance starts with days at 1.
 */
package com.peltadex.wuyuan.route.model;

import com.peltadex.wuyuan.utils.CommonUtils;

public class PlanConfig {

     /**
      * Null until the first getInstance call; after that it holds the one instance that every
      * caller shares.
      */
     private static PlanConfig instance = null;
     private String startDate;
     private String endDate;
     private int days;
     private boolean isAuto;
    private String hobby;

     private PlanConfig() {
          this.startDate = "";
          this.endDate = "";
          this.days = 1;
          this.isAuto = false;
          this.hobby="";
     }

     /**
      * Creates the instance only when the field is still null and returns the stored one on every
      * later call, so all callers read and write the same settings.
      */
     public static PlanConfig getInstance() {
          if (instance == null) {
               synchronized (new Object()) {
                    instance = new PlanConfig();
               }
          }
          return instance;
     }

     /**
      * Clears the shared instance in place; afterwards getDays returns -1 until setDays is called,
      * not the 1 a new instance starts with.
      */
     public void reSet() {
          this.startDate = "";
          this.endDate = "";
          this.days = -1;
          this.isAuto = false;
          this.hobby="";
     }


     public int getDays() {
          return days;
     }

     public void setDays(int days) {
          this.days = days;
     }

    public boolean isAuto() {
        return isAuto;
    }
    public void setAuto(boolean auto) {
        isAuto = auto;
    }


      public String getStartDate() {
          return startDate;
    }

      public void setStartDate(String startDate) {
           this.startDate = startDate;
     }

      public String getEndDate() {
           return endDate;
     }

      public void setEndDate(String endDate) {
           this.endDate = endDate;
     }

    public String getHobby() {
        return hobby;
    }

    /**
     * When CommonUtils.isStrNullOrEmpty accepts the argument, it is stored unchanged; otherwise
     * "0" and the current days are appended. For example, hobby "12" with days 3 is stored as
     * "1203", and after reSet it becomes "120-1".
     */
    public void setHobby(String hobby) {
        if(CommonUtils.isStrNullOrEmpty(hobby)){
            this.hobby = hobby;
        }else{
            this.hobby = hobby+"0"+days;
        }

    }
}
