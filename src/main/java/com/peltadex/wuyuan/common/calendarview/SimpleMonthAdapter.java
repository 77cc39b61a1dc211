/*
 * Turns each adapter position into a year and month from the DataModel start and lays that month's
 * days into a fixed grid, shifted by the weekday of the 1st. Each cell is coloured by whether it
 * is past, picked or inside the picked range. The picked days live here in mFirstDay and mLastDay.
 * Every change rebinds all rows with notifyDataSetChanged and is then reported to the
 * DatePickerController. A range is checked by walking day by day from the first to the last day,
 * and that same list is what the controller receives.
 */
package com.peltadex.wuyuan.common.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One calendar month per row of the DayPickerView: a title, the weekday names and a 6 x 7 grid of
 * day cells. Days before today can't be picked. In single mode a tap picks the day; in range mode
 * the first tap picks the first day and the second the last, checked against the DataModel's
 * day limits.
 */
public class SimpleMonthAdapter extends RecyclerView.Adapter<SimpleMonthAdapter.MonthHolder> {

    /**
     * Sunday first, matching the offset of DAY_OF_WEEK - 1 used when binding.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};

    private final Context mContext;
    private final DayPickerView.DataModel mDataModel;
    private final DatePickerController mController;
    /**
     * Captured once in the constructor, so the past cut-off does not move if the calendar stays
     * open past midnight.
     */
    private final CalendarDay mToday;
    /**
     * Null means nothing is picked yet. mLastDay is set only in range mode, after a valid second
     * tap.
     */
    private CalendarDay mFirstDay;
    private CalendarDay mLastDay;

