/*
 * Receives the broadcast fired by an alarm that nsLocalNotifications scheduled and rebuilds the
 * DelayedNotification from the marshalled bytes in its extras. When the app is in front it hands
 * the notification to native code. Otherwise it posts a system notification, and tapping it
 * relaunches the app with the identifier, id and data as extras. The static NotificationsManager
 * is shared with the scheduling code; it is created on channel setup or lazily here, and each
 * delivered identifier is removed from it. prepareBuilder sets icons, title and text, turning a
 * non-bitmap app icon into a bitmap.
 */
package com.garbevel.nslocalnotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;

import androidx.core.app.NotificationCompat;

public class LocalNotifBcastReceiver extends BroadcastReceiver {
	
	private static final String TAG = "LocalNotifBcastReceiver";
	/**
	 * Shared across the package through getIdManager. It is null until CreateNotificationChannel
	 * or onReceive creates it, so callers of getIdManager need one of those to have run.
	 */
	private static NotificationsManager idManager = null;
	
	static NotificationsManager getIdManager() { return idManager; }
	
	public native void OnNotificationInForegroundCallback(String identifier, String notification, String title, String details);
	
	public static final String Notification_Channel_Id = "Notifications";
	public static final String NOTIFICATION_OBJECT = "NSLocalNotification";
	public static final String NOTIFICATION_ID_KEY = "NSLocalNotificationId";
	public static final String NOTIFICATION_ID_HASH_KEY = "NSLocalNotificationIdHash";
	public static final String NOTIFICATION_DATA_KEY = "NSLocalNotificationData";

