/*
 * Engine-side entry point for local notifications. schedule stores a DelayedNotification as
 * marshalled bytes in a broadcast intent and sets an RTC wake-up alarm for
 * LocalNotifBcastReceiver. unschedule rebuilds the same PendingIntent to cancel that alarm, and
 * onNewIntent reports a notification tap to native code. isRunning is set on init and resume and
 * cleared on pause, and the receiver reads it to choose between a native callback and a system
 * notification. schedule and unschedule rely on the NotificationsManager that init creates through
 * CreateNotificationChannel, so init must run first.
 */
package com.garbevel.nslocalnotifications;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.util.Log;

import com.garbevel.nsengine.ActivitySlave;

import java.util.HashMap;

public class nsLocalNotifications extends ActivitySlave
{
	private static final String TAG = "nsLocalNotifications";
	private static boolean isRunning = false;
	
	public native void OnLaunchedWithNotificationCallback(String identifier, String notification, String title, String details);
	
	public static boolean isAppRunning() { return isRunning; }
	
	public void init()
	{
		isRunning = true;

		Log.v(TAG, "init");

		Activity activity = getActivity();
		LocalNotifBcastReceiver.CreateNotificationChannel(activity);
		
		// The intent that started the activity is checked too, so a cold start from a tapped
		// notification still reaches the native callback.
		Intent i = activity.getIntent();
		if (i != null)
		{
			Log.v(TAG, "initial intent found");
			onNewIntent(i);
		}
	}
	
	@Override
	protected void onPause()
	{
		isRunning = false;
	}
	
	@Override
	protected void onResume()
	{
		isRunning = true;
	}
	
	public void schedule(String identifier, String title, byte[] message, String data, int timeout)
	{
		// The bytes are decoded with the platform default charset.
		String message_string = new String(message);
		Activity activity = getActivity();
		
		// timeout is in seconds, and the long cast keeps large values from overflowing int:
		// 3,000,000 s times 1000 exceeds int range.
		long timeoutInMili = System.currentTimeMillis() + (long)timeout * 1000;
		
		// Reusing a known identifier's id gives the same request code, so scheduling again
		// replaces the earlier alarm instead of adding one.
		int idHash = LocalNotifBcastReceiver.getIdManager().find(identifier);
		if (idHash == -1) {
			idHash = LocalNotifBcastReceiver.getIdManager().add(activity, identifier);
		}

		// we need intent to be unique per notification, so use identifier in data
		Intent notificationIntent = new Intent(activity, LocalNotifBcastReceiver.class);
		Uri.Builder builder = new Uri.Builder();
		builder.appendPath(identifier);
		notificationIntent.setData(builder.build());
		
		Parcel parcel = Parcel.obtain();
		DelayedNotification notification = new DelayedNotification(title, message_string, identifier, idHash, timeoutInMili, data);
		notification.writeToParcel(parcel, 0);
		// Stored as raw bytes, which the receiver rebuilds with DelayedNotification.CREATOR, so
		// the parcel's field order must match what the CREATOR reads.
		byte[] notif_bytes = parcel.marshall();
		parcel.recycle();
		
		notificationIntent.putExtra(LocalNotifBcastReceiver.NOTIFICATION_OBJECT, notif_bytes);

		PendingIntent contentIntent;
		try
		{
			int flags = PendingIntent.FLAG_UPDATE_CURRENT;
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
				flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

			contentIntent = PendingIntent.getBroadcast(activity, idHash, notificationIntent, flags);
		}
		catch (RuntimeException e)
		{
			// If the PendingIntent can't be made, no alarm is set, but the identifier stays
			// registered with its id.
			return;
		}
		
		Log.i(TAG, String.format("Scheduling notifiaction %s %d[%x,%x]", identifier, idHash,
				notificationIntent.hashCode(), contentIntent.hashCode()));

		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);

		try
		{
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				// From API 19 the system may batch alarms set this way, so delivery time is
				// approximate.
				alarmManager.set(AlarmManager.RTC_WAKEUP, timeoutInMili, contentIntent);
			} else {
				alarmManager.set(AlarmManager.RTC_WAKEUP, timeoutInMili, contentIntent);
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, "Failed to call AlarmManager.set or AlarmManager.setExact");
		}
	}
	
	public void unschedule(String identifier)
	{
		Activity activity = getActivity();
		
		int idHash = LocalNotifBcastReceiver.getIdManager().find(identifier);
		Log.i(TAG, "Uncheduling notifiaction " + identifier + " " + idHash);
		
		if (idHash == -1) return;
		
		// Component, data URI, request code and flags all match those in schedule, so getBroadcast
		// yields an equal PendingIntent and cancel finds the alarm. Only the alarm is cancelled; a
		// notification already posted stays.
		Intent notificationIntent = new Intent(activity, LocalNotifBcastReceiver.class);
		Uri.Builder builder = new Uri.Builder();
		builder.appendPath(identifier);
		notificationIntent.setData(builder.build());
		
		int flags = PendingIntent.FLAG_UPDATE_CURRENT;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
			flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

	    PendingIntent contentIntent = PendingIntent.getBroadcast(activity, idHash, notificationIntent, flags);
        Log.i(TAG, String.format("UnScheduling notifiaction %s %d[%x,%x]", identifier, idHash,
			notificationIntent.hashCode(), contentIntent.hashCode()));

	    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
	    if (alarmManager != null)
	    	alarmManager.cancel(contentIntent);

		LocalNotifBcastReceiver.getIdManager().remove(activity, identifier);
	}

	public void unscheduleAll()
	{
		// Copying first matters because each unschedule call removes from the live map, which
		// would break iteration over it.
		HashMap<String,Integer> temp = (HashMap<String,Integer>) LocalNotifBcastReceiver.getIdManager().getAll().clone();
		for(String identifier : temp.keySet())
		{
			unschedule(identifier);
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		Log.v(TAG, "onNewIntent");
		// Both id extras come only from launch intents built by the receiver. Ordinary launches,
		// including the one init passes in, lack them and reach the error branch.
		if (intent.hasExtra(LocalNotifBcastReceiver.NOTIFICATION_ID_KEY) && intent.hasExtra(LocalNotifBcastReceiver.NOTIFICATION_ID_HASH_KEY))
		{
			String identifier = intent.getStringExtra(LocalNotifBcastReceiver.NOTIFICATION_ID_KEY);
			String data = (intent.hasExtra(LocalNotifBcastReceiver.NOTIFICATION_DATA_KEY)) ? intent.getStringExtra(LocalNotifBcastReceiver.NOTIFICATION_DATA_KEY) : null;
			try
			{
				OnLaunchedWithNotificationCallback(identifier, null, null, data);
			}
			catch (Exception e)
			{
				Log.e(TAG, "Failed to call OnLaunchedWithNotificationCallback");
			}
							
			LocalNotifBcastReceiver.getIdManager().remove(getActivity(), identifier);
		}
		else
		{
			Log.e(TAG, "Unexpected intent extras");
		}
	}
}
