/*
 * Keeps a map from notification identifier to a small integer id, which serves as both the alarm
 * request code and the notification id. The map is mirrored into a private SharedPreferences file
 * with one int entry per identifier. Each change rewrites the whole file while holding the map's
 * lock, and loading on construction restores the counter past the highest saved id. If a saved
 * value is not an int, alarms listed under the older string-set key are cancelled and that key is
 * removed.
 */
package com.garbevel.nslocalnotifications;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NotificationsManager
{
	private static final String PREFERENCES_NAME = "nsLocalNotificationsPreferences";
	private static final String NOTIFICATIONSV1_SET_KEY = "nsLocalNotificationsNotifsSet";
	
	private HashMap<String, Integer> ids;
	/**
	 * Next id to hand out, kept one past the highest id loaded from preferences.
	 */
	private int count;
	
	NotificationsManager(Context context)
	{
		ids = new HashMap<String, Integer>();
		count = 0;
		
		loadFromProperties(context);
	}
	
	public int add(Context context, String identifier)
	{
		synchronized(ids)
		{
			// Returns -1 for an identifier already present and leaves its id unchanged, which is
			// why callers use find first.
			if (find(identifier) != -1)
				return -1;

			// Ids cycle within 0..50000: a count of 50000 gives id 50000, and the next call,
			// seeing 50001, restarts at 0.
			if (count > 50000) count = 0;

			ids.put(identifier, count++);
			
			updateProperties(context);
			// count was already incremented, so count - 1 is the id just stored.
			return count - 1;
		}
	}
	
	int find(String identifier)
	{
		synchronized(ids)
		{
			Integer id = ids.get(identifier);
			return (id == null) ? -1 : id;
		}
	}
	
	boolean remove(Context context, String identifier)
	{
		synchronized(ids)
		{
			Integer id = ids.remove(identifier);
			if (id != null)
			{
				updateProperties(context);
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Returns the live map without copying or locking, so callers that remove entries while
	 * iterating must copy it first, as unscheduleAll does.
	 */
	HashMap<String, Integer> getAll()
	{
		return ids;
	}
	
	void clear(Context context)
	{
		synchronized(ids)
		{
			ids.clear();
			clearSavedNotificationIds(context);
		}
	}
	
	private void updateProperties(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE); 
		
		SharedPreferences.Editor editor = prefs.edit();
		
		// Clearing and then rewriting every entry keeps the file an exact copy of the map, which
		// drops removed identifiers; commit writes synchronously.
		editor.clear();
		for (Map.Entry<String, Integer> entry : ids.entrySet())
		{
			editor.putInt(entry.getKey(), entry.getValue());
		}

		editor.commit();
	}
	
	private void loadFromProperties(Context context)
	{
		ids.clear();
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE); 
		
		count = 0;
		Map<String,?> keys = prefs.getAll();
		for (Map.Entry<String,?> entry : keys.entrySet())
		{
			Object value = entry.getValue();
			// A non-int value stops loading here: entries read so far stay in the map and the rest
			// are skipped.
			if (value instanceof Integer == false)
			{
				clearV1Notifications(context); // Clear v1 notifications
				Log.w("nsLocalNotifManager", "Failed to load nsLocalnotifications data");
				return;
			}
			Integer value_int = (Integer) value;
			ids.put(entry.getKey(), value_int);
			// Example: saved ids 3 and 7 leave count at 8.
			if (value_int >= count) count = value_int + 1;
		}
	}
	
	private void clearSavedNotificationIds(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
	}
	
	private void clearV1Notifications(Context context)
	{
		SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Set<String> notifications = prefs.getStringSet(NOTIFICATIONSV1_SET_KEY, null);
		if (notifications == null)
			return;
		
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		if (alarmManager != null)
		{
            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
			if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;

			for (String name : notifications)
            {
				// These alarms used the name's hashCode as request code with a plain receiver
				// intent, so an equal PendingIntent must be rebuilt for cancel to match it.
				int pendingIdHash = name.hashCode();
				Intent intent = new Intent(context, LocalNotifBcastReceiver.class);
				PendingIntent pendingIntent = PendingIntent.getBroadcast(context, pendingIdHash, intent, flags);
				alarmManager.cancel(pendingIntent);
			}
		}
		
		// Remove the notifications
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(NOTIFICATIONSV1_SET_KEY);
		editor.commit();
	}
}
