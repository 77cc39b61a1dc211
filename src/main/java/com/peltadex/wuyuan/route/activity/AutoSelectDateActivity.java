/*
 * Lets the user pick a range of 1 to 15 days on a 12-month calendar that starts with the current
 * month, and passes it to the next step. Both picker callbacks go through setupDates, which stores
 * start, end and day count, updates the three labels and colours Next. Next refuses until a day is
 * picked. It then writes the dates as yyyy-MM-dd, the day count, an empty preference and the auto
 * flag into the PlanConfig singleton before starting HobbySelectActivity.
 */
package com.peltadex.wuyuan.route.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.base.BaseActivity;
import com.peltadex.wuyuan.common.calendarview.DatePickerController;
import com.peltadex.wuyuan.common.calendarview.DayPickerView;
import com.peltadex.wuyuan.common.calendarview.SimpleMonthAdapter;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Dates of a one-key trip: the first and the last day are picked on the calendar (one tapped day
 * alone is a one-day trip). Next stores the start, the end and the day count in PlanConfig with
 * auto on, then asks for the preference in HobbySelectActivity.
 */
public class AutoSelectDateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.autoSelectDateTvStartDate)
    TextView mAutoSelectDateTvStartDate;
    @BindView(R.id.autoSelectDateTvEndDate)
    TextView mAutoSelectDateTvEndDate;
    @BindView(R.id.autoSelectDateTvDays)
    TextView mAutoSelectDateTvDays;
    @BindView(R.id.autoSelectDatePicker)
    DayPickerView mAutoSelectDatePicker;
    @BindView(R.id.autoSelectDateNextTv)
    TextView mAutoSelectDateNextTv;

    /**
     * Null until a day is tapped.
     */
    private SimpleMonthAdapter.CalendarDay mStartDay = null;
    /**
     * Set together with mStartDay in setupDates, so it is non-null whenever the start is.
     */
    private SimpleMonthAdapter.CalendarDay mEndDay = null;
    /**
     * Number of days counting both ends; 0 until a day is picked.
     */
    private int mDays = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_select_date);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        mRdNaviBar.setTitle("设置出行日期");
        mRdNaviBar.setTvTitleColor(R.color.textColor3);
        mRdNaviBar.setLeftImage(R.drawable.ic_back_black);
        mRdNaviBar.setRdNaviBarClickListener(new RDNaviBar.RDNaviBarClickListener() {
            @Override
            public void onLeftImageClick() {
                finish();
            }

            @Override
            public void onRightImageClick() {

            }

            @Override
            public void onRightTextClick() {

            }
        });
        mAutoSelectDateNextTv.setOnClickListener(this);
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // Current year and month; the month is zero-based here (setupDates adds 1 back), so "03"
        // becomes 2.
        dataModel.yearStart = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        dataModel.monthStart = Integer.parseInt(new SimpleDateFormat("MM").format(new Date())) - 1;
        dataModel.monthCount = 12;
        dataModel.defTag = "标签";
        dataModel.leastDaysNum = 1;
        // The range may span 1 to 15 days.
        dataModel.mostDaysNum = 15;
        // A first tap picks the start, a second the last day.
        dataModel.type = DayPickerView.DataModel.TYPE_RANGE;
        mAutoSelectDatePicker.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay day) {
                // A single tapped day is a one-day trip that starts and ends on that day.
                setupDates(day, day, 1);
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {
                // The first and last entries bound the range, and the list size is the day count,
                // e.g. days 5, 6 and 7 give 3.
                setupDates(selectedDays.get(0), selectedDays.get(selectedDays.size() - 1), selectedDays.size());
            }

            @Override
            public void alertSelectedFail(FailEven failEven) {
                // Any other failure kind is ignored without a message.
                if (failEven == FailEven.NO_REACH_MOST_DAYS) {
                    MyToast.showToast(AutoSelectDateActivity.this, "行程最多15天");
                }
            }
        });
    }

    private void setupDates(SimpleMonthAdapter.CalendarDay start, SimpleMonthAdapter.CalendarDay end, int days) {
        mStartDay = start;
        mEndDay = end;
        mDays = days;
        // The month is stored zero-based, so 1 is added: month 2, day 9 shows as "3月9日".
        mAutoSelectDateTvStartDate.setText((start.month + 1) + "月" + start.day + "日");
        mAutoSelectDateTvEndDate.setText((end.month + 1) + "月" + end.day + "日");
        mAutoSelectDateTvDays.setText("共" + days + "天");
        // Next turns the primary colour once a date is set and never changes back on this screen.
        mAutoSelectDateNextTv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.autoSelectDateNextTv:
                // mEndDay is set together with mStartDay, so this one check covers both.
                if (mStartDay == null) {
                    MyToast.showToast(this, "请选择出行日期");
                    return;
                }
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                PlanConfig.getInstance().setStartDate(format.format(mStartDay.getDate()));
                PlanConfig.getInstance().setEndDate(format.format(mEndDay.getDate()));
                // The stored preference carries the day count (setHobby appends it), so one left
                // from an earlier trip is dropped and chosen again after the new count.
                PlanConfig.getInstance().setDays(mDays);
                PlanConfig.getInstance().setHobby("");
                PlanConfig.getInstance().setAuto(true);
                // There is no finish, so going back from the preference screen returns here with
                // the dates kept.
                startActivity(new Intent(this, HobbySelectActivity.class));
                break;
        }
    }
}
