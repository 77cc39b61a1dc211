/*
 * Runs the app end to end in one Robolectric test on a 360x640dp xhdpi screen. Native graphics
 * mode lets a view draw real pixels into a Bitmap. start finds the launcher activity through the
 * package manager rather than naming a class, and gives TestServer real time to answer. It steps
 * past the tour if visible, then calls show for each screen. show writes the decor view to a PNG
 * and walks the view tree with printTexts.
 */
package com.peltadex.wuyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): starts the server stand-in, launches the manifest's launcher
 * activity under Robolectric as a new user, saves a PNG of each screen that shows under target/
 * and prints its texts. On the first launch the tour shows first; its last page goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        TestServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage reads the manifest's launcher entry and returns null if there
        // is none, so the lines below depend on one existing.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The looper runs with its clock advancing for 1.5 seconds of real time, so answers
        // arriving on other threads are applied before the screen is captured.
        TestServer.idle(1500);
        View tour = activity.findViewById(R.id.mainVpTour);
        if (tour.getVisibility() == View.VISIBLE) {
            show(activity, "tour");
            android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) tour;
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            // Every child gets a click because which pager child holds the last page isn't fixed.
            for (int i = 0; i < pager.getChildCount(); i++) {
                pager.getChildAt(i).performClick();
            }
        }
        TestServer.idle(1500);
        show(activity, "main");
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view. createBitmap throws on a zero width or height, so this
        // needs setup to have laid out the window first.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory. mkdirs creates target/ when absent, and
        // each run overwrites the previous file of that name.
        File file = new File("target/start-" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " screen, saved to " + file);
        printTexts(root);
    }

    private static void printTexts(View view) {
        // A view that isn't shown skips its whole subtree, so hidden screens such as the gone tour
        // print nothing.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped so blank labels print no empty lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
