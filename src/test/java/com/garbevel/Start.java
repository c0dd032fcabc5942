package com.garbevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.Deque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.yandex.pay.backend.PaymentBackend;

import cotw.Engine;

/**
 * The game's start under Robolectric, its host here (run by ./start, not by the test suite): the
 * application that the manifest names, its launcher activity, and the engine stand-in running the calls
 * file given as -Dcotw.calls. It prints the log, the engine's calls and what the app hands to the system,
 * then closes the app. The lines of the calls file that are no engine call are a person's actions here:
 * <pre>
 *   idle MS                  let MS milliseconds of device time pass
 *   home                     leave the game for the home screen (its activity is paused and stopped)
 *   notifications            list the notifications in the status bar and what a tap on each starts
 *   tap ID                   tap notification ID: its intent goes to the game (onNewIntent), which comes to the front
 *   pause, resume            the app goes to the background and comes back
 *   network TYPE             the device's network becomes TYPE (wifi, mobile, ethernet, ... or off)
 *   install PACKAGE [SCHEME] an app is installed, with a launcher activity that also opens SCHEME: links
 *   type TEXT                types TEXT into the text field of the dialog that shows
 *   press BUTTON             presses the button labelled BUTTON in the dialog that shows
 *   cancel                   cancels the dialog that shows (the back key)
 *   intents                  lists the intents that the app has started since the last listing
 *   player                   shows the state of the engine's music player
 *   back                     leave the screen that the game started for a result (a login, a dialog):
 *                            the game gets "cancelled" and resumes; on an activity that open ran, press
 *                            its back key (one that finishes hands its result back)
 *   launched                 list what the activity on top started for a result (the top one last opened)
 *   open                     run that activity; one that finishes hands its result back to the one that
 *                            started it
 *   screen                   list the texts and named views on the screen on top (its dialog, if one shows)
 *   click VIEW               tap the view on the screen on top whose id is named VIEW, or whose text is VIEW
 *   fill VIEW TEXT           type TEXT into the text field named VIEW (or the one inside the view so named)
 * </pre>
 * A dialog that the engine opens blocks the engine until it closes, so type, press and cancel are
 * written before the engine's call: they wait for the next dialog that shows. Each dialog that shows is
 * printed. Robolectric's MediaPlayer plays nothing: each source is taken to last a second, the length of
 * the game's music.
 * <p>
 * At the end it draws the screen that it stops on (the top activity's window, with Robolectric's native
 * graphics) to a PNG, target/start.png or the file given as -Dcotw.shot, and prints where.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private final BlockingQueue<Runnable> actions = new LinkedBlockingQueue<>();
    private final Queue<String[]> dialogActions = new ArrayDeque<>();
    private final Set<Dialog> shown = Collections.newSetFromMap(new IdentityHashMap<>());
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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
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
        // The payment SDK's backends: the stand-in on loopback, where the setting ypay.backend.url points the SDK.
        PaymentBackend backend = new PaymentBackend().start();
        System.setProperty("ypay.backend.url", backend.getUrl());
        System.out.println("app: payment backend stand-in at " + backend.getUrl());
        internet();
        game = Robolectric.buildActivity(type, launch).setup();
        System.out.println("app: " + type.getName() + " launched");
        running.push(game);
        long end = System.currentTimeMillis() + Long.getLong("cotw.timeout", 60_000);
        while (!Engine.callsDone && System.currentTimeMillis() < end) {
            Runnable action = actions.poll(5, TimeUnit.MILLISECONDS);
            if (action != null) action.run();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                if (shown.add(dialog)) System.out.println("dialog:" + describe(dialog.getWindow().getDecorView()));
                if (!dialogActions.isEmpty()) actOn(dialog, dialogActions.remove());
            }
        }
        File shot = new File(System.getProperty("cotw.shot", "target/start.png")).getAbsoluteFile();
        screenshot(running.peek().get(), shot);
        System.out.println("app: screenshot of " + running.peek().get().getClass().getName() + " in " + shot);
        if (game.get() instanceof GarbevelMainActivity && ((GarbevelMainActivity) game.get()).mWantClose) {
            System.out.println("app: closing: onStop ends the process with System.exit(0), which the host leaves out");
            return;
        }
        game.pause().stop().destroy();
        backend.stop();
        System.out.println("app: closed");
    }

    /**
     * What Android does when it installs and starts the app: it grants the permissions that the manifest asks
     * for (all granted at install, none asked for at run time) and creates the content providers that it names.
     */
    static void install(Application app) throws Exception {
        PackageManager packages = app.getPackageManager();
        shadowOf(app).grantPermissions(packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        ProviderInfo[] providers = packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
        // FileProvider serves without an instance, and an instance would keep this app's folders in its static
        // cache for the apps of later tests in the same JVM.
        for (ProviderInfo provider : providers != null ? providers : new ProviderInfo[0])
            if (!provider.name.equals(FileProvider.class.getName()))
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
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
            case "pause":
                game.pause();
                break;
            case "resume":
                game.resume();
                break;
            case "network":
                network(words[1]);
                break;
            case "install":
                install(words[1], words.length > 2 ? words[2] : null);
                break;
            case "type":
            case "press":
            case "cancel":
                dialogActions.add(words);
                break;
            case "intents":
                for (Intent intent : started(game.get())) System.out.println("intent: " + describe(intent));
                break;
            case "player":
                System.out.println("player: " + player());
                break;
            case "back": {
                if (running.size() > 1) {
                    running.peek().get().onBackPressed();
                    finished();
                    break;
                }
                ShadowActivity.IntentForResult started = shadowOf(game.get()).getNextStartedActivityForResult();
                System.out.println("host: back from " + started.intent.getComponent().getClassName());
                game.pause();
                shadowOf(game.get()).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
                game.resume();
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
            case "screen":
                System.out.println("screen: " + fragments(running.peek().get()) + describeNamed(screen()));
                break;
            case "click": {
                View view = findView(screen(), words[1], View.class);
                if (view == null) System.out.println("host: no view " + words[1]);
                else view.performClick();
                finished();
                break;
            }
            case "fill": {
                EditText field = findView(screen(), words[1], EditText.class);
                if (field == null) System.out.println("host: no text field " + words[1]);
                else field.setText(words[2]);
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
            case "submit":
                submit(find(screen(), WebView.class));
                break;
            default:
                System.out.println("host: unknown action " + words[0]);
        }
    }

    /** The person presses the button of the page that [page] shows: its form is posted to the form's action. */
    private static void submit(WebView page) {
        String url = page == null ? null : shadowOf(page).getLastLoadedUrl();
        if (url == null) {
            System.out.println("host: no page");
            return;
        }
        try (InputStream in = new URL(url).openStream()) {
            Matcher form = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            if (!form.find()) {
                System.out.println("host: no form on " + url);
                return;
            }
            HttpURLConnection post = (HttpURLConnection) new URL(form.group(1)).openConnection();
            post.setRequestMethod("POST");
            System.out.println("host: submitted " + form.group(1) + " -> " + post.getResponseCode());
            post.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the activity's window as it shows into a PNG file. */
    static void screenshot(Activity activity, File file) throws IOException {
        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The fragments that show on the activity, each with those that it holds: [Outer [Inner]]. */
    static String fragments(Activity activity) {
        return activity instanceof FragmentActivity ? fragments(((FragmentActivity) activity).getSupportFragmentManager()) : "[]";
    }

    private static String fragments(FragmentManager manager) {
        StringBuilder out = new StringBuilder("[");
        for (Fragment fragment : manager.getFragments())
            if (fragment.isVisible())
                out.append(out.length() > 1 ? " " : "").append(fragment.getClass().getSimpleName())
                        .append(fragment.getChildFragmentManager().getFragments().isEmpty() ? "" : " " + fragments(fragment.getChildFragmentManager()));
        return out.append("]").toString();
    }

    /** The window that the person sees: the dialog that shows, else the activity on top. */
    private View screen() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
        return running.peek().get().getWindow().getDecorView();
    }

    /** The shown view of [type] whose id is named [name] or whose text is [name], or the first of [type] in such a view. */
    static <T extends View> T findView(View view, String name, Class<T> type) {
        if (!view.isShown()) return null;
        boolean named = name.equals(idName(view)) || view instanceof TextView && name.equals(((TextView) view).getText().toString());
        if (named) {
            T inside = find(view, type);
            if (inside != null) return inside;
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = findView(((ViewGroup) view).getChildAt(i), name, type);
                if (found != null) return found;
            }
        return null;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) return null;
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The texts on a screen as describe gives them, each clickable view's id name before it: #name. */
    static String describeNamed(View view) {
        if (!view.isShown()) return "";
        StringBuilder out = new StringBuilder();
        String name = idName(view);
        if (name != null && (view.isClickable() || view instanceof EditText)) out.append(" #").append(name);
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            String text = ((TextView) view).getText().toString();
            out.append(view instanceof EditText ? " [" + text + "]" : view instanceof Button ? " (" + text + ")" : " \"" + text + "\"");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(describeNamed(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The device's network has the internet, as a device's network has. */
    static void internet() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /** The device's network becomes TYPE (a ConnectivityManager.TYPE_ name) or "off"; callbacks hear it. */
    static void network(String type) {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo info = null;
        if (!type.equals("off")) {
            try {
                int value = ConnectivityManager.class.getField("TYPE_" + type.toUpperCase()).getInt(null);
                info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, value, 0, true, NetworkInfo.State.CONNECTED);
            } catch (ReflectiveOperationException e) {
                System.out.println("host: no network type " + type);
                return;
            }
        }
        shadowOf(connectivity).setActiveNetworkInfo(info);
        if (info != null) internet();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (info != null) callback.onAvailable(ShadowNetwork.newInstance(info.getType()));
            else callback.onLost(ShadowNetwork.newInstance(0));
        }
    }

    /** Installs PACKAGE with a launcher activity that also opens SCHEME: links, if given. */
    static void install(String name, String scheme) {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        packages.installPackage(info);
        ComponentName main = new ComponentName(name, name + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
        if (scheme != null) {
            IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
            links.addCategory(Intent.CATEGORY_DEFAULT);
            links.addDataScheme(scheme);
            packages.addIntentFilterForActivity(main, links);
        }
    }

    /** The intents that the app has started since the last call, first the oldest. */
    static List<Intent> started(Activity activity) {
        List<Intent> intents = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) intents.add(0, intent);
        return intents;
    }

    /** A person's action on the dialog that shows. */
    static void actOn(Dialog dialog, String[] words) {
        View root = dialog.getWindow().getDecorView();
        if (words[0].equals("cancel")) {
            dialog.cancel();
        } else if (words[0].equals("type")) {
            EditText field = find(root, EditText.class, null);
            if (field != null) field.setText(words[1]);
            else System.out.println("host: no text field in the dialog");
        } else {
            Button button = find(root, Button.class, words[1]);
            if (button != null) button.performClick();
            else System.out.println("host: no button " + words[1] + " in the dialog");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends TextView> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.isShown() && (text == null || text.equals(((TextView) view).getText().toString())))
            return type.cast(view);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        return null;
    }

    /** The texts of a dialog: "label", [text field], (button). */
    static String describe(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            String text = ((TextView) view).getText().toString();
            out.append(view instanceof EditText ? " [" + text + "]" : view instanceof Button ? " (" + text + ")" : " \"" + text + "\"");
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(describe(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** An intent with its extras, and the extras' intents. */
    static String describe(Intent intent) {
        StringBuilder out = new StringBuilder("{ " + intent.toShortString(false, true, false, false) + " }");
        Bundle extras = intent.getExtras();
        if (extras != null)
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                out.append("\n  ").append(key).append(" = ").append(value instanceof Intent ? describe((Intent) value) : value);
            }
        return out.toString();
    }

    /** The engine's music player: its MediaPlayer's state, asset, position, volume and looping. */
    static String player() {
        try {
            Object player = Engine.resolve("engine.soundManager.player");
            Field field = player.getClass().getDeclaredField("_player"), path = player.getClass().getDeclaredField("path");
            field.setAccessible(true);
            path.setAccessible(true);
            MediaPlayer media = (MediaPlayer) field.get(player);
            if (media == null) return "released, " + path.get(player);
            ShadowMediaPlayer shadow = shadowOf(media);
            return shadow.getState() + ", " + path.get(player) + " at " + shadow.getCurrentPositionRaw() + " ms, volume "
                    + shadow.getLeftVolume() + (media.isLooping() ? ", looping" : "");
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "none: " + e;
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
        finished();
    }

    /** Hands the result of each activity on top that has finished back to the one that started it. */
    private void finished() {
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
}
