/*
 * Exercises, under Robolectric, how the game's activity answers engine calls for device facts,
 * network changes, URIs and the store, text prompts, message boxes, shared utilities, image
 * sharing, music, keyboard height, shutdown, notifications and identifiers. Most tests launch the
 * activity through a GameStartTest helper with a list of scripted engine calls and wait until the
 * engine reports them done. They then check either the lines the engine printed about each call or
 * the native calls it recorded in Engine.nativeCalls. Printed output is captured by swapping
 * System.out in capture() and putting it back in close(), so results() only sees lines from the
 * current test.
 */
package com.garbevel;

import static com.garbevel.GameStartTest.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cotw.Engine;

/** The engine's device services, shared utilities and music, and the game activity's own calls. */
@RunWith(RobolectricTestRunner.class)
public class DeviceServicesTest {
    /**
     * Kept so that captured lines can still be echoed to the real console, and so System.out can
     * be put back after each test.
     */
    private final PrintStream console = System.out;
    /**
     * Collects everything printed during one test, which results() parses; JUnit builds a new test
     * object for each test method, so the buffer starts empty every time.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private final GameStartTest start = new GameStartTest();
    /**
     * Taken from start after launch so that close() can tear the activity down; the task-root test
     * assigns it directly because it builds the activity by hand.
     */
    private ActivityController<? extends Activity> game;

    @Before
    public void capture() {
        // Cleared first so that assertions on recorded native calls see only this test's calls.
        Engine.nativeCalls.clear();
        // The override copies each println both into the buffer and to the real console, while
        // other print methods reach only the buffer; autoflush makes each println land in the
        // buffer at once.
        System.setOut(new PrintStream(printed, true) {
            @Override public void println(String line) {
                super.println(line);
                console.println(line);
            }
        });
        // Every media source is given a 1000 ms duration and no preparation delay, so the shadow
        // music player can load and start as soon as it is asked.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @After
    public void close() {
        // Only a live activity is stepped down to destroyed, so a test that destroyed the activity
        // itself is left alone.
        if (game != null && !game.get().isDestroyed()) game.pause().stop().destroy();
        System.setOut(console);
        // The property names the scripted calls file that GameStartTest.launch sets; clearing it
        // keeps the next test from picking up this test's calls.
        System.clearProperty("cotw.calls");
    }

    /** Launches the game with the engine running the calls, and the launch intent's extra CMDLINE if given. */
    GarbevelMainActivity launch(String commandLine, String... calls) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (commandLine != null) intent.putExtra("CMDLINE", commandLine);
        // GameStartTest.launch writes the calls to a temp file, points the cotw.calls property at
        // it, then builds the activity the intent names and takes it through setup.
        start.launch(intent, calls);
        game = start.game;
        // The cast holds because the app's launcher activity is GarbevelMainActivity, as
        // startRunsTheEngineInTheLauncherActivity checks.
        return (GarbevelMainActivity) game.get();
    }

    /** What the engine printed of its calls to methods, as "target.method(args) -> result". */
    List<String> results() {
        List<String> lines = new ArrayList<>();
        // A line counts only if it starts with "engine: " followed by a dotted name and an opening
        // parenthesis; substring(8) drops that eight-character prefix, so "engine:
        // shared.GetBundleID() -> x" becomes "shared.GetBundleID() -> x".
        for (String line : printed.toString().split("\n"))
            if (line.matches("engine: [\\w.]+\\(.*")) lines.add(line.substring(8));
        return lines;
    }

    /**
     * Blocks until the engine has worked through every scripted call, running main-looper work
     * while it waits and failing the test after ten seconds.
     */
    void ranAll() throws InterruptedException {
        idleUntil(() -> Engine.callsDone);
    }

