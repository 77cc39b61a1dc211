/*
 * Lets the user pick a single departure date on a twelve-month calendar that starts at the current
 * month. It shows the choice with a weekday or same-day label, and on next stores it in the shared
 * PlanConfig as a manual plan before opening AddPlanPointActivity. The picked day is kept in
 * startDate, which the calendar callback writes and the click handler reads; while it is null the
 * next button only shows a toast.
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
import com.peltadex.wuyuan.route.manager.PlanIdManager;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.utils.DateUtils;
import com.peltadex.wuyuan.widgets.MyToast;
import com.peltadex.wuyuan.widgets.RDNaviBar;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ManualSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rdNaviBar)
    RDNaviBar mRdNaviBar;
    @BindView(R.id.manualSelectDateTvStartDate)
    TextView mManualSelectDateTvStartDate;
    @BindView(R.id.manualSelectDateTvStartDes)
    TextView mManualSelectDateTvStartDes;
    @BindView(R.id.manualSelectDateNextTv)
    TextView mManualSelectDateNextTv;
    @BindView(R.id.manualSelectDatePicker)
    DayPickerView mManualSelectDatePicker;

    private SimpleMonthAdapter.CalendarDay startDate = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manual_select);
        ButterKnife.bind(this);
        // Runs on every creation of this screen, before the calendar exists or any date is picked.
        PlanIdManager.getInstance().reset();
        initUI();
    }

    private void initUI() {
        mManualSelectDateNextTv.setOnClickListener(this);
        mRdNaviBar.setTitle("设置出发日期");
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
        mManualSelectDateTvStartDate.setText(getResources().getString(R.string.start_date));
        DayPickerView.DataModel dataModel = new DayPickerView.DataModel();
        // Year and month come from the current date; SimpleDateFormat gives a 1-based month, so 1
        // is subtracted to match the 0-based month the calendar uses, as the +1 in the callback
        // shows.
        dataModel.yearStart =Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        dataModel.monthStart = Integer.parseInt(new SimpleDateFormat("MM").format(new Date()))-1;
        dataModel.monthCount = 12;
        dataModel.defTag = "标签";
        dataModel.leastDaysNum = 1;
        dataModel.mostDaysNum = 100;
        dataModel.type = DayPickerView.DataModel.TYPE_SINGLE;
        mManualSelectDatePicker.setParameter(dataModel, new DatePickerController() {
            @Override
            public void onDayOfMonthSelected(SimpleMonthAdapter.CalendarDay date) {
                startDate = date;
                // Month is 0-based, so a pick with month 2 and day 5 yields a label with month 3
                // and day 5, without padding.
                String selectedDateStr = startDate.month + 1 + "月" + startDate.day + "日";
                // Unpadded pattern so it matches the label built above
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M月d日");
                String todayStr = simpleDateFormat.format(new Date());
                // Only month and day take part in this comparison; when they match today's, the
                // fixed label replaces the weekday.
                if (selectedDateStr.equals(todayStr)){
                    mManualSelectDateTvStartDes.setText("今天");
                }else{
                    // Builds an unpadded year-month-day string such as year-3-5, with the month
                    // shifted back to 1-based, for the weekday lookup.
                    String dashedDate = startDate.year+"-"+(startDate.month + 1)+"-"+startDate.day;
                    mManualSelectDateTvStartDes.setText(DateUtils.getWeekOfDate(dashedDate, DateUtils.ZHOU));
                }
                mManualSelectDateTvStartDate.setText(selectedDateStr);
                mManualSelectDateNextTv.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onDateRangeSelected(List<SimpleMonthAdapter.CalendarDay> selectedDays) {

            }

            @Override
            public void alertSelectedFail(FailEven type) {

            }
        });
    }

    /**
     * Unlike the label and the weekday input, this form is zero-padded, so month index 2 and day 5
     * become year-03-05.
     */
    private String dateFormat(SimpleMonthAdapter.CalendarDay date) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        return formatter.format(date.getDate());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.manualSelectDateNextTv:
                // startDate stays null until the calendar reports a day, so this guard blocks
                // moving on before a pick.
                if (startDate==null){
                    MyToast.showToast(this, "请选择出发日期");
                    return;
                }
                PlanConfig.getInstance().setStartDate(dateFormat(startDate));
                // Marks the plan as manual after storing the date; both values are written to the
                // shared PlanConfig instance before the next screen opens.
                PlanConfig.getInstance().setAuto(false);
                startActivity(new Intent(this, AddPlanPointActivity.class));
                break;
        }
    }
}
