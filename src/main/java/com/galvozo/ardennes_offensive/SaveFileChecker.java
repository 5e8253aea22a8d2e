/*
 * Looks in the directory that openFileOutput writes to, so it finds files made with
 * openFileOutput.
 */
package com.galvozo.ardennes_offensive;

import android.content.Context;

public class SaveFileChecker {

	/**
	 * Whether the app-private file of that name exists.
	 */
	public boolean fileExists(Context context, String name)
	{
		return context.getFileStreamPath(name).exists();
	}
}