    /**
     * Waits for a dialog other than last to be showing, so a loop over prompts picks up each new
     * one only after the previous one was answered; pass null for the first.
     */
    Dialog nextDialog(Dialog last) throws InterruptedException {
        idleUntil(() -> ShadowDialog.getLatestDialog() != last && ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void deviceFactsReachTheEngine() throws Exception {
        // The free memory and the GL ES version are set on the ActivityManager shadow before
        // launch, so the engine's queries during its run see these values.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.availMem = 123456789L;
        ActivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ActivityManager.class);
        shadowOf(manager).setMemoryInfo(memory);
        ConfigurationInfo configuration = new ConfigurationInfo();
        configuration.reqGlEsVersion = 0x30002;
        shadowOf(manager).setDeviceConfigurationInfo(configuration);
        Activity activity = launch(null, "call engine getGlesVersion", "call engine nsDeviceGetFreeMem", "call engine getApkPath");
        ranAll();

        // The GL version comes back as the same integer that was put on the configuration, printed
        // in decimal.
        assertTrue(results().contains("engine.getGlesVersion() -> " + 0x30002));
        assertTrue(results().contains("engine.nsDeviceGetFreeMem() -> 123456789"));
        // The APK path is the activity's package resource path, printed as a quoted string result.
        assertTrue(results().contains("engine.getApkPath() -> \"" + activity.getPackageResourcePath() + "\""));
    }

    @Test
    public void networkChangesReachTheEngineWithTheirType() throws Exception {
        // A second engine object takes the activity's network callback over from the first.
        launch(null, "new engine2 com.garbevel.nsengine.NSEngine");
        ranAll();
        // Clears the calls made during launch so the list below holds only the network reports.
        Engine.nativeCalls.clear();
        for (String type : new String[]{"wifi", "mobile", "mobile_hipri", "ethernet", "bluetooth", "vpn", "off"})
            Start.network(type);

        // As the expected list traces: wifi, ethernet and vpn report online with 2; mobile,
        // mobile_hipri and bluetooth report online with 1; off reports offline with 0. All of them
        // are sent through the NSEngine class.
        assertEquals(Arrays.asList("NSEngine.nsDeviceNetworkOnline(2)", "NSEngine.nsDeviceNetworkOnline(1)",
                "NSEngine.nsDeviceNetworkOnline(1)", "NSEngine.nsDeviceNetworkOnline(2)", "NSEngine.nsDeviceNetworkOnline(1)",
                "NSEngine.nsDeviceNetworkOnline(2)", "NSEngine.nsDeviceNetworkOffline(0)"),
                Engine.nativeCalls);
    }

    @Test
    public void networkIsReportedOnResumeOnlyOnceTheEngineAskedAndAfterAPause() throws Exception {
        launch(null);
        ranAll();
        game.pause().resume();
        // Before the engine has asked for network checks, a pause and a resume report nothing
        // about the network.
        assertTrue(Engine.nativeCalls.toString(), Engine.nativeCalls.stream().noneMatch(c -> c.contains("Network")));

        // Engine.run performs one call straight away; networkCheckStart is the engine's request
        // that turns on the reports on resume.
        Engine.run("call engine networkCheckStart");
        Start.network("wifi");
        // Anything recorded by networkCheckStart and the wifi change is dropped, so only what the
        // resume reports is checked.
        Engine.nativeCalls.clear();
        game.pause().resume();
        // After a pause, the resume reports the current wifi connection once, as online with type
        // 2.
        assertEquals(Arrays.asList("NSEngine.nsDeviceNetworkOnline(2)"), Engine.nativeCalls);
    }

    @Test
    public void urisAndTheStoreOpenFromTheEngine() throws Exception {
        // The first started intent is the help URI; with no store app installed, the store call
        // opens the Play web page.
        Activity activity = launch(null, "call engine LaunchURI https://example.org/help",
                "call engine LaunchStoreWithId com.garbevel.witch.match.games");
        ranAll();
        // A store other than Play does not count, and neither does none: the web page opens.
        Start.install("other.store", "market");
        Engine.run("call engine LaunchStoreWithId com.garbevel.witch.match.games");
        Start.install("com.android.vending", "market");
        Engine.run("call engine LaunchStoreWithId com.garbevel.witch.match.games");

        // Start.started gives the intents the activity started, in order: the help page, the web
        // page with no store app, the web page with another market app, and the Play market.
        List<Intent> intents = Start.started(activity);
        assertEquals(Uri.parse("https://example.org/help"), intents.get(0).getData());
        String web = "https://play.google.com/store/apps/details?id=com.garbevel.witch.match.games";
        assertEquals(Uri.parse(web), intents.get(1).getData());
        assertEquals(Uri.parse(web), intents.get(2).getData());
        Intent store = intents.get(3);
        assertEquals(Uri.parse("market://details?id=com.garbevel.witch.match.games"), store.getData());
        // Only with the Play store app installed does the intent use the market scheme, target
        // that app's component and carry the new-task, reset-task-if-needed and clear-top flags.
        assertEquals("com.android.vending/.Main", store.getComponent().flattenToShortString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_CLEAR_TOP,
                store.getFlags());
    }

    @Test
    public void readStringPromptsWithTheFlagsFieldAndReturnsTheTextOrNullWhenCancelled() throws Exception {
        // Each readString call passes a prompt, a default text and a flags number; the sixth
        // repeats the first so that it can be cancelled.
        launch(null, "call engine readString Name? Witch 0", "call engine readString Pin? \"\" 3",
                "call engine readString Mail? \"\" 2", "call engine readString Site? \"\" 4",
                "call engine readString Age? \"\" 8", "call engine readString Name? Witch 0");
        // Input types expected for flags 0, 3, 2, 4 and 8, in call order: plain text, password,
        // email address, URI, and a decimal number.
        int[] types = {InputType.TYPE_CLASS_TEXT, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL};
        Dialog dialog = null;
        for (int i = 0; i < types.length; i++) {
            dialog = nextDialog(dialog);
            EditText field = Start.find(dialog.getWindow().getDecorView(), EditText.class, null);
            assertEquals(types[i], field.getInputType());
            // Only the password prompt, at index 1, hides its text with a password transformation.
            assertEquals(i == 1, field.getTransformationMethod() instanceof PasswordTransformationMethod);
            // The first prompt keeps its default "Witch" untouched, and the later ones get "typed
            // i" typed in before OK.
            if (i == 0) assertEquals("Witch", field.getText().toString());
            else Start.actOn(dialog, new String[]{"type", "typed " + i});
            Start.actOn(dialog, new String[]{"press", "OK"});
        }
        // The sixth prompt gets text typed in and is then cancelled, so its result is null even
        // though the field held "Broom".
        Start.actOn(nextDialog(dialog), new String[]{"type", "Broom"});
        Start.actOn(ShadowDialog.getLatestDialog(), new String[]{"cancel"});
        ranAll();

        // Empty defaults show as nothing between the commas, and the texts returned are printed
        // quoted.
        assertEquals(Arrays.asList("engine.readString(Name?, Witch, 0) -> \"Witch\"", "engine.readString(Pin?, , 3) -> \"typed 1\"",
                "engine.readString(Mail?, , 2) -> \"typed 2\"", "engine.readString(Site?, , 4) -> \"typed 3\"",
                "engine.readString(Age?, , 8) -> \"typed 4\"", "engine.readString(Name?, Witch, 0) -> null"),
                results());
    }

    @Test
    public void messageBoxReturnsTheIdOfTheButtonPressedOrOfItsDefaults() throws Exception {
        // The four boxes differ only in their first bracket and their last argument; all use
        // button ids [7,8] with the labels [Later,Now].
        String box = "call activity ns_messageboxShowMessageBox 0 Update \"A new version is out\" ";
        launch(null, box + "[0,1] [7,8] [Later,Now] null", box + "[2,1] [7,8] [Later,Now] [1,2,3,4,5]",
                box + "[2,1] [7,8] [Later,Now] null", box + "[0,0] [7,8] [Later,Now] null");
        // As the expected ids trace: pressing Now on the first box gives 8, Enter on the second
        // gives 8, cancelling the third gives 7, and cancelling the fourth with [0,0] gives -1.
        Dialog dialog = nextDialog(null);
        Start.actOn(dialog, new String[]{"press", "Now"});
        dialog = nextDialog(dialog);
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        dialog = nextDialog(dialog);
        Start.actOn(dialog, new String[]{"cancel"});
        Start.actOn(nextDialog(dialog), new String[]{"cancel"});
        ranAll();

        List<String> ids = new ArrayList<>();
        // Keeps only message-box results and strips everything up to " -> ", leaving the returned
        // id.
        for (String line : results()) if (line.startsWith("activity.ns_messagebox")) ids.add(line.replaceAll(".* -> ", ""));
        assertEquals(Arrays.asList("8", "8", "7", "-1"), ids);
    }

    @Test
    @Config(qualifiers = "fr-rCA")
    public void sharedUtilitiesAnswerTheEngine() throws Exception {
        // Only com.example.other is installed, so CheckIntalled and RunApp behave differently for
        // the two packages.
        Start.install("com.example.other", null);
        // The command line reaches the engine through the CMDLINE extra, and the fr-rCA qualifier
        // above sets the locale whose country the engine asks for.
        Activity activity = launch("-level 3", "new shared com.garbevel.nsengine.NSShared", "call shared GetBundleID",
                "call shared CheckIntalled com.example.other", "call shared CheckIntalled com.example.none",
                "call shared RunApp com.example.other", "call shared RunApp com.example.none",
                "call shared Shared_GetCountry", "call shared Shared_GetCommandLine");
        ranAll();

        // RunApp returns nothing, so its lines show the call without a result, even for the
        // package that is missing.
        assertEquals(Arrays.asList("shared.GetBundleID() -> \"com.garbevel.witch.match.games\"",
                "shared.CheckIntalled(com.example.other) -> true", "shared.CheckIntalled(com.example.none) -> false",
                "shared.RunApp(com.example.other)", "shared.RunApp(com.example.none)", "shared.Shared_GetCountry() -> \"CA\"",
                "shared.Shared_GetCommandLine() -> \"-level 3\""), results());
        // Only the installed app is started, exactly once, and its intent carries
        // FLAG_ACTIVITY_NEW_TASK; the missing package starts nothing.
        List<Intent> intents = Start.started(activity);
        assertEquals(1, intents.size());
        assertEquals("com.example.other/.Main", intents.get(0).getComponent().flattenToShortString());
        assertTrue((intents.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void shareImageOffersTheFileThroughTheAppsFileProvider() throws Exception {
        // ShareImage is called twice, first with the cache directory itself and then with an empty
        // shot.jpg file created in it.
        Activity activity = launch(null, "new shared com.garbevel.nsengine.NSShared",
                "new shot java.io.File @activity.cacheDir shot.jpg", "call shot createNewFile",
                "call shared ShareImage @activity.cacheDir", "call shared ShareImage @shot");
        ranAll();

        List<Intent> intents = Start.started(activity);
        // Sharing the directory starts nothing; only the file leads to a chooser.
        assertEquals(1, intents.size());
        assertEquals(Intent.ACTION_CHOOSER, intents.get(0).getAction());
        Intent share = intents.get(0).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is offered as a content URI under the app's fileprovider authority, with cache
        // as its path root.
        assertEquals("content://com.garbevel.witch.match.games.fileprovider/cache/shot.jpg", uri.toString());
        // Reading through the content URI reaches the empty file that was created, so 0 bytes are
        // available.
        assertEquals(0, activity.getContentResolver().openInputStream(uri).available());
    }

    @Test
    public void musicPlaysFromTheAssetStopsOnPauseAndResumesWhereItWas() throws Exception {
        // setVolume 2.0 comes out as volume 1.0 in the check below, so the volume is held to at
        // most 1.
        launch(null, "call engine.soundManager.player load music/theme.wav", "call engine.soundManager.player play",
                "call engine.soundManager.player setVolume 2.0");
        ranAll();
        // Start.player sums up the shadow player as its state, source, position, volume and
        // looping.
        assertEquals("STARTED, music/theme.wav at 0 ms, volume 1.0, looping", Start.player());
        // 400 ms of playback run on the main looper, so the position when the game pauses is 400.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        game.pause();
        // On pause the player is released rather than paused.
        assertEquals("released, music/theme.wav", Start.player());
        // Five seconds in the background do not advance the position: on resume, playback starts
        // again at 400 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        game.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("STARTED, music/theme.wav at 400 ms, volume 1.0, looping", Start.player());

        // The engine's own pause and resume keep the 400 ms position.
        Engine.run("call engine.soundManager.player pause");
        assertEquals("PAUSED, music/theme.wav at 400 ms, volume 1.0, looping", Start.player());
        Engine.run("call engine.soundManager.player resume");
        Engine.run("call engine.soundManager.player setVolume 0.5");
        Engine.run("call engine.soundManager.player mute");
        assertEquals("STARTED, music/theme.wav at 400 ms, volume 0.0, looping", Start.player());
        // Muted music stays silent when the game comes back.
        game.pause();
        game.resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("STARTED, music/theme.wav at 400 ms, volume 0.0, looping", Start.player());
        // While muted there is no fade: the music stops at once.
        Engine.run("call engine.soundManager.player fadeOutAndStop");
        assertEquals("STOPPED, music/theme.wav at 400 ms, volume 0.0, looping", Start.player());
        Engine.run("call engine.soundManager.player unMute");
        // Reloading the same asset starts again at 0 ms with the kept volume 0.5.
        Engine.run("call engine.soundManager.player load music/theme.wav");
        Engine.run("call engine.soundManager.player play");
        assertEquals("STARTED, music/theme.wav at 0 ms, volume 0.5, looping", Start.player());
        // Unmuted, fadeOutAndStop does not stop at once, so the test waits until the player
        // reports STOPPED, by which time the volume has come down to 0.0.
        Engine.run("call engine.soundManager.player fadeOutAndStop");
        idleUntil(() -> Start.player().startsWith("STOPPED"));
        assertEquals("STOPPED, music/theme.wav at 0 ms, volume 0.0, looping", Start.player());
        Engine.run("call engine.soundManager.player load music/none.wav");
        // An asset that does not exist makes load return false.
        assertTrue(results().contains("engine.soundManager.player.load(music/none.wav) -> false"));
    }

    @Test
    public void keyboardHeightIsTheScreenLessTheWindowAbove200dp() throws Exception {
        // Robolectric's default density makes 200 dp equal 200 px here, so the keyboard height
        // counts only when the real display is more than 200 px taller than the window.
        GarbevelMainActivity activity = launch(null);
        int window = activity.getResources().getDisplayMetrics().heightPixels;
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(window + 150);
        // 150 px of difference is under the threshold and counts as no keyboard.
        assertEquals(0, activity.getKeyboardHeight());
        shadowOf(activity.getWindowManager().getDefaultDisplay()).setRealHeight(window + 250);
        // 250 px of difference is above the threshold and is reported in full.
        assertEquals(250, activity.getKeyboardHeight());
    }

    @Test
    public void closeApplicationGoesHomeAndMarksTheShutdownForOnStop() throws Exception {
        GarbevelMainActivity activity = launch(null, "call activity closeApplication");
        ranAll();

        // The first started intent is the home screen's main intent.
        Intent home = Start.started(activity).get(0);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The flag is what onStop reads to shut the app down.
        assertTrue(activity.mWantClose);
        // onStop would now end the process (System.exit), which the test leaves out.
        activity.mWantClose = false;
    }

    @Test
    public void shownNotificationsAreClearedOnResumeAndOnTheEnginesCall() throws Exception {
        launch(null);
        // Notifications posted straight to the manager are cleared by the activity's resume, and
        // again by the engine's clearDisplayedNotifications call.
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification notification = new Notification();
        notifications.notify(1, notification);
        game.pause().resume();
        assertEquals(0, shadowOf(notifications).size());
        notifications.notify(2, notification);
        Engine.run("call activity clearDisplayedNotifications");
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void identifiersAnswerTheEngine() throws Exception {
        // getIdfa gives null, and getPseudoId still answers the placeholder "initing..." twice,
        // even after a 500 ms sleep.
        GarbevelMainActivity activity = launch(null, "sleep 500", "call activity getIdfa", "call activity getPseudoId",
                "call activity getPseudoId", "call activity getFingerprint");
        ranAll();

        assertEquals(Arrays.asList("activity.getIdfa() -> null", "activity.getPseudoId() -> \"initing...\"",
                "activity.getPseudoId() -> \"initing...\"", "activity.getFingerprint() -> \"" + activity.getFingerprint() + "\""),
                results());
        // The fingerprint is 64 characters long and the same on each call, since the value printed
        // during the run matches a later call.
        assertEquals(64, activity.getFingerprint().length());
    }

    @Test
    public void aSecondLaunchBelowTheRunningTaskFinishesWithoutStartingTheEngine() {
        Application app = RuntimeEnvironment.getApplication();
        // Built by hand instead of through launch, so that isTaskRoot can be set to false before
        // create.
        game = Robolectric.buildActivity(GarbevelMainActivity.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(game.get()).setIsTaskRoot(false);
        game.create();
        // An activity that is not the task root finishes during onCreate, and the engine's
        // UI-thread init is never recorded.
        assertTrue(game.get().isFinishing());
        assertFalse(Engine.nativeCalls.contains("NSEngine.initUiThread()"));
        // Destroyed here, so close() leaves it alone.
        game.destroy();
    }
}
