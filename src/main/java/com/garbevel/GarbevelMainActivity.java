/*
 * Main game activity built on the engine's base activity. On creation it starts background lookups
 * of the advertising ID, a device fingerprint and a device ID, and each result lands in a field
 * when its callback fires. Until then the getters return empty strings. The Firebase app instance
 * ID is fetched lazily on the first getPseudoId call. closeApplication sets mWantClose and sends
 * the user home; the onStop that follows tells engine listeners to destroy, finishes the task and
 * ends the process. The activity also clears shown notifications on each resume and estimates
 * on-screen keyboard height from the visible window frame.
 */
package com.garbevel;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;

import com.fingerprintjs.android.fingerprint.Fingerprinter;
import com.fingerprintjs.android.fingerprint.FingerprinterFactory;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.garbevel.loader.event.SuspendResumeEvent;
import com.garbevel.nsengine.Loader;
import com.garbevel.nsengine.LoaderImpl;
import com.garbevel.nsengine.NSEActivity;
import com.safedk.android.utils.Logger;

import java.util.Objects;

public class GarbevelMainActivity extends NSEActivity {

	/**
	 * Set only by closeApplication; onStop checks it to tell a real exit apart from the activity
	 * simply going to the background.
	 */
	boolean mWantClose = false;
	String mIdfa = "";
    String mPseudoId = "";
	String mDeviceId = "";
    String mFingerprint = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The advertising ID lookup blocks, so it runs off the main thread, and onPostExecute
		// writes the result back on the main thread.
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... voids) {
				AdvertisingIdClient.Info advertisingId = null;
				try {
					advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
				} catch (GooglePlayServicesNotAvailableException e) {
					e.printStackTrace();
				} catch (GooglePlayServicesRepairableException e) {
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				// If the lookup above failed, advertisingId is still null, so getId throws and the
				// catch leaves idfa null; mIdfa then becomes null rather than staying empty.
				String idfa = null;
				try {
					idfa = advertisingId.getId();
				} catch (Exception e) {
					e.printStackTrace();
				}
				return idfa;
			}

			@Override
			protected void onPostExecute(String idfa) {
				mIdfa = idfa;
			}
		}.execute();

        // Both callbacks run asynchronously, and until they fire the fingerprint and device ID
        // getters return empty strings.
        Fingerprinter fingerprinter = FingerprinterFactory.create(getApplicationContext());
		fingerprinter.getFingerprint(Fingerprinter.Version.V_5, fingerprint -> {
			mFingerprint = fingerprint.toString();
			return null;
		});
        fingerprinter.getDeviceId(Fingerprinter.Version.V_5, result -> {
            mDeviceId = result.getDeviceId();
            return null;
        });
	}

	@Override
	public void onSystemUiVisibilityChange(int arg0) {

	}

	@Override
	protected String getLibrary() {
		return "CoTW";
	}

	@Override
	public void setOrientationBis(int withOrientation, int orientationMode, boolean immersiveMode, String title) {

	}
	public String getDeviceIdHash() {
		return mDeviceId;
	}

    public String getFingerprint() {
        return mFingerprint;
    }

    public String getIdfa() {
		return mIdfa;
	}

	public String getPseudoId() {
        // Empty means no request has been made yet. The placeholder marks one as in flight, so
        // repeated calls start no more. If the task fails, the placeholder stays and no retry
        // happens, since only the empty string triggers a request.
        if (Objects.equals(mPseudoId, "")) {
            mPseudoId = "initing...";
            FirebaseAnalytics.getInstance(getApplicationContext()).getAppInstanceId().addOnCompleteListener(
                    new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            if (task.isSuccessful()) {
                                mPseudoId = task.getResult();
                            }
                        }
            });
        }
		return mPseudoId;
	}

    /**
     * Sending the home intent moves the app to the background, which leads to onStop, where
     * mWantClose triggers the actual shutdown.
     */
    public void closeApplication() {
        mWantClose = true;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        safedk_NevosoftMainActivity_startActivity_36a360da4c9ccaf5eb6ef57dd94eeece(this,intent);
    }

    public void clearDisplayedNotifications() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        // Clearing before the engine's resume handling removes any unopened notifications once the
        // game is in front.
        clearDisplayedNotifications();
        super.onResume();
    }

	@Override
	protected void onStop() {
		super.onStop();
		if (mWantClose) {
			// Listeners must receive DESTROY before they are cleared, or the event would reach no
			// one.
			LoaderImpl nsLoaderImpl = (LoaderImpl) Loader.get();
			nsLoaderImpl.notifyListeners(new SuspendResumeEvent(SuspendResumeEvent.EventType.DESTROY, null));
			nsLoaderImpl.clearActivityListeners();

			// finishAndRemoveTask also drops the task from recents and exists only from API 21;
			// older versions just finish.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
				finishAndRemoveTask();
			} else {
				finish();
			}
			// Ends the process outright, so nothing later in the lifecycle runs.
			System.exit(0);
		}
	}

	/**
	 * The gap between the real screen height and the visible frame bottom counts as keyboard only
	 * when it exceeds 200 dp, so a smaller gap such as a navigation bar reports 0. Example at
	 * density 2: real height 2400 and visible bottom 1400 give a gap of 1000, which is over 400
	 * px, so the result is 1000; a gap of 126 gives 0.
	 */
	public int getKeyboardHeight() {
		int result = 0;
		final Context context = this.getActivity().getApplicationContext();

		Rect visibleFrame = new Rect();
		getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
		int usableHeight = visibleFrame.bottom;
		int realHeight = getRealScreenSize(context).y;
		int navBarHeight = realHeight - usableHeight;
		if (navBarHeight > dpToPx(context, 200)) {
			result = navBarHeight;
		}
		return result;
	}

	/**
	 * getRealSize includes system decorations, unlike the visible frame, which is what makes the
	 * difference above measurable.
	 */
	protected static Point getRealScreenSize(Context context) {
		Point size = new Point();
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		display.getRealSize(size);

		return size;
	}

	protected static int dpToPx(Context context, int dp) {
		// Uses the logical density scale: with density 2, 200 dp gives 200 * 2 = 400 px.
		return Math.round(dp * context.getResources().getDisplayMetrics().density);
	}

	/**
	 * Logs a debug line, then starts the activity unless the intent is null.
	 */
	public static void safedk_NevosoftMainActivity_startActivity_36a360da4c9ccaf5eb6ef57dd94eeece(GarbevelMainActivity garbevelMainActivity, Intent intent) {
		Logger.d("SafeDK-Special|SafeDK: Call> Lcom/garbevel/GarbevelMainActivity;->startActivity(Landroid/content/Intent;)V");
		if(intent == null)
			return;
		garbevelMainActivity.startActivity(intent);
	}
}
