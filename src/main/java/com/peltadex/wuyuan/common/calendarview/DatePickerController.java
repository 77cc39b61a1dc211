/*
 * Callback contract for a calendar date picker: one day picked, a range of days picked, or a
 * selection rejected with a FailEven reason.
 */
package com.peltadex.wuyuan.common.calendarview;

import java.util.List;

public interface DatePickerController {

    void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day);

    void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays);

    void alertSelectedFail(FailEven failEven);

    enum FailEven {
        CONTAIN_NO_SELECTED,
        CONTAIN_INVALID,
        NO_REACH_LEAST_DAYS,
        NO_REACH_MOST_DAYS,
        END_MT_START
    }
}
