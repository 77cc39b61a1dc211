package com.peltadex.wuyuan.route;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltadex.wuyuan.MainActivity;
import com.peltadex.wuyuan.TestServer;
import com.peltadex.wuyuan.login.TestLogin;
import com.peltadex.wuyuan.route.activity.GenerateAnimeActivity;
import com.peltadex.wuyuan.route.activity.PlanDetailActivity;
import com.peltadex.wuyuan.route.manager.ExploreDataManager;
import com.peltadex.wuyuan.route.manager.PlanLoadManager;
import com.peltadex.wuyuan.route.manager.RegionIdManager;
import com.peltadex.wuyuan.route.manager.SelectFavManager;
import com.peltadex.wuyuan.route.model.FavPointModel;
import com.peltadex.wuyuan.route.model.PlanConfig;
import com.peltadex.wuyuan.route.model.SelectedFavModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * For the trip planning tests: a fresh stand-in and shared state, the trips tab, the screen an
 * activity started, and days tapped on a calendar.
 */
public final class RouteTests {

    private RouteTests() {
    }

    /** A fresh stand-in, signed out, with the planning singletons as on a fresh start. */
    public static void reset() throws Exception {
        // The planning singletons outlive each test in the same JVM, so every one is put back here
        // or choices from an earlier test leak into the next.
        TestLogin.reset();
        // Marks the trip list as stale, as on a fresh start, so the trips tab loads it again
        // instead of keeping a list from an earlier test.
        PlanLoadManager.getInstance().setNeedReload(true);
        PlanConfig.getInstance().reSet();
        RegionIdManager.getInstance().reset();
        SelectFavManager.getInstance().clearData();
        // The chosen routes are emptied along with clearData(), so no route picked earlier counts
        // toward a badge.
        SelectFavManager.getInstance().getSelectedLineList().clear();
        ExploreDataManager.getInstance().clearData();
    }

    public static MainActivity openTripsTab() {
        // Position 1 is the trips tab. A saved trip sends the app back with the same value.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Opens, as the app would, the screen that activity started last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // Robolectric removes the intent from the started list as it returns it, so each start can
        // be followed only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null is checked first, so a screen that started nothing fails with this message instead
        // of a NullPointerException.
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " but got " + intent);
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the calendar days given as indexes among the days that can be picked (0 = today). */
    public static void pickDays(View calendar, int... indexes) {
        // Indexes count clickable TextViews in depth-first order. An index past the last day
        // throws IndexOutOfBoundsException.
        List<View> days = new ArrayList<>();
        collectDays(calendar, days);
        for (int index : indexes) {
            days.get(index).performClick();
        }
    }

    /**
     * Only clickable TextViews are days. A clickable ViewGroup is searched, never taken.
     */
    private static void collectDays(View view, List<View> days) {
        if (view instanceof TextView && view.hasOnClickListeners()) {
            days.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectDays(((ViewGroup) view).getChildAt(i), days);
            }
        }
    }

    /** The first view below root, in layout order, with the id. */
    public static View find(View root, int id, int nth) {
        // nth counts from 0 in pre-order, with root itself included. Fewer matches give null
        // rather than an exception, so callers can poll for a view that appears later.
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return found.size() > nth ? found.get(nth) : null;
    }

    private static void collect(View view, int id, List<View> found) {
        if (view.getId() == id) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), id, found);
            }
        }
    }

    /**
     * One group of the given type, with one point per id. Each point carries the group's type too.
     */
    private static FavPointModel group(int type, int... ids) {
        FavPointModel model = new FavPointModel();
        model.setType(type);
        model.setDataList(new ArrayList<SelectedFavModel>());
        for (int id : ids) {
            SelectedFavModel point = new SelectedFavModel();
            point.setId(id);
            point.setType(type);
            model.getDataList().add(point);
        }
        return model;
    }

    /**
     * A new trip of two spots and an experience, generated as ConfirmFavPointActivity asks for
     * it, shown in its detail screen.
     */
    public static PlanDetailActivity generatedTrip() {
        // The start date is set as the planning flow leaves it before generation.
        PlanConfig.getInstance().setStartDate("2030-05-01");
        ArrayList<FavPointModel> data = new ArrayList<>();
        // Two points of type 1 and one of type 2 make three. ModifyFavPointActivityTest expects
        // "已选 3 个兴趣点".
        data.add(group(1, 101, 102));
        data.add(group(2, 203));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenerateAnimeActivity.class).putExtra("data", data);
        GenerateAnimeActivity generate = Robolectric.buildActivity(GenerateAnimeActivity.class, intent).setup().get();
        // Generation finishes its screen when done, and only then has it started the detail
        // screen.
        TestServer.waitFor(generate::isFinishing);
        return next(generate, PlanDetailActivity.class);
    }
}
