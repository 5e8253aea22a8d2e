/*
 * Runs on the AsyncTask executor with one Context; marker creation, the load and marker deletion
 * happen in that order on one thread.
 */
package com.galvozo.ardennes_offensive;

import android.content.Context;
import android.os.AsyncTask;

import java.io.IOException;

/**
 * Loads the saved state to resume the ongoing game. loadgameinprogress.txt marks the load while
 * it runs, so a load that breaks off leaves it behind and Main warns at the next start.
 */
public class ResumeLoadTask extends AsyncTask<Context, Void, Void> {

	@Override
	protected Void doInBackground(Context... contexts)
	{
		Context context = contexts[0];
		try
		{
			// A failed create is ignored and the load still runs.
			context.openFileOutput("loadgameinprogress.txt", Context.MODE_PRIVATE).close();
		} catch (IOException e)
		{
		}
		BattleState.savedState = BattleState.stateStore.load(context);
		// A NumberFormatException escaping load skips this delete.
		context.deleteFile("loadgameinprogress.txt");
		return null;
	}
}
