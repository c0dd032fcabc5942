/*
 * Tests the engine's local notifications by launching the game with calls-file lines that create
 * the plug-in as notif, init it and schedule alarms, and then moving device time forward. Alarms
 * are auto-scheduled, so they fire as the main looper's clock passes them. Delivery in the
 * background is checked through the posted notifications and their tap intents. Delivery in the
 * foreground, and launches from a tap, are checked through the recorded native calls.
 */
package com.garbevel;

import static com.garbevel.GameStartTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cotw.Engine;

/** The engine's local notifications (com.garbevel.nslocalnotifications), driven from calls files. */
@RunWith(RobolectricTestRunner.class)
public class LocalNotificationsTest {
    /**
     * The calls-file line that creates the plug-in under the name notif, the name the other calls
     * use.
     */
    static final String NOTIF = "new notif com.garbevel.nslocalnotifications.nsLocalNotifications";
    /**
     * The call expected when the game starts from a tapped notification carrying identifier gift
     * and data chest.
     */
    static final String LAUNCHED = "nsLocalNotifications.OnLaunchedWithNotificationCallback(\"gift\", null, null, \"chest\")";
    /**
     * The call expected when gift falls due while the game is in front.
     */
    static final String IN_FOREGROUND = "LocalNotifBcastReceiver.OnNotificationInForegroundCallback(\"gift\", null, null, \"chest\")";

    final Application app = RuntimeEnvironment.getApplication();
    final GameStartTest start = new GameStartTest();
    ActivityController<? extends Activity> game;

    @Before
    public void clear() {
        // Without this, calls recorded by an earlier test could satisfy this test's contains
        // checks.
        Engine.nativeCalls.clear();
        // Without auto-schedule, Robolectric's alarm manager only records alarms and never fires
        // them as time passes.
        ShadowAlarmManager.setAutoSchedule(true);
    }

    @After
    public void close() {
        start.close();
    }

    /** Starts the game with the intent (the launcher's if null) and waits until the engine has run the calls. */
    void launch(Intent intent, String... calls) throws Exception {
        if (intent == null) intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        start.launch(intent, calls);
        // The controller is kept so that tests can pause, stop or destroy the game.
        game = start.game;
        // Waits for every calls-file line, so all schedules exist before any time passes.
        idleUntil(() -> Engine.callsDone);
    }

    static void idle(int seconds) {
        // Advances the main looper's clock by the given seconds and runs whatever falls due in
        // that time, alarms included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    List<StatusBarNotification> posted() {
        return Arrays.asList(app.getSystemService(NotificationManager.class).getActiveNotifications());
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Each entry pairs the notification id with its title, so tests check both the id and
        // which schedule posted it.
        for (StatusBarNotification n : posted())
            titles.add(n.getId() + " " + n.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE));
        // Sorted so that comparisons do not depend on the order the manager returns notifications
        // in.
        Collections.sort(titles);
        return titles;
    }

    @Test
    public void notificationDueInTheBackgroundIsPostedOnTheChannel() throws Exception {
        // Schedules identifier gift with title, text, data chest, due in 60 seconds.
        launch(null, NOTIF, "call notif init", "call notif schedule gift \"Daily gift\" \"Your gift is ready\" chest 60");
        // The game is put in the background, where a notification that falls due is posted to the
        // status bar.
        game.pause().stop();
        idle(59);
        assertTrue(posted().isEmpty());
        // Nothing at 59 seconds; by 61 the 60-second alarm has fired.
        idle(2);

        StatusBarNotification shown = posted().get(0);
        Notification n = shown.getNotification();
        // The first identifier scheduled gets id 0.
        assertEquals(0, shown.getId());
        assertEquals("Daily gift", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your gift is ready", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("chest", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("Notifications", n.getChannelId());
        assertEquals("Notifications", app.getSystemService(NotificationManager.class).getNotificationChannel("Notifications").getName());
        assertTrue(n.getSmallIcon() != null);
        // The tap intent carries the identifier and the data that were scheduled.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals("gift", tap.getStringExtra("NSLocalNotificationId"));
        assertEquals("chest", tap.getStringExtra("NSLocalNotificationData"));
        // A launch without a notification and a notification in the background reach no native callback.
        for (String call : Engine.nativeCalls) assertFalse(call, call.contains("Notification"));
    }

    @Test
    public void cancelledNotificationsNeverFallDue() throws Exception {
        launch(null, NOTIF, "call notif init", "call notif schedule gift Gift a chest 60",
                "call notif schedule lives Lives b null 120", "call notif unschedule lives");
        game.pause().stop();
        // By 61 seconds gift has posted; lives was unscheduled before its 120 seconds came.
        idle(61);
        Engine.run("call notif schedule spin Spin c null 30");
        Engine.run("call notif schedule quest Quest d null 40");
        Engine.run("call notif unscheduleAll");
        // spin and quest would fall due at 30 and 40 seconds, but unscheduleAll removed both
        // first.
        idle(100);

        assertEquals(Arrays.asList("0 Gift"), titles());
        // No alarm is left scheduled after the unschedules.
        assertTrue(shadowOf(app.getSystemService(android.app.AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void reschedulingAnIdentifierReplacesItsAlarm() throws Exception {
        // Scheduling gift a second time replaces the 60-second Old with the 120-second New.
        launch(null, NOTIF, "call notif init", "call notif schedule gift Old a null 60",
                "call notif schedule gift New b null 120");
        game.pause().stop();
        idle(61);
        assertTrue(posted().isEmpty());
        idle(60);
        // Nothing at 61 seconds; at 121 only New shows, with id 0.
        assertEquals(Arrays.asList("0 New"), titles());
    }

    @Test
    public void idsLoadedAfterARestartDoNotCollide() throws Exception {
        // The second init stands for a new process: the ID store is read back from the preferences.
        launch(null, NOTIF, "call notif init", "call notif schedule gift Gift a null 60",
                "call notif schedule lives Lives b null 60", "call notif unschedule gift",
                NOTIF, "call notif init", "call notif schedule spin Spin c null 60");
        game.pause().stop();
        idle(61);
        // lives keeps id 1 from before the reload and spin gets 2, so the freed id 0 is not reused
        // after the reload.
        assertEquals(Arrays.asList("1 Lives", "2 Spin"), titles());
    }

    @Test
    public void notificationDueInTheForegroundGoesToTheEngine() throws Exception {
        launch(null, NOTIF, "call notif init", "call notif schedule gift Gift a chest 60");
        // The game stays in front while gift falls due.
        idle(61);

        assertTrue(posted().isEmpty());
        // Nothing is posted; the engine gets the foreground callback instead.
        assertTrue(Engine.nativeCalls.contains(IN_FOREGROUND));
        // Delivered, the identifier leaves the ID store.
        assertTrue(app.getSharedPreferences("nsLocalNotificationsPreferences", 0).getAll().isEmpty());
    }

    @Test
    public void launchFromANotificationIsReportedToTheEngine() throws Exception {
        launch(null, NOTIF, "call notif init", "call notif schedule gift Gift a chest 60");
        game.pause().stop();
        idle(61);
        Intent tap = shadowOf(posted().get(0).getNotification().contentIntent).getSavedIntent();
        // The tap intent is kept and the game destroyed, so the next launch starts a new game.
        game.destroy();
        // No launch callback has been made yet.
        assertFalse(Engine.nativeCalls.contains(LAUNCHED));

        // Starting with the tap intent makes init report the launch to the engine.
        launch(tap, NOTIF, "call notif init");
        assertTrue(Engine.nativeCalls.contains(LAUNCHED));
    }
}
