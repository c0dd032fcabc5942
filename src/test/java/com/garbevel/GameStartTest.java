/*
 * Launches the game's launcher activity with a scripted list of engine calls and checks how the
 * engine starts and stops with it, how the loader passes lifecycle events and results to plug-ins,
 * and how engine calls run on the UI thread. The calls reach the engine through a temp file named
 * by the cotw.calls system property, which launch sets and clear() and close() remove. Other test
 * classes reuse launch, idleUntil, clear and close, and the static heard list collects what
 * plug-ins and probes report.
 */
package com.garbevel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garbevel.nsengine.ActivitySlave;
import com.garbevel.nsengine.ApplicationSlave;
import com.garbevel.nsengine.Loader;
import com.garbevel.nsengine.NSEActivity;
import com.garbevel.nsengine.NSEApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import cotw.Engine;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {
    /** What a plug-in heard, or what an engine call did. */
    static final List<String> heard = new CopyOnWriteArrayList<>();

    /**
     * Public so other tests can drive the controller after launch.
     */
    public ActivityController<? extends Activity> game;

    @Before
    public void clear() {
        heard.clear();
        Engine.nativeCalls.clear();
        System.clearProperty("cotw.calls");
    }

    @After
    public void close() {
        if (game != null && !game.get().isDestroyed()) game.pause().stop().destroy();
        System.clearProperty("cotw.calls");
    }

    /** Launches the activity that the manifest names for the launcher, with the engine running the calls. */
    public NSEActivity launch(String... calls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Start.install(app);
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), calls);
    }

    /** Starts the game's activity with the intent, with the engine running the calls. */
    public NSEActivity launch(Intent intent, String... calls) throws Exception {
        // One call per line; the property is set before the activity is built, so the engine that
        // starts during setup finds the file.
        File file = File.createTempFile("calls", ".txt");
        Files.write(file.toPath(), Arrays.asList(calls));
        System.setProperty("cotw.calls", file.getPath());
        // The activity class comes from the intent's component, so whatever activity the intent
        // names is built and taken through setup to the resumed state.
        game = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        return (NSEActivity) game.get();
    }

    /**
     * Polls the condition for up to ten seconds, running queued main-looper work and sleeping 2 ms
     * between checks so other threads can move on; a timeout fails the test.
     */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(2);
        }
    }

    @Test
    public void startRunsTheEngineInTheLauncherActivity() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof NSEApplication);
        NSEActivity activity = launch();
        idleUntil(() -> Engine.callsDone);

        assertTrue(activity instanceof GarbevelMainActivity);
        // The loader hands out this very activity, and the activity reports the engine's JNI as
        // ready.
        assertSame(activity, Loader.get().getActivity());
        assertEquals(1, activity.getJniReady());
        assertTrue(Engine.nativeCalls.contains("NSEngine.initUiThread()"));

        game.pause().stop().destroy();
        // After destroy the activity reports that the engine exited, and SDL's thread field is
        // cleared.
        assertTrue(activity.getNsengineExited());
        assertEquals(null, SDLActivity.mSDLThread);
    }

    /**
     * Records each activity event that reaches a plug-in, in the order received, into heard.
     */
    static class RecordingSlave extends ActivitySlave {
        @Override protected void onPause() { heard.add("pause"); }
        @Override protected void onResume() { heard.add("resume"); }
        @Override protected void onDestroy() { heard.add("destroy"); }
        @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            heard.add("result " + requestCode + " " + resultCode + " " + data.getAction());
        }
        @Override protected void onNewIntent(Intent intent) { heard.add("intent " + intent.getAction()); }
    }

    static class RecordingApplicationSlave extends ApplicationSlave {
        @Override protected void onCreate() { heard.add("app create " + (getApplication() != null)); }
        @Override protected void onTerminate() { heard.add("app terminate"); }
    }

    @Test
    public void loaderFansLifecycleAndResultsOutToPlugins() throws Exception {
        // The engine creates the recording plug-in through its "new" call, during launch.
        NSEActivity activity = launch("new slave com.garbevel.GameStartTest$RecordingSlave");
        idleUntil(() -> Engine.callsDone);
        game.pause().resume();
        Intent request = new Intent("request");
        activity.startActivityForResult(request, 7);
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent("answer"));
        game.newIntent(new Intent("again"));
        game.pause().stop().destroy();
        // Once destroyed, the activity's plug-ins are dropped.
        Loader.get().notifyListeners(new com.garbevel.loader.event.SuspendResumeEvent(
                com.garbevel.loader.event.SuspendResumeEvent.EventType.RESUME, null));

        // Expected order: pause and resume, the result with request code 7 and RESULT_OK as -1,
        // the new intent, then pause and destroy; the RESUME event sent after destroy adds
        // nothing.
        assertEquals(Arrays.asList("pause", "resume", "result 7 -1 answer", "intent again", "pause", "destroy"), heard);
    }

    @Test
    public void applicationPluginsHearCreateAndTerminate() {
        // Only constructed; the application's onCreate and onTerminate are what reach it, and
        // "true" shows it has its application.
        new RecordingApplicationSlave();
        NSEApplication app = (NSEApplication) RuntimeEnvironment.getApplication();
        app.onCreate();
        app.onTerminate();
        assertEquals(Arrays.asList("app create true", "app terminate"), heard);
    }

    public static class Probe {
        /**
         * Adds the name and whether it ran on the main looper's thread.
         */
        public void mark(String name) {
            heard.add(name + (Looper.myLooper() == Looper.getMainLooper() ? " on ui" : " off ui"));
        }
    }

    @Test
    public void uiPumpRunsEngineCallsInOrderAndWhileTheEngineExits() throws Exception {
        NSEActivity activity = launch("new probe com.garbevel.GameStartTest$Probe", "ui probe mark first",
                "ui probe mark second", "sleep 300", "ui probe mark exiting");
        // Waits only for the first two marks; the engine then sleeps 300 ms before its last call.
        idleUntil(() -> heard.size() == 2);
        // The engine is still sleeping when the activity is destroyed: its last call reaches the UI
        // thread through the queue that onDestroy drains.
        game.pause().stop().destroy();

        assertEquals(Arrays.asList("first on ui", "second on ui", "exiting on ui"), heard);
        // After destroy, dispatching work to the UI thread throws.
        assertThrows(RuntimeException.class, () -> activity.dispatchOnUiThread(() -> heard.add("late")));
    }
}
