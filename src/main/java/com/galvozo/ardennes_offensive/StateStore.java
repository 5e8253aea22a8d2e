/*
 * The file is in Properties format, one decimal int per public GameConfig field name. Both methods
 * synchronize on the instance, so a save and a load on BattleState.stateStore never interleave.
 */
package com.galvozo.ardennes_offensive;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

/**
 * Keeps every GameConfig value in the app-private file settings.txt, keyed by field name.
 */
public class StateStore {

	private static final String FILE_NAME = "settings.txt";

	/**
	 * Reads the stored values into GameConfig and returns them; a value not stored keeps its
	 * current one.
	 */
	public synchronized Properties load(Context context)
	{
		Properties state = new Properties();
		// On the first run the file is missing; that IOException leaves an empty result and
		// GameConfig unchanged.
		try (FileInputStream iFile = context.openFileInput(FILE_NAME))
		{
			state.load(iFile);
			for (Field field : GameConfig.class.getFields())
			{
				String value = state.getProperty(field.getName());
				// A non-numeric value makes parseInt throw NumberFormatException, which is not
				// caught, so fields not yet reached keep their values and the caller gets the
				// exception.
				if (value != null) field.setInt(null, Integer.parseInt(value));
			}
		} catch (IOException | IllegalAccessException e)
		{
		}
		return state;
	}

	/**
	 * Writes every GameConfig value into the state and the file.
	 */
	public synchronized void save(Context context, Properties state)
	{
		try (FileOutputStream oFile = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE))
		{
			for (Field field : GameConfig.class.getFields())
				state.setProperty(field.getName(), String.valueOf(field.getInt(null)));
			state.store(oFile, null);
		} catch (IOException | IllegalAccessException e)
		{
		}
	}
}
