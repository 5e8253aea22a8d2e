/*
 * Opens SettingsView2 under Robolectric, clicks its buttons and reads each label's text and colour
 * afterwards. AsyncTasks run inline, so loads started by Main or the screen finish before the next
 * line. setUp restores every static these tests change, since GameConfig and BattleState outlive
 * each activity.
 */
package com.galvozo.ardennes_offensive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import com.galvozo.ardennes_offensive_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SettingsView2Test {

	/**
	 * Opaque colours, compared with getCurrentTextColor as plain ARGB ints.
	 */
	private static final int WHITE = Color.argb(255, 255, 255, 255);
	private static final int GREY = Color.argb(255, 150, 150, 150);

	private final Context context = RuntimeEnvironment.getApplication();
	private SettingsView2 settings;

	@Before
	public void setUp()
	{
		// Each AsyncTask runs at once on the calling thread.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		BattleState.loadCount = 0;
		GameConfig.savedGameCount = 0;
		GameConfig.allVictoryVps = -123;
		GameConfig.firstAid = 1;
		GameConfig.difficultyLevel = 0;
		GameConfig.lessUnits = 1;
		GameConfig.minDialogTime = 600;
	}

	private void open()
	{
		settings = Robolectric.buildActivity(SettingsView2.class).setup().get();
	}

	/** Clicks the button the given number of times and checks its label and colour */
	private void assertClicks(int id, int times, String label, int colour)
	{
		Button button = settings.findViewById(id);
		for (int i = 0; i < times; i++)
			button.performClick();
		// The label doubles as the failure message, so a mismatch prints the actual text.
		assertTrue(button.getText().toString(), button.getText().toString().contains(label));
		assertEquals(colour, button.getCurrentTextColor());
	}

	@Test
	public void clickIsSavedAndSurvivesRestart()
	{
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		main.findViewById(R.id.main_logo).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Built from the intent the logo click started, as in the app.
		settings = Robolectric.buildActivity(SettingsView2.class, intent).setup().get();
		assertClicks(R.id.allvps, 0, "ALL VPs:  OFF", GREY);
		// One click turns it on and, as the restart below proves, stores it.
		assertClicks(R.id.allvps, 1, "ALL VPs:  ON", WHITE);

		// restart of the app: statics back to their defaults
		GameConfig.allVictoryVps = -123;
		BattleState.loadCount = 0;
		Robolectric.buildActivity(Main.class).setup();
		assertEquals(1, GameConfig.allVictoryVps);
		// Reset again, opening the screen alone also reloads ON, since loadCount is still 0.
		GameConfig.allVictoryVps = -123;
		open();
		assertClicks(R.id.allvps, 0, "ALL VPs:  ON", WHITE);
	}

	@Test
	public void storedSettingsAreNotReloadedAfterAChange() throws IOException
	{
		MainTest.write(context, "settings.txt", "minDialogTime=900\n");
		// A value of 1, as after a click in this run, blocks both Main's and the screen's loads,
		// so 600 stays.
		BattleState.loadCount = 1;
		Robolectric.buildActivity(Main.class).setup();
		open();
		assertClicks(R.id.anyviewmintime, 0, "600ms", WHITE);
		// Back at 0 the screen loads settings.txt itself and shows 900.
		BattleState.loadCount = 0;
		open();
		assertClicks(R.id.anyviewmintime, 0, "900ms", WHITE);
	}

	@Test
	public void offValueToggleTurnsAnyOtherValueOff()
	{
		// 0 is not the off-value, so it reads OFF in white; one click gives -123, and the next
		// gives ON.
		GameConfig.firstAid = 0;
		open();
		// only -123 is grey
		assertClicks(R.id.firstaid, 0, "First Aid:  OFF", WHITE);
		assertClicks(R.id.firstaid, 1, "First Aid:  OFF", GREY);
		assertEquals(-123, GameConfig.firstAid);
		assertClicks(R.id.firstaid, 1, "First Aid:  ON", WHITE);
	}

	@Test
	public void difficultyCyclesAndResetsOffGridLevel()
	{
		// 7 is off the cycle and shows NORMAL; clicks then run to HARD and ULTRA HARD, wrap to
		// ULTRA EASY, and reach NORMAL again, now grey.
		GameConfig.difficultyLevel = 7;
		open();
		assertClicks(R.id.difficulty_level, 0, "Level: NORMAL", WHITE);
		assertClicks(R.id.difficulty_level, 1, "Level: HARD", WHITE);
		assertClicks(R.id.difficulty_level, 2, "Level: ULTRA HARD", WHITE);
		assertClicks(R.id.difficulty_level, 1, "Level: ULTRA EASY", WHITE);
		assertClicks(R.id.difficulty_level, 3, "Level: NORMAL", GREY);
	}

	@Test
	public void lessUnitsAndMinimumTimeWrap()
	{
		open();
		// lessUnits starts at 1, shown as 100%; the counts show the wrap back to 100%, and the
		// minimum time stepping to 1400 before wrapping to 600.
		assertClicks(R.id.lessunits, 0, "Units: 100%", GREY);
		assertClicks(R.id.lessunits, 1, "Units: 50%", WHITE);
		assertClicks(R.id.lessunits, 3, "Units: 80%", WHITE);
		assertClicks(R.id.lessunits, 1, "Units: 100%", GREY);
		assertClicks(R.id.anyviewmintime, 8, "1400ms", WHITE);
		assertClicks(R.id.anyviewmintime, 1, "600ms", WHITE);
	}
}
