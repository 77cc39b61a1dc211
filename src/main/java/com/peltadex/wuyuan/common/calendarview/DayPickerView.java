package com.peltadex.wuyuan.common.calendarview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Vertical calendar: a list of months from DataModel's start month, on which days from today on
 * can be picked; picks are reported to the DatePickerController.
 */
public class DayPickerView extends RecyclerView {

    private SimpleMonthAdapter mAdapter;

    public DayPickerView(Context context) {
        super(context);
        init(context);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Vertical, so months run top to bottom from the start month.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Shows dataModel.monthCount months from dataModel's start month, with the picking rules of
     * dataModel.type.
     */
    public void setParameter(DataModel dataModel, DatePickerController controller) {
        // A new adapter on every call, so picks made before are dropped.
        mAdapter = new SimpleMonthAdapter(getContext(), dataModel, controller);
        setAdapter(mAdapter);
    }

    /**
     * What the calendar shows and how days are picked.
     */
    public static class DataModel {
        /**
         * Picking mode: TYPE_SINGLE picks one day, TYPE_RANGE a first and a last day.
         */
        public static final int TYPE_SINGLE = 0;
        public static final int TYPE_RANGE = 1;

        /**
         * Read together with monthStart, which may run past 11. For example, monthStart 13 starts
         * in February of yearStart + 1.
         */
        public int yearStart;
        /**
         * Zero-based, as Calendar.MONTH.
         */
        public int monthStart;
        /**
         * The number of month rows; 0 shows an empty calendar.
         */
        public int monthCount;
        /**
         * Fewest and most days, both ends counted, a range may span.
         */
        public int leastDaysNum;
        /**
         * A range counts both ends: the 3rd to the 5th is 3 days. Since a range is at least 2
         * days, a leastDaysNum of 2 or less never rejects, and a mostDaysNum below 2 rejects every
         * range.
         */
        public int mostDaysNum;
        public int type;
        /**
         * Label written under each picked day.
         */
        public String defTag;
    }
}
