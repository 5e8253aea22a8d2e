/*
 * Builds Main under Robolectric, seeds its app-private files, and checks the views, the intents it
 * starts and the AsyncTasks it queues. Queued tasks are captured instead of run, so each test
 * picks when a load happens and in which order. GameConfig and BattleState are static and shared
 * by every Main built, so setUp resets the fields these tests read or change.
 */
package com.galvozo.ardennes_offensive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.galvozo.ardennes_offensive_demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/** AsyncTasks that Main executes, held here until a test runs them */
	private final List<Runnable> tasks = new ArrayList<>();
	private ActivityController<Main> controller;

	@Before
	public void setUp()
	{
		// overrideExecutor swaps the executor for tasks::add, so nothing runs in the background.
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		// A count of 0 keeps Main to its startup load alone; the other two undo changes made by
		// loads and clicks in earlier tests.
		GameConfig.savedGameCount = 0;
		GameConfig.minDialogTime = 600;
		BattleState.loadCount = 0;
	}

	/**
	 * Overwrites any existing file; it is package-private so SettingsView2Test seeds files the
	 * same way.
	 */
	static void write(Context context, String name, String text) throws IOException
	{
		try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE))
		{
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	private Main start()
	{
		// setup() drives create, start, resume and visible, so Main's start-up intents and tasks
		// exist on return; the controller is kept for focus events.
		controller = Robolectric.buildActivity(Main.class).setup();
		return controller.get();
	}

	private static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks the view and returns the one activity that the click started */
	private static Intent click(Activity activity, int id)
	{
		// Drops intents queued earlier, such as the demo notice, so only this click's intent is
		// read.
		shadowOf(activity).clearNextStartedActivities();
		activity.findViewById(id).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		// Fails if the click started more than one activity; a click that started none returns
		// null.
		assertNull(shadowOf(activity).getNextStartedActivity());
		return started;
	}

	private static void assertOpens(Class<?> screen, Intent intent)
	{
		assertEquals(screen.getName(), intent.getComponent().getClassName());
	}

	@Test
	public void firstStartShowsDefaultsAndDemoNotice()
	{
		Main main = start();
		assertTrue(text(main, R.id.main_headline).contains("ARDENNES OFFENSIVE"));
		// With no username.txt the label shows NoName plus digits and a tap hint.
		assertTrue(text(main, R.id.main_version).matches("v5\\.0\\.2\\.0    @NoName\\d+   \\(tap to change\\)"));
		assertTrue(text(main, R.id.main_con_series).startsWith("This campaign is part of"));
		// The demo notice, started during setup, carries extraTime "0", so it closes after
		// minDialogTime alone.
		Intent notice = shadowOf(main).getNextStartedActivity();
		assertOpens(Anyview.class, notice);
		assertTrue(notice.getStringExtra("iiString").startsWith("FREE TURN-LIMITED DEMO VERSION"));
		assertEquals("0", notice.getStringExtra("extraTime"));
		assertNull(shadowOf(main).getNextStartedActivity());
		// StartupLoadTask only, since no saved game is counted
		assertEquals(1, tasks.size());
	}

	@Test
	public void startReadsSavedFiles() throws IOException
	{
		write(context, "username.txt", "Hans\n");
		write(context, "TUC.txt", "19|");
		// An existing marker means a resume load broke off, so Main adds the WARNING message.
		write(context, "loadgameinprogress.txt", "");
		// Per the asserts below, this line yields startX 12, startY 0 from the empty field, and
		// battleData DATA.
		write(context, "battlexy.txt", "1010|12||DATA|\n");
		Main main = start();
		// A stored name replaces NoName and drops the tap hint.
		assertEquals("v5.0.2.0           @Hans", text(main, R.id.main_version));
		assertTrue(text(main, R.id.main_con_series).startsWith("Four latest games"));
		// the notice, opened last, is on top of the warning
		assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("iiString").startsWith("FREE TURN-LIMITED"));
		assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("iiString").startsWith("WARNING"));
		assertEquals(12, BattleState.startX);
		assertEquals(0, BattleState.startY);
		assertEquals("DATA", BattleState.battleData);
	}

	@Test
	public void emptyNameFileAndEmptyBattleFields() throws IOException
	{
		// A name file without a line falls back to a generated NoName, and the empty coordinate
		// fields read as 0.
		write(context, "username.txt", "");
		write(context, "battlexy.txt", "1010|||DATA|\n");
		Main main = start();
		assertTrue(text(main, R.id.main_version).matches("v5\\.0\\.2\\.0    @NoName\\d+   \\(tap to change\\)"));
		assertEquals(0, BattleState.startX);
		assertEquals(0, BattleState.startY);
		assertEquals("DATA", BattleState.battleData);
	}

	@Test
	public void battleFileOfLayout1009() throws IOException
	{
		// With 1009 first, Main takes startX from field 5, startY from field 7 and the data from
		// field 21 of the 22 fields that follow.
		StringBuilder line = new StringBuilder("1009|");
		for (int field = 1; field <= 22; field++)
			line.append(field == 5 ? "7" : field == 7 ? "8" : field == 21 ? "MAP" : "f" + field).append('|');
		write(context, "battlexy.txt", line + "\n");
		start();
		assertEquals(7, BattleState.startX);
		assertEquals(8, BattleState.startY);
		assertEquals("MAP", BattleState.battleData);
	}

	@Test
	public void loadTasksReadSettingsAndMarkTheResumeLoad() throws IOException
	{
		// The first start's task loads savedGameCount 1, so the second start queues two tasks.
		write(context, "settings.txt", "savedGameCount=1\nminDialogTime=900\n");
		start();
		tasks.get(0).run();
		assertEquals(900, GameConfig.minDialogTime);
		// A saved game is counted now, so the next start resumes it too; this load breaks off
		write(context, "settings.txt", "minDialogTime=broken\n");
		start();
		// One task comes from the first start and two from the second.
		assertEquals(3, tasks.size());
		try
		{
			// Index 2 is the resume load: it creates the marker, then parseInt throws on "broken",
			// so the marker stays.
			tasks.get(2).run();
		} catch (RuntimeException broken)
		{
		}
		Main main = start();
		// Skips the demo notice, which is read first.
		shadowOf(main).getNextStartedActivity();
		assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("iiString").startsWith("WARNING"));
		// The file is valid again, so the last queued task, this start's resume load, finishes and
		// deletes the marker.
		write(context, "settings.txt", "savedGameCount=1\nminDialogTime=1000\n");
		tasks.get(tasks.size() - 1).run();
		assertEquals(1000, GameConfig.minDialogTime);
		assertFalse(new SaveFileChecker().fileExists(main, "loadgameinprogress.txt"));
	}

	@Test
	public void changesButtonShowsChangeLog()
	{
		Intent log = click(start(), R.id.main_recentchanges);
		assertOpens(Anyview.class, log);
		assertTrue(log.getStringExtra("iiString").startsWith("CHANGE LOG"));
	}

	@Test
	public void playOpensGameAndResumesOnReturn() throws IOException
	{
		write(context, "username.txt", "Hans\n");
		Main main = start();
		// Set after start, so the start queued only its startup load; the resume comes from
		// regaining focus after play.
		GameConfig.savedGameCount = 1;
		assertOpens(Game.class, click(main, R.id.main_play));
		// The click only recorded Game's intent; building Game here checks that it shows the
		// battle start.
		Game game = Robolectric.buildActivity(Game.class).setup().get();
		assertTrue(text(game, R.id.game_battle).startsWith("Battle start:"));
		tasks.clear();
		// Clearing first leaves only the task queued by this focus gain.
		controller.windowFocusChanged(true);
		assertEquals(1, tasks.size());
		// only once per game launch
		controller.windowFocusChanged(true);
		assertEquals(1, tasks.size());
	}

	@Test
	public void logoOpensSettings()
	{
		assertOpens(SettingsView2.class, click(start(), R.id.main_logo));
	}

	/** Taps the version label, types the name in the Username screen, OK, and returns to Main */
	private void setName(Main main, String name)
	{
		Intent intent = click(main, R.id.main_version);
		assertOpens(Username.class, intent);
		// Built from Main's intent so the name extra reaches the field.
		Username screen = Robolectric.buildActivity(Username.class, intent).setup().get();
		EditText field = screen.findViewById(R.id.username_name);
		assertEquals(intent.getStringExtra("iUN"), field.getText().toString());
		field.setText(name);
		screen.findViewById(R.id.username_ok).performClick();
		assertTrue(screen.isFinishing());
		// Regaining focus is what makes Main reread username.txt.
		controller.windowFocusChanged(true);
	}

	@Test
	public void versionLabelSetsTheName()
	{
		Main main = start();
		setName(main, "Hans");
		assertEquals("v5.0.2.0           @Hans", text(main, R.id.main_version));
	}

	@Test
	public void emptyNameSendsPlayToUsername()
	{
		Main main = start();
		setName(main, "");
		// An empty name shows a bare @ with no hint.
		assertEquals("v5.0.2.0           @", text(main, R.id.main_version));
		// With no name, Play opens Username instead of Game and passes the empty name.
		Intent intent = click(main, R.id.main_play);
		assertOpens(Username.class, intent);
		assertEquals("", intent.getStringExtra("iUN"));
	}

	@Test
	public void developerImageSendsFeedback()
	{
		Intent mail = click(start(), R.id.main_developer);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("Feedback: Ardennes Offensive", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void withoutMailAppFeedbackShowsMessage()
	{
		Main main = start();
		// checkActivities(true) makes startActivity throw ActivityNotFoundException when nothing
		// resolves the intent.
		shadowOf(main.getApplication()).checkActivities(true);
		// Main catches that and shows the failure as an Anyview message.
		Intent message = click(main, R.id.main_developer);
		assertOpens(Anyview.class, message);
		assertTrue(message.getStringExtra("iiString").contains("no email clients"));
	}

	@Test
	public void hofOpensPageAndIsIgnoredWithoutBrowser()
	{
		Main main = start();
		Intent page = click(main, R.id.main_hof_button);
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertTrue(page.getDataString().contains("/HOF/"));
		shadowOf(main.getApplication()).checkActivities(true);
		// Without a browser the HOF click starts nothing and does not throw.
		assertNull(click(main, R.id.main_hof_button));
	}

	@Test
	public void guideOpensFaq()
	{
		Intent intent = click(start(), R.id.main_guide_button);
		assertOpens(Guidemenu.class, intent);
		Guidemenu guide = Robolectric.buildActivity(Guidemenu.class, intent).setup().get();
		Intent faq = click(guide, R.id.guidemenu_faq);
		assertEquals(Intent.ACTION_VIEW, faq.getAction());
		assertTrue(faq.getDataString().startsWith("https://www.strategy-games.example/"));
	}

	@Test
	public void anyviewClosesOnlyAfterMinimumTime()
	{
		Intent intent = new Intent(context, Anyview.class).putExtra("iiString", "NOTE").putExtra("extraTime", "400");
		Anyview view = Robolectric.buildActivity(Anyview.class, intent).setup().get();
		assertEquals("NOTE", text(view, R.id.anyview_text));
		// The threshold is 600 plus 400, so 1000 ms: taps at 0 and 600 ms are ignored, and the tap
		// at 1000 closes the screen.
		view.findViewById(R.id.anyview_text).performClick();
		ShadowSystemClock.advanceBy(Duration.ofMillis(600));
		view.findViewById(R.id.anyview_text).performClick();
		assertFalse(view.isFinishing());
		ShadowSystemClock.advanceBy(Duration.ofMillis(400));
		view.findViewById(R.id.anyview_text).performClick();
		assertTrue(view.isFinishing());
	}
}
