package com.garbevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.yandex.pay.backend.PaymentBackend;

import cotw.Engine;

/**
 * The game's start under Robolectric, its host here (run by ./start, not by the test suite): the
 * application that the manifest names, its launcher activity, and the engine stand-in running the calls
 * file given as -Dcotw.calls. It prints the log, the engine's calls and what the app hands to the system,
 * then closes the app. The lines of the calls file that are no engine call are a person's actions here:
 * <pre>
 *   idle MS      let MS milliseconds of device time pass
 *   home         leave the game for the home screen (its activity is paused and stopped)
 *   notifications  list the notifications in the status bar and what a tap on each starts
 *   tap ID       tap notification ID: its intent goes to the game (onNewIntent), which comes to the front
 *   launched     list what the activity on top started for a result (the top one last opened)
 *   open         run that activity; one that finishes hands its result back to the one that started it
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final BlockingQueue<Runnable> actions = new LinkedBlockingQueue<>();
    private ActivityController<? extends Activity> game;
    /** The activities running, the game's first, each started for a result by the one below it. */
    private final Deque<ActivityController<? extends Activity>> running = new ArrayDeque<>();
    private final Deque<Intent> requests = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println(item);
        ShadowLog.stream = System.out;
        ShadowAlarmManager.setAutoSchedule(true);
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName() + " created");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Engine.host = words -> {
            FutureTask<Void> action = new FutureTask<>(() -> act(words), null);
            actions.add(action);
            try {
                action.get();
            } catch (Exception e) {
                System.out.println("host: " + String.join(" ", words) + " failed: " + e);
            }
        };
        // The payment SDK's backends: the stand-in on loopback, where the setting ypay.backend.url points the SDK.
        PaymentBackend backend = new PaymentBackend().start();
        System.setProperty("ypay.backend.url", backend.getUrl());
        System.out.println("app: payment backend stand-in at " + backend.getUrl());
        game = Robolectric.buildActivity(type, launch).setup();
        System.out.println("app: " + type.getName() + " launched");
        running.push(game);
        long end = System.currentTimeMillis() + Long.getLong("cotw.timeout", 60_000);
        while (!Engine.callsDone && System.currentTimeMillis() < end) {
            Runnable action = actions.poll(5, TimeUnit.MILLISECONDS);
            if (action != null) action.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        game.pause().stop().destroy();
        backend.stop();
        System.out.println("app: closed");
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "idle":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                break;
            case "home":
                game.pause().stop();
                break;
            case "notifications": {
                NotificationManager manager = game.get().getSystemService(NotificationManager.class);
                for (StatusBarNotification posted : manager.getActiveNotifications()) {
                    Notification n = posted.getNotification();
                    System.out.println("host: notification " + posted.getId() + " \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                            + "\" \"" + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\" when " + n.when
                            + ", tap starts " + shadowOf(n.contentIntent).getSavedIntent().getExtras());
                }
                break;
            }
            case "tap": {
                NotificationManager manager = game.get().getSystemService(NotificationManager.class);
                for (StatusBarNotification posted : manager.getActiveNotifications()) {
                    if (posted.getId() != Integer.parseInt(words[1])) continue;
                    try {
                        posted.getNotification().contentIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        throw new IllegalStateException(e);
                    }
                    game.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).restart().resume();
                }
                break;
            }
            case "launched": {
                ShadowActivity.IntentForResult next = shadowOf(running.peek().get()).peekNextStartedActivityForResult();
                System.out.println("host: launched " + (next == null ? "nothing" : describe(next.intent) + " for result " + next.requestCode));
                break;
            }
            case "open":
                open();
                break;
            default:
                System.out.println("host: unknown action " + words[0]);
        }
    }

    private void open() {
        ShadowActivity.IntentForResult next = shadowOf(running.peek().get()).getNextStartedActivityForResult();
        if (next == null) {
            System.out.println("host: nothing to open");
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
            requests.push(next.intent);
            running.push(Robolectric.buildActivity(type, next.intent).setup());
            System.out.println("host: opened " + type.getName());
        } catch (ClassNotFoundException e) {
            System.out.println("host: cannot open " + describe(next.intent));
            return;
        }
        shadowOf(Looper.getMainLooper()).idle();
        while (running.size() > 1 && running.peek().get().isFinishing()) {
            ActivityController<? extends Activity> done = running.pop();
            ShadowActivity result = shadowOf(done.get());
            System.out.println("host: " + done.get().getClass().getName() + " finished with " + result.getResultCode()
                    + (result.getResultIntent() == null ? "" : " " + describe(result.getResultIntent())));
            done.pause().stop().destroy();
            shadowOf(running.peek().get()).receiveResult(requests.pop(), result.getResultCode(), result.getResultIntent());
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String describe(Intent intent) {
        StringBuilder out = new StringBuilder(intent.getComponent() != null ? intent.getComponent().getClassName()
                : intent.getAction() != null ? intent.getAction() : "intent");
        if (intent.getData() != null) out.append(" ").append(intent.getData());
        if (intent.getExtras() != null)
            for (String key : new java.util.TreeSet<>(intent.getExtras().keySet()))
                out.append(" ").append(key).append('=').append(intent.getExtras().get(key));
        return out.toString();
    }
}
