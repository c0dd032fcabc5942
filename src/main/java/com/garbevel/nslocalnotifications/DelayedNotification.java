/*
 * Carries an immutable notification through a Parcel. writeToParcel writes the six fields in a
 * fixed order, and CREATOR reads them back in that same order into the constructor.
 */
package com.garbevel.nslocalnotifications;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A scheduled notification as nsLocalNotifications.schedule packs it into the alarm's intent and
 * LocalNotifBcastReceiver reads it back: texts, identifier, its numeric ID and the time it falls due.
 */
public class DelayedNotification implements Parcelable
{
	private final String title;
	private final String message;
	private final String identifier;
	private final int idHash;
	private final long utcmillis;
	private final String data;
	
	public DelayedNotification(String title, String message, String identifier, int idHash, long utcmillis, String data)
	{
		this.title = title;
		this.message = message;
		this.identifier = identifier;
		this.idHash = idHash;
		this.utcmillis = utcmillis;
		this.data = data;
	}
	
	public String title() { return title; }
	public String message() { return message; }
	public String identifier() { return identifier; }
	public int idHash() { return idHash; }
	public long utcmillis() { return utcmillis; }
	public String data() { return data; }
	
	@Override
	public int describeContents() { return 0; }
	
	/**
	 * The write order is three strings, an int, a long, then a string. Changing it without
	 * changing createFromParcel to match scrambles the fields.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags)
	{
		out.writeString(title);
		out.writeString(message);
		out.writeString(identifier);
		out.writeInt(idHash);
		out.writeLong(utcmillis);
		out.writeString(data);
	}
	
	public static final Parcelable.Creator<DelayedNotification> CREATOR = new Parcelable.Creator<DelayedNotification>()
	{
		@Override
		public DelayedNotification createFromParcel(Parcel in)
		{
			// Java evaluates arguments left to right, so these reads follow writeToParcel's order:
			// title, message, identifier, idHash, utcmillis, data.
			return new DelayedNotification(in.readString(), in.readString(), in.readString(), in.readInt(), in.readLong(), in.readString());
		}
		
		@Override
		public DelayedNotification[] newArray(int size) { return new DelayedNotification[size]; }
	};
}
