package org.libsdl.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

/**
 * Stand-in for SDL's Java layer (org.libsdl.app, shipped as source with SDL and not served), in the form of
 * the fork that the game uses: only the members that the game calls. It loads the native libraries, starts
 * the SDL thread that runs the engine's main function on the first resume, and hands commands to a
 * replaceable command handler. The native methods are the engine's; see stubs/cotw.
 */
public class SDLActivity extends Activity implements View.OnSystemUiVisibilityChangeListener {
    protected static SDLActivity mSingleton;
    public static boolean mBrokenLibraries;
    public static Thread mSDLThread;

    /** The id of the button pressed in the message box that is shown. */
    protected final int[] messageboxSelection = new int[1];

    private SDLCommandHandler commandHandler = new SDLCommandHandler();

    public static native int nativeRunMain(String library, String function, Object arguments);

    public static native void nativeSendQuit();

    /** Loads lib{name}.so from the application's native library folder. */
    public static native void loadLibrary(String name);

    public static Context getContext() {
        return mSingleton;
    }

    protected String getMainSharedObject() {
        return getContext().getApplicationInfo().nativeLibraryDir + "/libmain.so";
    }

    protected String getMainFunction() {
        return "SDL_main";
    }

    protected String[] getLibraries() {
        return new String[]{"SDL2", "main"};
    }

    protected String[] getArguments() {
        return new String[0];
    }

    public void setCommandHandler(SDLCommandHandler handler) {
        commandHandler = handler;
    }

    /** Sends a command (arg1) with its data to the command handler on the UI thread. */
    public boolean sendCommand(int command, Object data) {
        Message msg = commandHandler.obtainMessage();
        msg.arg1 = command;
        msg.obj = data;
        return commandHandler.sendMessage(msg);
    }

    /** The plain Activity start-up, without SDL's own. */
    public void activityOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activityOnCreate(savedInstanceState);
        mSingleton = this;
        try {
            for (String library : getLibraries()) loadLibrary(library);
            mBrokenLibraries = false;
        } catch (UnsatisfiedLinkError e) {
            mBrokenLibraries = true;
            new AlertDialog.Builder(this)
                    .setTitle("SDL Error")
                    .setMessage("An error occurred while trying to start the application. " + e.getMessage())
                    .setPositiveButton("Exit", (dialog, id) -> finish())
                    .setCancelable(false)
                    .show();
            return;
        }
        View surface = new View(this);
        surface.setOnSystemUiVisibilityChangeListener(this);
        setContentView(surface);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!mBrokenLibraries && mSDLThread == null) {
            String library = getMainSharedObject(), function = getMainFunction();
            Object arguments = getArguments();
            mSDLThread = new Thread(() -> nativeRunMain(library, function, arguments), "SDLThread");
            mSDLThread.start();
        }
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
    }

    public void setOrientationBis(int w, int h, boolean resizable, String hint) {
    }

    /** Runs SDL's commands on the UI thread. */
    public static class SDLCommandHandler extends Handler {
        public SDLCommandHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
        }
    }
}
