/*
 * Renders BattleState's start coordinates and battle data as one text, read only in onCreate, so
 * values changed later show only when the screen is created again.
 */
package com.galvozo.ardennes_offensive;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvozo.ardennes_offensive_demo.R;

/**
 * Stand-in for the battle screen. The real one is a whole game engine and is not part of this
 * project; this screen only shows the battle start that Main read into BattleState.
 */
public class Game extends Activity {

	@Override
	public void onCreate(Bundle b)
	{
		// Window features must be requested before the content is set, hence this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(b);
		setContentView(R.layout.game);
		((TextView) findViewById(R.id.game_battle)).setText("Battle start: " + BattleState.startX + ", "
				+ BattleState.startY + "\n" + BattleState.battleData);
	}
}