    public SimpleMonthAdapter(Context context, DayPickerView.DataModel dataModel, DatePickerController controller) {
        mContext = context;
        mDataModel = dataModel;
        mController = controller;
        Calendar now = Calendar.getInstance();
        mToday = new CalendarDay(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public int getItemCount() {
        return mDataModel.monthCount;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(mContext);
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        // Example: monthStart 10 and position 3 give monthIndex 13, so the year is yearStart + 1
        // and month is 1, the second month. This assumes monthIndex is never negative.
        int monthIndex = mDataModel.monthStart + position;
        final int year = mDataModel.yearStart + monthIndex / 12;
        final int month = monthIndex % 12;
        holder.tvTitle.setText(year + "年" + (month + 1) + "月");

        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the time fields, so DAY_OF_WEEK and the month length below are
        // those of the 1st of this month.
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK is 1 for Sunday, so the offset runs 0 to 6. Example: a 1st falling on
        // Wednesday (4) gives offset 3, so cells 0 to 2 are blank and cell 3 shows day 1.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        // At most offset 6 plus 31 days, that is 37 cells, so the 42 cells are always enough.
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < holder.cells.length; i++) {
            TextView cell = holder.cells[i];
            // Cell i shows day i - offset + 1, so cells before the 1st and after the month's last
            // day come out below 1 or above daysInMonth.
            final int day = i - offset + 1;
            if (day < 1 || day > daysInMonth) {
                cell.setText("");
                cell.setBackgroundColor(Color.TRANSPARENT);
                // Holders are recycled across months, so a blank cell must drop the listener and
                // clickable state it may have had when it showed a day.
                cell.setOnClickListener(null);
                cell.setClickable(false);
                continue;
            }
            final CalendarDay calendarDay = new CalendarDay(year, month, day);
            boolean past = calendarDay.compareTo(mToday) < 0;
            // equals returns false for a null argument, so this works before anything is picked.
            boolean picked = calendarDay.equals(mFirstDay) || calendarDay.equals(mLastDay);
            // Strictly between the two ends; the ends themselves count as picked, not in range.
            boolean inRange = mFirstDay != null && mLastDay != null
                    && calendarDay.compareTo(mFirstDay) > 0 && calendarDay.compareTo(mLastDay) < 0;
            // The tag goes under the number on a new line, only on picked days and only when
            // defTag is not empty.
            cell.setText(picked && !CommonUtils.isStrNullOrEmpty(mDataModel.defTag) ? day + "\n" + mDataModel.defTag : String.valueOf(day));
            // Picked comes first, then past, then the normal colour.
            cell.setTextColor(mContext.getResources().getColor(picked ? R.color.white : past ? R.color.backgroundD9 : R.color.textColor3));
            cell.setBackgroundColor(picked ? mContext.getResources().getColor(R.color.colorPrimary) : inRange ? 0x331E88E5 : Color.TRANSPARENT);
            // Setting a listener also makes the cell clickable again, which undoes a past state
            // left by a recycled holder.
            if (past) {
                cell.setOnClickListener(null);
                cell.setClickable(false);
            } else {
                cell.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayClicked(calendarDay);
                    }
                });
            }
        }
    }

    private void onDayClicked(CalendarDay day) {
        // Single mode, range mode with nothing picked, and range mode with both ends already
        // picked all start over from this day. Only range mode with a first day and no last day
        // goes on to the range checks.
        if (mDataModel.type != DayPickerView.DataModel.TYPE_RANGE || mFirstDay == null || mLastDay != null) {
            // A single pick, or the first day of a new range.
            mFirstDay = day;
            mLastDay = null;
            notifyDataSetChanged();
            mController.onDayOfMonthSelected(day);
            return;
        }
        // A tap on the first day or an earlier one is refused, and the first day stays picked so
        // the user can tap again.
        if (day.compareTo(mFirstDay) <= 0) {
            mController.alertSelectedFail(DatePickerController.FailEven.END_MT_START);
            return;
        }
        // Builds the inclusive list of days from the first day to the tapped one. Calendar.add
        // carries over month and year ends.
        List<CalendarDay> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mFirstDay.getDate());
        // The loop ends because the tapped day is known to be after mFirstDay. Example: first day
        // 10, tap on 12 gives the list 10, 11, 12, size 3.
        while (true) {
            CalendarDay d = new CalendarDay(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            days.add(d);
            if (d.equals(day)) {
                break;
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Example with leastDaysNum 2 and mostDaysNum 7: 10 to 12 (size 3) is accepted, while 10
        // to 20 (size 11) fails with NO_REACH_MOST_DAYS. A failed range leaves mFirstDay picked.
        if (days.size() < mDataModel.leastDaysNum) {
            mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_LEAST_DAYS);
        } else if (days.size() > mDataModel.mostDaysNum) {
            mController.alertSelectedFail(DatePickerController.FailEven.NO_REACH_MOST_DAYS);
        } else {
            mLastDay = day;
            notifyDataSetChanged();
            // The controller gets the whole inclusive list, not only the two ends.
            mController.onDateRangeSelected(days);
        }
    }

    /**
     * A month's view: title, weekday names and 42 day cells, built in code.
     */
    static class MonthHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        /**
         * 6 rows of 7 cells, enough for any month at any offset.
         */
        TextView[] cells = new TextView[42];

        MonthHolder(Context context) {
            // The whole month view is built in code; no layout file is inflated.
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            root.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams, because this view's parent is the RecyclerView.
            root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = CommonUtils.dip2px(context, 10);
            tvTitle = new TextView(context);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, padding, 0, padding);
            tvTitle.setTextSize(16);
            tvTitle.setTextColor(context.getResources().getColor(R.color.textColor3));
            root.addView(tvTitle);
            LinearLayout week = newRow(context);
            for (String name : WEEK_NAMES) {
                // Weekday names sit in a 24 dp row, and day cells below are 48 dp high.
                TextView tv = newCell(context, CommonUtils.dip2px(context, 24));
                tv.setText(name);
                tv.setTextColor(context.getResources().getColor(R.color.textColor9));
                week.addView(tv);
            }
            root.addView(week);
            for (int r = 0; r < 6; r++) {
                LinearLayout row = newRow(context);
                for (int c = 0; c < 7; c++) {
                    TextView cell = newCell(context, CommonUtils.dip2px(context, 48));
                    // Row-major index r * 7 + c, the same i that onBindViewHolder uses, so column
                    // c is the weekday WEEK_NAMES[c].
                    cells[r * 7 + c] = cell;
                    row.addView(cell);
                }
                root.addView(row);
            }
        }

        private static LinearLayout newRow(Context context) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            return row;
        }

        private static TextView newCell(Context context, int height) {
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            // Width 0 with weight 1 splits each row into seven equal columns.
            tv.setLayoutParams(new LinearLayout.LayoutParams(0, height, 1));
            return tv;
        }
    }

    /**
     * A calendar day; month is zero-based, as Calendar.MONTH.
     */
    public static class CalendarDay implements Comparable<CalendarDay> {
        public int year;
        public int month;
        public int day;

        public CalendarDay(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        /**
         * The day at midnight, local time.
         */
        public Date getDate() {
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(year, month, day);
            return calendar.getTime();
        }

        @Override
        public int compareTo(CalendarDay other) {
            // Orders by year, then month, then day, so days compare in calendar order.
            if (year != other.year) {
                return year < other.year ? -1 : 1;
            }
            if (month != other.month) {
                return month < other.month ? -1 : 1;
            }
            return day < other.day ? -1 : (day == other.day ? 0 : 1);
        }

        @Override
        public boolean equals(Object o) {
            // Equality follows compareTo, so two separate instances of the same day are equal.
            return o instanceof CalendarDay && compareTo((CalendarDay) o) == 0;
        }

        @Override
        public int hashCode() {
            // Equal days give equal hashes, as equals requires.
            return (year * 12 + month) * 31 + day;
        }
    }
}
