/*
 * Runs the one-key planning flow as a signed-in user. A city is chosen from the region list, then
 * a range of days and an interest, and the generated plan must use that region and span the chosen
 * days. RegionIdManager and PlanConfig carry these choices between screens, and RouteTests.reset
 * clears them first.
 */
package com.peltadex.wuyuan.route.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.R;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.RouteTests;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.route.model.PlanDetailModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyPlanTest {

    @Before
    public void setUp() throws Exception {
        RouteTests.reset();
        TestLogin.signIn();
    }

    @Test
    public void makesAOneKeyTripByRegionAndInterest() {
        MainActivity main = RouteTests.openTripsTab();
        main.findViewById(R.id.ivLeft).performClick();
        RegionSelectActivity region = RouteTests.next(main, RegionSelectActivity.class);
        region.findViewById(R.id.regionSelectTvNext).performClick();
        // Next with no city is refused. Row 1 is picked once the list has at least two rows.
        assertEquals("请先选择一个城市！", ShadowToast.getTextOfLatestToast());
        RecyclerView regions = region.findViewById(R.id.regionSelectRv);
        TestServer.waitFor(() -> regions.getChildCount() > 1);
        regions.getChildAt(1).performClick();
        region.findViewById(R.id.regionSelectTvNext).performClick();
        RouteTests.next(region, ManualSelectActivity.class);
        // The chosen region is read from the shared manager so the generated plan can be checked
        // against it.
        int regionId = RegionIdManager.getInstance().getRegionId();

        main.findViewById(R.id.llRightTextWithIcon).performClick();
        PlanTypeSelectActivity type = RouteTests.next(main, PlanTypeSelectActivity.class);
        type.findViewById(R.id.oneKeyCard).performClick();
        AutoSelectDateActivity dates = RouteTests.next(type, AutoSelectDateActivity.class);
        dates.findViewById(R.id.autoSelectDateNextTv).performClick();
        assertEquals("请选择出行日期", ShadowToast.getTextOfLatestToast());
        // Indexes 1 and 3 among the pickable days mark the start and end, and the stored length
        // counts both ends: days 1, 2 and 3 give 3.
        RouteTests.pickDays(dates.findViewById(R.id.autoSelectDatePicker), 1, 3);
        dates.findViewById(R.id.autoSelectDateNextTv).performClick();
        assertEquals(3, PlanConfig.getInstance().getDays());

        HobbySelectActivity hobby = RouteTests.next(dates, HobbySelectActivity.class);
        // Next with no interest is refused, then row 1 of the interest list is chosen.
        hobby.findViewById(R.id.hobbySelectTvNext).performClick();
        assertEquals("请选择偏好", ShadowToast.getTextOfLatestToast());
        ((RecyclerView) hobby.findViewById(R.id.hobbySelectRv)).getChildAt(1).performClick();
        hobby.findViewById(R.id.hobbySelectTvNext).performClick();
        GenerateAnimeActivity generate = RouteTests.next(hobby, GenerateAnimeActivity.class);
        TestServer.waitFor(generate::isFinishing);
        PlanDetailActivity detail = RouteTests.next(generate, PlanDetailActivity.class);
        // The detail screen receives the plan in its data extra. Its first region id and its day
        // count are checked against the choices.
        PlanDetailModel.PlanBean plan = ((PlanDetailModel) detail.getIntent().getSerializableExtra("data")).getPlan();
        assertEquals(regionId, (int) plan.getRegionIds().get(0));
        assertEquals(3, plan.getDayList().size());
    }
}