	/**
	 * Each call replaces idManager with a new instance reloaded from saved preferences, even when
	 * the channel already exists.
	 */
	public static void CreateNotificationChannel(Context context)
	{
		idManager = new NotificationsManager(context);
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager service = context.getSystemService(NotificationManager.class);
			if (service != null) {
				// A channel that already exists is left untouched, so its strings are read only on
				// first creation.
				if (service.getNotificationChannel(Notification_Channel_Id) != null)
					return;

				CharSequence name = context.getResources().getString(R.string.notification_channel_name);
				String description = context.getResources().getString(R.string.notification_channel_description);
				int importance = NotificationManager.IMPORTANCE_DEFAULT;
				NotificationChannel channel = new NotificationChannel(Notification_Channel_Id, name, importance);
				channel.setDescription(description);
				service.createNotificationChannel(channel);
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)  {

		// A fired alarm can start a fresh process where the static field was never set, so the
		// manager is rebuilt from preferences here.
		if (idManager == null) {
			idManager = new NotificationsManager(context);
		}
		
		Log.v(TAG, "onReceive");

		Bundle extras = intent.getExtras();
		if (extras == null)
		{
			Log.e(TAG, "Missing intent extras");
			return;
		}
		
		byte[] parcelData = extras.getByteArray(NOTIFICATION_OBJECT);
		if (parcelData == null)
		{
			Log.e(TAG, "Unexpected missing 'NOTIFICATION_OBJECT'");
			return;
		}
		
		Parcel parcel = Parcel.obtain();
		// unmarshall leaves the read position at the end of the data, so it must be reset to 0
		// before the CREATOR reads fields.
		parcel.unmarshall(parcelData, 0, parcelData.length);
		parcel.setDataPosition(0);
		DelayedNotification notif = DelayedNotification.CREATOR.createFromParcel(parcel);
		if (notif == null)
		{
			Log.e(TAG, "Unexpected missing notification object in parcel");
			return;
		}

		parcel.recycle();

		// While the game is in front, no system notification is shown. Native code gets the
		// identifier and data, with the notification and title arguments passed as null.
		// UnsatisfiedLinkError is caught for when the native method is not bound.
		if (nsLocalNotifications.isAppRunning())
		{
			Log.v(TAG, "is visible");
			try {
				OnNotificationInForegroundCallback(notif.identifier(), null,null, notif.data());
			} catch (UnsatisfiedLinkError e) {
				Log.e(TAG, "Failed to call OnNotificationInForegroundCallback");
			}
		}
		else
		{
			Log.v(TAG, "is invisible");
			Notification notification = build_notification(context, notif);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (notificationManager != null) {
				// On API 26+ a notification posted to a missing channel is not shown, so the
				// channel is ensured right before notify; this call also reloads idManager.
				CreateNotificationChannel(context);
                // Using idHash as the notification id means a later delivery for the same
                // identifier replaces the shown notification instead of adding another.
                notificationManager.notify(notif.idHash(), notification);
            }
		}
		
		// Runs on both paths, so a delivered identifier no longer counts as scheduled, and a later
		// schedule call gets a fresh id from add.
		getIdManager().remove(context, notif.identifier());
	}	
	
	private Notification build_notification(Context context, DelayedNotification notif)
	{
		NotificationCompat.Builder builder = prepareBuilder(context, notif.title(), notif.message(), notif.data());

		// These launch-intent extras are read back by nsLocalNotifications.onNewIntent when the
		// user taps the notification.
		Intent notificationIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		notificationIntent.putExtra(NOTIFICATION_ID_KEY, notif.identifier());
		notificationIntent.putExtra(NOTIFICATION_ID_HASH_KEY, notif.idHash());
		if (notif.data() != null)
			notificationIntent.putExtra(NOTIFICATION_DATA_KEY, notif.data());

		int immutableFlag = 0;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			immutableFlag = PendingIntent.FLAG_IMMUTABLE;
		// Using idHash as the request code keeps one PendingIntent per notification, and
		// FLAG_UPDATE_CURRENT swaps in new extras if one already exists. API 31+ requires a
		// mutability flag, hence FLAG_IMMUTABLE there.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notif.idHash(), notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | immutableFlag);
		builder.setContentIntent(pendingIntent);
		
		// Shows the scheduled fire time rather than the moment of posting.
		builder.setWhen(notif.utcmillis());
		
		return builder.build();
	}
	
	/**
	 * Icon lookups fail softly: a missing icon is logged and left unset instead of stopping the
	 * build.
	 */
	private static NotificationCompat.Builder prepareBuilder(Context context, String title, String message, String data)
	{
		String packageName = context.getPackageName();
		PackageManager pm = context.getPackageManager();
		
		// get small icon resource id
		int smallIcon = context.getResources().getIdentifier("ic_stat_notification", "drawable", packageName);
		
		// get large icon resource id
		int largeIcon = 0;
		// The large icon is the application's own icon; any lookup error leaves it 0.
		try
		{
			largeIcon = pm.getApplicationInfo(packageName, 0).icon;
		}
		catch (Exception e) { }
		
		if (smallIcon == 0)
			Log.e(TAG, "Failed to get small icon resource id");
		if (largeIcon == 0)
			Log.e(TAG, "Failed to get large icon resource id");
		
		NotificationCompat.Builder builder =  new NotificationCompat.Builder(context, Notification_Channel_Id)
			.setAutoCancel(true)
			.setDefaults(Notification.DEFAULT_ALL);
		
		if (smallIcon != 0)
			builder.setSmallIcon(smallIcon);
			
		if (largeIcon != 0)
		{
			Drawable drawable = context.getResources().getDrawable(largeIcon);
			Bitmap largeIconBitmap = null;

			if (drawable != null)
			{
				if (drawable instanceof BitmapDrawable)
				{
					// Shortcut for bitmap drawables
					BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
					if (bitmapDrawable.getBitmap() != null)
					{
						largeIconBitmap = bitmapDrawable.getBitmap();
					}
				}
				else
				{
					// Attempt to create a bitmap from non-bitmap drawable
					if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
					{
						// Single color bitmap will be created of 1x1 pixel
						largeIconBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);

					}
					else
					{
						largeIconBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
					}

					// Default drawable bounds are empty, so without setBounds nothing would be
					// drawn into the bitmap.
					Canvas canvas = new Canvas(largeIconBitmap);
					drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
					drawable.draw(canvas);
				}
				builder.setLargeIcon(largeIconBitmap);
			}
		}
		
		if ( title != null ) builder.setContentTitle(title);
		if ( message != null )
		{
			builder.setContentText(message);
			
			// The expanded view shows data when present and otherwise repeats the message; with a
			// null message, neither text nor style is set.
			NotificationCompat.BigTextStyle bigTextstyle = new NotificationCompat.BigTextStyle().bigText(data != null ? data : message);
			builder.setStyle(bigTextstyle);
		}
		
		return builder;
	}
}
