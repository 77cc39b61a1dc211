package com.peltadex.wuyuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.peltadex.server.StubServer;
import com.peltadex.wuyuan.database.UserDBHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the server stand-in in the test's JVM and points the app at it; runs the main looper
 * while answers come back on OkHttp's threads.
 */
public final class TestServer {

    private static StubServer server;

    private TestServer() {
    }

    /**
     * A fresh stand-in, seeded anew, on a free port of 127.0.0.1; the app's setting names it.
     * Answers of the last test still on their way are let in and dropped first, and what the app
     * keeps in static fields across tests (the user database helper, the local broadcasts and
     * their receivers) is let go.
     */
    public static void start() {
        // Before the old server stops, the looper runs for 300 ms so late answers are delivered.
        // Any exception they raise is ignored.
        if (server != null) {
            try {
                idle(300);
            } catch (RuntimeException lateAnswerOfTheLastTest) {
                // its screens are gone
            }
            server.stop();
        }
        try {
            // Closing the helper before clearing the static field releases the last test's
            // database, so the next use opens a fresh one.
            Field helper = UserDBHelper.class.getDeclaredField("userDBHelper");
            helper.setAccessible(true);
            if (helper.get(null) != null) {
                ((UserDBHelper) helper.get(null)).close();
                helper.set(null, null);
            }
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            // Dropping the instance also drops every receiver the last test's screens registered.
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Port 0 lets the system pick a free port. The property is set afterwards so the URL
        // carries the real one.
        server = StubServer.start(0);
        System.setProperty("wuyuan.server", server.getUrl());
    }

    /**
     * Runs the main looper until the condition holds, its clock going on as real time does, so
     * that delayed messages run too; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked before each step, so a condition that already holds returns
        // without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            step();
        }
    }

    /** Runs the main looper for a while, for answers that change nothing a test can wait on. */
    public static void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while makes at least one step even when millis is 0 or less.
        do {
            step();
        } while (System.currentTimeMillis() < end);
    }

    private static void step() {
        // Runs the messages that are due now. The sleep lets OkHttp's threads post their answers,
        // and idleFor then advances the looper clock by the same 20 ms.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
