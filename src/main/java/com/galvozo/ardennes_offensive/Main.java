/*
 * Runs the title screen of the game. It wires the menu views to one click handler that starts
 * other screens by view id: the message viewer, the game, the username editor, settings, the
 * guide, the hall of fame web page and an email composer. On creation it reads three private
 * files: a battle file that fills the static BattleState fields, a username shown on the version
 * label, and a turn count that chooses the series text. It also starts two background load tasks.
 * Regaining focus reloads the username and, after the game was launched, restarts the resume task.
 * Any task still unfinished is cancelled in onDestroy.
 */
package com.galvozo.ardennes_offensive;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvozo.ardennes_offensive_demo.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main extends Activity  implements View.OnClickListener {

	private Button recentChangesButton;
	private TextView messageView;
	private TextView seriesView;
	private TextView versionView;
	
	private Button playButton;
	private Button hofButton;

	private Button guideButton;
	private ImageView logoImage;

	private Button headlineButton;
	private ImageView developerImage;
	/**
	 * Either 0 or 1. onPlayClicked sets it to 1 and onWindowFocusChanged clears it, so the resume
	 * task runs again only once per return from the game.
	 */
	private int launchingGame = 0;
	
	private StartupLoadTask startupTask;
	private ResumeLoadTask resumeTask;
	
	/**
	 * Built while the activity object is constructed, before onCreate. The time seed is in the
	 * range 0..999999999, so dividing by 100 leaves at most seven digits; a clock of 1700000123456
	 * ms gives a seed of 123456 and the name "NoName1234". A name found by loadUsername replaces
	 * it.
	 */
	private String username = "NoName" + getTimeSeed() / 100;
	
	/**
	 * Used only in onCreate, to test whether the in-progress load marker file exists.
	 */
	private	SaveFileChecker	saveChecker = new SaveFileChecker();
	/**
	 * Both null and empty text are ignored, so no blank message screen opens. Otherwise the text
	 * goes to Anyview under "iiString", with "extraTime" set to "0".
	 */
	private void openMessage(String txt)
	{
		if (txt != null)
		{
			if (txt.length() > 0)
			{
				Intent bIntent = new Intent(this, Anyview.class); 
				bIntent.putExtra("iiString", txt); 
		        bIntent.putExtra("extraTime", "0");
		        startActivity(bIntent);
			}
		}
	}
	/**
	 * Any name that contains "NoName" gets the "(tap to change)" hint, including one the user
	 * typed. Tapping this label opens the username screen through onClick.
	 */
	private void updateVersionLabel()
	{
		if (username.contains("NoName"))
			versionView.setText("v5.0.2.0    @" + username + "   (tap to change)");
		else
			versionView.setText("v5.0.2.0           @" + username);
	}
	/**
	 * A name of at most one character, for example an empty first line in the username file, opens
	 * the username screen instead of the game. A null name opens it with "username" as the
	 * starting text. The flag is set before the game starts so that onWindowFocusChanged can react
	 * when this screen gets focus back.
	 */
	private void onPlayClicked()
	{
		if (username != null)
		{
			if (username.length() > 1)
			{
				launchingGame = 1;
				Intent i = new Intent(this, Game.class); 
				startActivity(i);
			} else
			{
				openUsernameScreen(username);
			}
		} else
		{
			openUsernameScreen("username");
		}
	}
	/**
	 * Repeated subtraction acts as modulo 1000000000 for a positive clock value. The loop runs
	 * once for each billion milliseconds, about 1700 times for a present-day clock.
	 */
	private	int	getTimeSeed()
	{
       	long	time	= System.currentTimeMillis();
       	while (time > 999999999)	{	time -= 1000000000;	}
    	return	(int)time;
	}
	// Reads the start position and battle data from the saved battle file
	private	void	loadBattleFile()
	{
	    FileInputStream iFile = null;
	    try	{
	    	// openFileInput throws FileNotFoundException, an IOException, when the file is absent.
	    	// The empty catch below then leaves BattleState as it was.
	    	iFile = openFileInput("battlexy.txt");
		    if (iFile != null) {
		        InputStreamReader inputStreamReader = new InputStreamReader(iFile);
		        BufferedReader	iR = new BufferedReader(inputStreamReader, 40000);
		        // Only the first line is read. Every value sits in a '|'-separated field, and
		        // field 0 is a game type.
		        String strLine = iR.readLine();
		        if (strLine != null)
		        {
		        	// Two passes: "1010|||5|" becomes "1010|0|0|5|", so each empty field parses as 0.
		        	String iiLine = strLine.replace("||", "|0|").replace("||", "|0|");
		        	// Ends field 0, the game type, which is parsed below.
		        	int	iCAt = iiLine.indexOf("|", 0);
		        	// A line holding '<' or '½' is skipped entirely, so no BattleState value
		        	// changes.
		        	if (!iiLine.contains("<") && !iiLine.contains("\u00bd"))
		        	{
			        	// Without any '|' there is no game type field, and nothing is parsed.
			        	if (iCAt > -1)
			        	{
					       	int	gameType = Integer.parseInt(iiLine.substring(0, iCAt));
					       	// Only types 1009 and 1010 are read. Any other type leaves BattleState
					       	// unchanged.
					       	switch (gameType)
					       	{
						       	case	1009	:
						   		{
						   			// skip the fields this screen does not use
						        	iCAt = iiLine.indexOf("|", 0);
						        	iCAt = iiLine.indexOf("|", iCAt + 1);
						        	iCAt = iiLine.indexOf("|", iCAt + 1);
						        	iCAt = iiLine.indexOf("|", iCAt + 1);
						        	iCAt = iiLine.indexOf("|", iCAt + 1);
						        	String	fieldText = "";
									int fieldStart = iCAt + 1;
									iCAt = iiLine.indexOf("|", fieldStart);
									// indexOf returns -1 when no closing '|' is left. That fails
									// this test, so the field keeps its previous value.
									if (iCAt > 1)		{		fieldText	= iiLine.substring(fieldStart, iCAt);		BattleState.startX = Integer.parseInt(fieldText);						}
									// Steps over field 6, so that the next field read is field 7.
									iCAt = iiLine.indexOf("|", iCAt + 1);
									fieldStart = iCAt + 1;
									iCAt = iiLine.indexOf("|", fieldStart);
									if (iCAt > 1)		{		fieldText	= iiLine.substring(fieldStart, iCAt);		BattleState.startY = Integer.parseInt(fieldText);						}
									// These thirteen searches move from the '|' after field 7 to
									// the one before field 21.
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									iCAt = iiLine.indexOf("|", iCAt + 1);
									fieldStart = iCAt + 1;
									iCAt = iiLine.indexOf("|", fieldStart);
									// Stored as raw text. Unlike the coordinates, it is not
									// parsed.
									if (iCAt > 1)		{		fieldText	= iiLine.substring(fieldStart, iCAt);				BattleState.battleData = fieldText;						}
	
						         	break;
						   		}
			        	       	case	1010	:
			        	       	{
				        	        // This layout holds startX, startY and battleData in fields 1,
				        	        // 2 and 3. For example, "1010|12|34|xyz|" gives startX 12,
				        	        // startY 34 and battleData "xyz".
				        	        iCAt = iiLine.indexOf("|", 0);
				    	        	String	fieldText = "";
									int fieldStart = iCAt + 1;
									iCAt = iiLine.indexOf("|", fieldStart);
									if (iCAt > 1)		{		fieldText	= iiLine.substring(fieldStart, iCAt);		BattleState.startX = Integer.parseInt(fieldText);						}
									fieldStart = iCAt + 1;
									iCAt = iiLine.indexOf("|", fieldStart);
									if (iCAt > 1)		{		fieldText	= iiLine.substring(fieldStart, iCAt);		BattleState.startY = Integer.parseInt(fieldText);						}
									fieldStart = iCAt + 1;
									iCAt = iiLine.indexOf("|", fieldStart);
									if (iCAt > 1)		{		fieldText	= iiLine.substring(fieldStart, iCAt);				BattleState.battleData = fieldText;						}
			
	
					    	        break;
			        	       	}
					    	}
			        	}
		        	}
		        }
		    }
	    } catch (IOException e)
	    {
	    } finally {
			try {
			
				// Closed in finally, so the stream is released whether parsing ends normally or by
				// an IOException.
				if (iFile != null) iFile.close();
			} catch (IOException ex) {  }
	    }
	}
	/**
	 * Called from onCreate and on every focus gain. A name saved while another screen was in front
	 * therefore shows up here without restarting this activity.
	 */
	private	void	loadUsername()
	{
		FileInputStream iFile = null;
		try	{
			iFile = openFileInput("username.txt");
			if (iFile != null) {
			    InputStreamReader inputStreamReader = new InputStreamReader(iFile);
			    BufferedReader	iR = new BufferedReader(inputStreamReader, 4000);
			    // Only the first line is used, and it replaces the whole name; if the file is
			    // missing or empty, the current name stays.
			    String strLine = iR.readLine();
			    // An empty first line still replaces the name with "". The label then shows "@"
			    // alone, and onPlayClicked sends the user to the username screen.
			    if (strLine != null) username = strLine;
			}
		} catch (IOException e)
		{
		} finally {
			try {
			
				if (iFile != null) iFile.close();
			} catch (IOException ex) {  }
		}
	}
	/**
	 * Asks for any app that handles text/plain ACTION_SEND, with the address, subject and body
	 * prefilled.
	 */
	private void sendFeedbackEmail()
	{
		try
		{
		  Intent i = new Intent(Intent.ACTION_SEND);
		  i.setType("text/plain");
		  i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
		  i.putExtra(Intent.EXTRA_SUBJECT, "Feedback: Ardennes Offensive");
		  i.putExtra(Intent.EXTRA_TEXT, "Hi,\n\nWrite your comments here.\n\n\n\nThank you for taking the time to help to improve this strategy game series! If you're new to the series please consider taking a look at the FAQ and GUIDE, I receive hundreds of messages each day so there is a decent chance that most common topics have already been covered over the years.\n\nv5020");
		  i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		  startActivity(i);
		} catch (android.content.ActivityNotFoundException ex)
		{	openMessage("EMAIL\n\nThere are no email clients installed on your device.");	}
	}
    /**
     * Reached by tapping the logo image.
     */
    private void openSettings()
    {	Intent i = new Intent(this, SettingsView2.class); startActivity(i);		}

    
	/**
	 * Returns the integer in front of the first '|' on the first line, for example 25 from
	 * "25|...". It returns 0 when the file is missing or empty, has no '|', or starts with '|',
	 * because iCAt must be above 0.
	 */
	int	loadTurnCount()
	{
		int	totalTurns = 0;
		FileInputStream iFile = null;
		try	{
			iFile = openFileInput("TUC.txt");
			if (iFile != null) {
				InputStreamReader inputStreamReader = new InputStreamReader(iFile);
				BufferedReader	iR = new BufferedReader(inputStreamReader, 99);
				String strLine = iR.readLine();
				if (strLine != null)
				{
					int	iCAt = strLine.indexOf("|", 0);
					if (iCAt > 0)
					{
						totalTurns = Integer.parseInt(strLine.substring(0, iCAt));
					}
				}
			}
		} catch (IOException e)
		{
		} finally {
			try {
			
				if (iFile != null) iFile.close();
			} catch (IOException ex) {  }
		}
		return totalTurns;
	}
	/**
	 * The current name goes to the username screen under "iUN" so it can be shown for editing.
	 * Reached from the version label and from onPlayClicked.
	 */
	void openUsernameScreen(String currentUsername)
	{
		Intent iUN = new Intent(this, Username.class);
		iUN.putExtra("iUN", currentUsername);
		startActivity(iUN);
	}
	/**
	 * The checks are separate ifs, not else-ifs, but each tests a different id, so at most one
	 * action runs for a tap. The headline, series and message views get this listener too, but no
	 * branch matches their ids, so tapping them does nothing.
	 */
	@Override
	public void onClick(View v)
	{
		// Opens the fixed change log and campaign notes in the message viewer.
		if (v.getId() == R.id.main_recentchanges)
			{
			openMessage("CHANGE LOG and CAMPAIGN NOTES\n\n" +
						"v5.0.2\n" +
						"+ Tweaking combat in city: Factors for bonuses: distance to own city (both sides), size of the city (defense), setting (ramp the bonus up), penalty for motorized/armored attack, penalty for attacking with a weak/small/low-quality unit, extra bonus if defending own supply city, being encircled nulls some defense bonuses in addition of delivering its own combat penalty, possible special early/late campaign effects. No text in combat dialog as this would be too much to parse into words.\n" +
						"+ War Status: Shows the number of hexagons the player lost/seized in the previous turn\n" +
						"+ Setting: Make a failsafe copy of the present game (turn OFF for old budget devices)\n" +
						"+ Fix: Arrows marking past movement might scale incorrectly\n" +
						"+ HOF refresh\n" +
						"\n" +
						"v5.0\n" +
						"+ Added Panzer Brigade 150 unit type (Operation Greif by Otto Skorzeny). Unit partly uses Allied uniforms and vehicles, so it consumes MPs from the closest Allied unit due to confusion\n" +
						"+ Limited German daytime movement skips the first days as the weather prevented Allied aerial activity\n" +
						"+ Revamped movement arrow drawing mechanism\n" +
						"+ Setting: Alter how strongly hexagon grid is drawn on the map\n" +
						"+ Settings: Scattered Units marked with symbols instead of icons (various options)\n" +
						"+ Setting: Make support units to be at higher or lower initial selection priority when using NEXT button\n" +
						"+ Setting: Automove (moving several hexagons at once) can focus the map into direction of travel (less need to move map around)\n" +
						"+ Setting: MAP button can either show full screen map with default city icons or VP is drawn over the city in a circle (covers units in city)\n" +
						"+ Setting: Rounded Display: If turned ON, the game tries to pad the status line text to prevent info being covered by the rounded corner\n" +
						"+ Rear area units with multiple MPs might not leave movement arrows to avoid filling the entire map with them\n" +
						"+ Slightly bigger Status Line at the bottom of the screen (useful on tablets/horizontal-use)\n" +
						"+ Only one Disband action (via long press of REL button) allowed per turn\n" +
						"+ More effective German bombardment (take II)\n" +
						"+ HOF cleared from the oldest scores\n" +
						"+ Fix: Limited German day-time movement rule worked excessively\n" +
						"\n" +
						"v4.6\n" +
						"+ Added failed German paratrooper drop, operation Hawk (Operation St\u00f6sser). The chance of the Kampfgruppe Heydte unit being in supply decreases each turn\n" +
						"+ Setting: Turn AutoMove ON/OFF or alter its effective range (moving the selected unit multiple hexagons after one faraway tap) (UNIT SELECTION segment of Settings)\n" +
						"+ AI: Less excessive tactical-task-switching\n" +
						"+ Slowed down Volksgrenadier divisions and Allied antitank gun units (take II)\n" +
						"+ Number of UNDO-actions increased to 40\n" +
						"+ Difficulty Level affects the max number of MP-depots\n" +
						"+ Ending turn requires using all the resources that would expire and be lost between turns\n" +
						"+ AI: More comprehensive situation assessment before attacking over rivers\n" +
						"+ Any unit can be disbanded by selecting it and pressing the REL-button (relieve) for more than 5 seconds. Any possible HPs will become available in infantry HP replacements.\n" +
						"+ Setting: Draw 1921\u20131933 war ensign flag over empty spots on map over player controlled area (if any)\n" +
						"+ Simplified Shield-styled city icons\n" +
						"+ Stats include length of the front-line\n" +
						"\n" +
						"\n" +
						"CAMPAIGN NOTES:\n" +
						"\n" +
						"+ Victory Condition: Control OVER 180 Victory Points (VPs), which are gained from the cities. Total of 200 Victory Points in play in this particular campaign.\n" +
						"\n" +
						"+ To keep the flow of the play fluid this campaign does not feature physical support units (Generals, Artillery, etc), instead Stuka Strikes are available as resources (after the turn 9).\n" +
						"\n" +
						"+ Strategic Resources: This campaign includes some Strategic Resources, which are like regular resources except that you can use ONLY ONE Strategic Resource per turn.\n" +
						"\n" +
						"+ US Fuel Depot will, when seized, give extra MPs and some various resources. The US Fuel Depot will be removed from the play after it has been seized. Shown as FU marker on unit which is located over US Fuel Depot.\n" +
						"\n" +
						"+ German Supply Depots will give the closest unit (within reasonable range) +1 MP each turn. However, if enemy captures German Supply Depot, all the nearby German units will lose 0-4 MPs. Shown as DE marker on unit located over German Supply Depot.\n" +
						"\n" +
						"+ Resource menu: Since you can only use one strategic resource per turn, they are ONLY included in the resource count when they are available. Once you have requested one Strategic resource during a turn, the remaining strategic resources are excluded from the resource count.\n" +
						"\n" +
						"+ WSS unit is considered as Motorized unit type for traffic rules (which increase the fatigue when several units are located in a single hexagon).\n" +
						"\n" +
						"+ Some slightly incorrect military-history terms (like Fort for minor dugouts) are used simply because they are short (map won't be flooded with long text tags) and these terms are known to even non-native English speakers.\n" +
						"\n" +
						"+ For more generic answers about this strategy game series please check out FAQ (Frequently Asked Questions) from the Guide menu (FAQ opens up a website link, which includes a ton of answers and questions I have received over the years - like 100,000 characters worth).\n" +
						"\n" +
						"Please keep the games updated! New versions add features, fix issues, optimize the game engine, balance out campaigns, and clear the Hall of Fame from the ancient scores reached under totally different settings and environments. We developers do not work hard to push out updates to annoy people. And since I actually know what I'm doing, my games are tiny, only 1 MB in size (that includes all graphics, etc.). In addition, it helps me a lot if we're all talking about the same version; it's not the best use of my time to react to remarks about a version that was out two years ago. Do yourself a favor and switch on Auto-update apps' from the settings of the Play Store app.\n" +
						"\n" +
						"\n" +
						"BUG REPORTS\n" +
						"\n" +
						"Since this strategy game series is supporting closer to 20,000 different Android devices and there are plenty of settings and countless different strategies to play this campaign, it is impossible for me to spend 99 years before every update playing through every single possible combination of style, event, tactic, setting, variation, and device to test them, so don't hesitate to send me a to-the-point email if you spot something that is off\u2014just punch my face to send a message. ;-)\n" +
						"\n" +
						"Thank you for your support. :-)");
		}

		if (v.getId() == R.id.main_play)	{		onPlayClicked();			}
		if (v.getId() == R.id.main_logo)
			{
				openSettings();
			}
		if (v.getId() == R.id.main_version)
			{
				openUsernameScreen(username);
			}

		if (v.getId() == R.id.main_developer)
			{
				sendFeedbackEmail();
			}
	    if (v.getId() == R.id.main_hof_button)
        {
            // Opens the hall of fame page in a browser. If no app handles ACTION_VIEW for the
            // link, the exception is swallowed and the tap does nothing.
            try
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.strategy-games.example/HOF/hof.php?GI=YOUR_GAME_ID")));
            } catch (ActivityNotFoundException ignored)
            {
            }
        }
		if (v.getId() == R.id.main_guide_button)
        {
            Intent intGui = new Intent(this, Guidemenu.class); 
			startActivity(intGui);
        }
	}
	@Override
	public void onCreate(Bundle b)
	{
		// Window features must be requested before setContentView, so these two calls come first;
		// setting them later fails.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(b);

	    setContentView(R.layout.main);

	    recentChangesButton = findViewById(R.id.main_recentchanges);
	    recentChangesButton.setOnClickListener(this);

	    playButton = findViewById(R.id.main_play);
	    playButton.setOnClickListener(this);


	    headlineButton = findViewById(R.id.main_headline);
	    headlineButton.setOnClickListener(this);
	    headlineButton.setText("(German Operation)\n" +
							"ARDENNES OFFENSIVE\n" +
							"Watch on the Rhine");

	    hofButton = findViewById(R.id.main_hof_button);
	    hofButton.setOnClickListener(this);

	    guideButton = findViewById(R.id.main_guide_button);
	    guideButton.setOnClickListener(this);

	    seriesView = findViewById(R.id.main_con_series);
	    seriesView.setOnClickListener(this);
	    
        developerImage = findViewById(R.id.main_developer);
        developerImage.setOnClickListener(this);        

        logoImage = findViewById(R.id.main_logo);
        logoImage.setOnClickListener(this);        
        
        messageView = findViewById(R.id.main_msg);
        messageView.setOnClickListener(this);     
        messageView.setVerticalScrollBarEnabled(false);
        messageView.setHorizontalScrollBarEnabled(false);
        // Runs on the UI thread, before either background task starts, so BattleState is filled by
        // the time they run.
        loadBattleFile();
	    
        // versionView must be found and the name loaded before updateVersionLabel(), which writes
        // the name into it.
        versionView = findViewById(R.id.main_version);
        versionView.setOnClickListener(this);
		loadUsername();

	    updateVersionLabel();
	    
	    // The activity is passed as the task argument. This is why onDestroy cancels any
	    // unfinished task.
	    startupTask = new StartupLoadTask();
	    startupTask.execute(this);
	    // GameConfig.savedGameCount is read once, at this point. The resume task starts only if it
	    // is positive when onCreate runs.
	    if (GameConfig.savedGameCount > 0)
	    {
	    	resumeTask = new ResumeLoadTask();
	    	resumeTask.execute(this);
	    }
	    // The marker file still existing at startup triggers a warning that tells the user how to
	    // retry or force a new game.
	    if (saveChecker.fileExists(this, "loadgameinprogress.txt"))
	    {
	    	openMessage("WARNING\n\n" +
	    				"There seems to have been an issue loading the saved game data.\n\n" + 
	    				"You can try again by hitting the PLAY button, " +
	    				"or you can change the username to 'forcenewgame' to bypass loading the current ongoing saved game and force the app to start a new game " +
	    				"(the current ongoing saved game will be permanently lost). " +
	    				"If you force a new game, remember to change the username back to normal or you'll just keep bypassing the saved game.\n\n" +
	    				"If there is a clear obvious issue with the app I will see the flood of crash report and roll out an fix within 24 hours. " +
	    				"But if the issue only affects one device and the data is messed up for one reason of another (bad storage, apps running on the background stealing too much of the processing power at the crucial moment, etc), there really isn't much I can do.");
	    }
	    // With more than 18 turns, for example 19, the label lists other titles. Otherwise,
	    // including when the turn file is missing and the count is 0, it shows the series
	    // description.
	    if (loadTurnCount() > 18)
	    	seriesView.setText("Four latest games by Alex Doe\n" +
	    					":: Defending Spanish Republic 1936 ::\n" +
	    					":: Battle of Tinian 1944 ::\n" +
	    					":: Panzers to Baku 1942 ::\n" +
	    					":: The Union 1861 (American Civil War) ::");
	    else
	    	seriesView.setText("This campaign is part of the strategy game series developed by Alex Doe since 2011 :: For the wargamers by a wargamer :: strategy-games.example");
	    // This demo notice opens on every onCreate, after the load warning when that one is shown.
	    openMessage("FREE TURN-LIMITED DEMO VERSION\n" +
    				"\n" +
    				"This is a free turn-limited no-ads no-tracking no-in-app-purchases demo version of the game ARDENNES OFFENSIVE by Alex Doe.\n" +
    				"\n" +
    				"The full game, that is a separate app, can be purchased in most countries via either the Google Play Store or the Amazon App Store. The easiest way to relocate the app in your preferred store is to go the website strategy-games.example\n" +
    				"\n" +
    				"Your skill and wits, not the amount of money you pump into the in-app purchases, decides your rank and score in the Hall of Fame.\n" +
    				"\n" +
    				"");
	}
	@Override
	protected void onDestroy()
	{
		// Only a task that exists and has not finished is cancelled. cancel(true) also interrupts
		// a task that is running.
		if (resumeTask != null)
		{
			if (resumeTask.getStatus() != AsyncTask.Status.FINISHED)
			{
				resumeTask.cancel(true);
			}
		}
		if (startupTask != null)
		{
			if (startupTask.getStatus() != AsyncTask.Status.FINISHED)
			{
				startupTask.cancel(true);
			}
		}
		super.onDestroy();
	}
	/**
	 * Only focus gains do any work; focus losses just reach the superclass.
	 */
	@Override	
	public void onWindowFocusChanged(boolean hasFocus)
	{
		if (hasFocus)
		{
			if (launchingGame == 1)
			{
				// Cleared before the task starts, so later focus gains, such as returning from the
				// username screen, do not run the resume task again.
				launchingGame = 0;			
				if (GameConfig.savedGameCount > 0)    	   	    	
				{
					// Replaces the reference to any earlier resume task. onDestroy then only
					// checks the newest one.
					resumeTask = new ResumeLoadTask();
					resumeTask.execute(this);
				}
			}
			// Re-reading the file and redrawing the label keeps the shown name equal to the stored
			// one after any screen on top closes.
			loadUsername();
					       	    
		    updateVersionLabel();
		}
		super.onWindowFocusChanged(hasFocus);
	}
}
