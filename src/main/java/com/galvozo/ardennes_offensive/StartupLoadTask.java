/*
 * When allowed, it replaces BattleState.savedState with the freshly read Properties and writes the
 * stored values into GameConfig; otherwise it leaves both untouched.
 */
package com.galvozo.ardennes_offensive;

import android.content.Context;
import android.os.AsyncTask;

/**
 * Loads the stored settings in the background when Main starts, by the rule SettingsView2 uses:
 * only while no setting has been changed in this run (loadCount below 1).
 */
public class StartupLoadTask extends AsyncTask<Context, Void, Void> {

	@Override
	protected Void doInBackground(Context... contexts)
	{
		if (BattleState.loadCount < 1)
			BattleState.savedState = BattleState.stateStore.load(contexts[0]);
		return null;
	}
}
