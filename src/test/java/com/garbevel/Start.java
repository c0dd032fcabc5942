package com.garbevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import cotw.Engine;

/**
 * The game's start under Robolectric, its host here (run by ./start, not by the test suite): the
 * application that the manifest names, its launcher activity, and the engine stand-in running the calls
 * file given as -Dcotw.calls. It prints the log, the engine's calls and what the app hands to the system,
 * then closes the app. The lines of the calls file that are no engine call are a person's actions here:
 * <pre>
 *   idle MS      let MS milliseconds of device time pass
 *   back         leave the screen that the game started for a result (a login, a dialog): the game gets
 *                "cancelled" and resumes
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    private final BlockingQueue<Runnable> actions = new LinkedBlockingQueue<>();
    private ActivityController<? extends Activity> game;

    @Test
    public void start() throws Exception {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) System.out.println(item);
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName() + " created");
        install(app);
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
        game = Robolectric.buildActivity(type, launch).setup();
        System.out.println("app: " + type.getName() + " launched");
        long end = System.currentTimeMillis() + Long.getLong("cotw.timeout", 60_000);
        while (!Engine.callsDone && System.currentTimeMillis() < end) {
            Runnable action = actions.poll(5, TimeUnit.MILLISECONDS);
            if (action != null) action.run();
            shadowOf(Looper.getMainLooper()).idle();
        }
        game.pause().stop().destroy();
        System.out.println("app: closed");
    }

    /**
     * What Android does when it installs and starts the app: it grants the permissions that the manifest asks
     * for (all granted at install, none asked for at run time) and creates the content providers that it names.
     */
    static void install(Application app) throws Exception {
        PackageManager packages = app.getPackageManager();
        shadowOf(app).grantPermissions(packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ProviderInfo[] providers = packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers != null ? providers : new ProviderInfo[0])
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
    }

    private void act(String[] words) {
        switch (words[0]) {
            case "idle":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(words[1])));
                break;
            case "back": {
                ShadowActivity.IntentForResult started = shadowOf(game.get()).getNextStartedActivityForResult();
                System.out.println("host: back from " + started.intent.getComponent().getClassName());
                game.pause();
                shadowOf(game.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                game.resume();
                break;
            }
            default:
                System.out.println("host: unknown action " + words[0]);
        }
    }
}
