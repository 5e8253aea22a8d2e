/*
 * Shows a full-screen list of game options as buttons, each labelled with the current value of a
 * static field in GameConfig. onCreate loads the stored BattleState only while
 * BattleState.loadCount is below 1. It then inflates the layout and wires every button to this
 * activity as its click listener, drawing each label and text colour. onClick matches the tapped
 * view's ID, moves that one GameConfig field to its next value, and redraws only that button. It
 * then passes BattleState.savedState to BattleState.stateStore.save. Small helpers turn numeric
 * option codes into label text, so the first draw and every redraw build the same words from the
 * same value.
 */
package com.galvozo.ardennes_offensive;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.galvozo.ardennes_offensive_demo.R;

/**
 * Serves as its own OnClickListener, so a single onClick handles every option button. The state
 * both methods share is the static GameConfig fields: onCreate only reads them, and onClick reads
 * and writes them.
 */
public class SettingsView2 extends Activity implements View.OnClickListener {

	/**
	 * Each button reference is looked up once in onCreate and reused by onClick to redraw a label
	 * after its option changes. onClick therefore depends on onCreate having already filled these
	 * fields.
	 */
	private Button noSaveBackupButton;
	private Button roundedDisplayButton;
	private Button heroCowardButton;
	private Button cityDefenseButton;
	private Button wss1Button;
	private Button wss2Button;
	private Button devAlertsButton;
	private Button sendScoresButton;
	private Button nightDarkenButton;
	private Button shortenWarStatusButton;
	private Button shortenOutskirtsButton;
	private Button unitHistoryButton;
	private Button allVpsButton;
	private Button minDialogTimeButton;
	private Button allowMovingButton;
	private Button volkButton;
	private Button firstAidButton;
	private Button specialOrderButton;
	private Button callForSupportButton;
	private Button difficultyButton;
	private Button lessUnitsButton;
	private Button antiAircraftButton;
	private Button vibrateMoveButton;
	private Button vibrateCombatButton;
	private Button immersiveButton;
	private Button amoledButton;
	private Button hwaccButton;
	private Button stormsButton;
	private Button historyNotesButton;
	private Button quotationsButton;
	private Button misclickButton;
	private Button volumeButton;
	
	
	/**
	 * Has only two labels: any code of 2 or more reads AMOLED, and everything else, including 0
	 * and negatives, reads LCD. The amoled click branch stores only 1 or 2, so after the first tap
	 * the value is one of those two.
	 */
	private String screenTypeName(int cTypeScreen) {
		String strScreenType = "LCD";
		if (cTypeScreen>=2) strScreenType = "AMOLED";
		return strScreenType;
	}

	/**
	 * Maps the six non-normal difficulty steps, -30 to 30 in tens, to names. Any other value, 0
	 * included, falls through to NORMAL. For example -20 gives VERY EASY, while 15 gives NORMAL.
	 */
	private String difficultyName(int cDifficulty) {
		String strDifficultyName = "NORMAL";
		if (cDifficulty==-30){
			strDifficultyName = "ULTRA EASY";
		} else if (cDifficulty == -20) {
			strDifficultyName = "VERY EASY";
		} else if (cDifficulty == -10) {
			strDifficultyName = "EASY";
		} else if (cDifficulty == 30) {
			strDifficultyName = "ULTRA HARD";
		} else if (cDifficulty == 20) {
			strDifficultyName = "VERY HARD";
		} else if (cDifficulty == 10) {
			strDifficultyName = "HARD";
		}
		return strDifficultyName;
	}

	/**
	 * Any value above zero reads ON; zero and every negative value, such as the -123 that several
	 * toggles store for off, read OFF. The leading space lets callers append the result straight
	 * after a colon.
	 */
	private String onOffText(int value) {
		String buttonText = " OFF";
		if(value>0) buttonText = " ON";
		return buttonText;
	}
	
	/**
	 * Provides the five-step scale used by the city defence, night darkening, move vibration and
	 * misclick options. Values 1 to 5 map to Weakest through Strongest, and any other value, 0
	 * included, reads OFF.
	 */
	private String strengthName(int itemStrength){
		String resultVal = "OFF";
		if(itemStrength==1) resultVal = "Weakest";
		if(itemStrength==2) resultVal = "Weak";
		if(itemStrength==3) resultVal = "Medium";
		if(itemStrength==4) resultVal = "Strong";
		if(itemStrength==5) resultVal = "Strongest";
		return resultVal;
	}

	/**
	 * Codes 0 to 3 each get a label, and codes 1 to 3 add a second line naming what sets the
	 * vibration length. Any other code shows ERROR; the click branch wraps after 3, so taps alone
	 * keep the value in range. Each label starts with a space because the caller's prefix ends in
	 * a colon with no space.
	 */
	private String combatVibrateText(int vibrateCombat) {
		String buttonText = "ERROR";
		if(vibrateCombat==0) buttonText = " OFF";
		if(vibrateCombat==1) buttonText = " Strength\n   (Length: Strength of combatants)";
		if(vibrateCombat==2) buttonText = " HPs\n   (Length: HPs your unit has left)";
		if(vibrateCombat==3) buttonText = " Result\n   (Length: Battle result, long=loss)";
		return buttonText;
	}

	/**
	 * Builds the screen in a fixed order: window flags, the one-time state load, the layout, then
	 * each button's listener, colour and label taken from GameConfig. Each option that has an off
	 * state is drawn white and then switched to grey when its value counts as off, so colour and
	 * label agree on first display.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Both window requests come before super.onCreate and setContentView, because Android
		// accepts requestWindowFeature only before content is added and throws otherwise.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	    super.onCreate(savedInstanceState);
		// loadCount guards the read from stateStore, which happens only while the count is below
		// 1. onClick increments the count on every tap. After any option has been tapped, a
		// recreated screen keeps the in-memory savedState rather than replacing it with the stored
		// copy.
		if (BattleState.loadCount < 1){
			BattleState.savedState = BattleState.stateStore.load(this);
		}
		// The layout must be set before the findViewById calls below; otherwise each lookup finds
		// no view and the first setOnClickListener call fails.
		setContentView(R.layout.settingsview2);
		// This option has no grey state and is always drawn white. strengthName turns its value
		// into a word, and a value outside 1 to 5 would read OFF.
		cityDefenseButton = this.findViewById(R.id.city_defense_bonus);
	    cityDefenseButton.setOnClickListener(this);
	    cityDefenseButton.setTextColor(Color.argb(255,255,255,255));
	    cityDefenseButton.setText("+ Defender bonus in a city: "+strengthName(GameConfig.cityDefenseBonus)+"\n   (default: Weakest. Factors:)\n   (size, distance to own city)\n   (penalty for armor attack, etc)");
	
		noSaveBackupButton = this.findViewById(R.id.no_save_backup);
	    noSaveBackupButton.setOnClickListener(this);
	    noSaveBackupButton.setTextColor(Color.argb(255,255,255,255));
	    // Grey marks an option that is off. Setting white first means only the off case needs a
	    // second setTextColor call, and that pattern repeats for every option below.
	    if(GameConfig.failsafeCopy==0) noSaveBackupButton.setTextColor(Color.argb(255,150,150,150));
	    noSaveBackupButton.setText("+ Make a failsafe copy: "+onOffText(GameConfig.failsafeCopy)+"\n   (of the current ongoing game)\n   (turn OFF for decade old devices)\n   (that are completely out of storage)");

		roundedDisplayButton = this.findViewById(R.id.rounded_display);
	    roundedDisplayButton.setOnClickListener(this);
	    roundedDisplayButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.roundedDisplay==0) roundedDisplayButton.setTextColor(Color.argb(255,150,150,150));
	    roundedDisplayButton.setText("+ Rounded Display: "+onOffText(GameConfig.roundedDisplay)+"\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");

	    wss1Button = this.findViewById(R.id.wss1);
	    wss1Button.setOnClickListener(this);
	    wss1Button.setTextColor(Color.argb(255,255,255,255));
	    // The on value for this toggle is 9, stored by onClick. onOffText shows any positive value
	    // as ON, while grey is chosen only when the value is exactly 0.
	    if(GameConfig.relocateWss1==0) wss1Button.setTextColor(Color.argb(255,150,150,150));
	    wss1Button.setText("+ Relocate 1st WSS: "+onOffText(GameConfig.relocateWss1)+"\n   (move both units of 1st WSS from north)\n   (to center/Bastogne sector)");

	    wss2Button = this.findViewById(R.id.wss2);
	    wss2Button.setOnClickListener(this);
	    wss2Button.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.relocateWss2==0) wss2Button.setTextColor(Color.argb(255,150,150,150));
	    wss2Button.setText("+ Relocate 2nd WSS: "+onOffText(GameConfig.relocateWss2)+"\n   (move both units of 2nd WSS from north)\n   (to center/Bastogne sector)");

	    heroCowardButton = this.findViewById(R.id.herocowardunits);
	    heroCowardButton.setOnClickListener(this);
	    heroCowardButton.setTextColor(Color.argb(255,255,255,255));
		// The count is shown as a bare number rather than ON or OFF; grey appears only when no
		// hero or coward unit is designated, that is, below 1.
		if(GameConfig.heroCowardUnits<1) heroCowardButton.setTextColor(Color.argb(255,150,150,150));
	    heroCowardButton.setText("+ Designate "+GameConfig.heroCowardUnits+" Hero & Coward Unit\n   (Hero=combat bonus, coward=penalty)\n   (Randomly chosen, ID secret, both sides)");

	    
	    devAlertsButton = this.findViewById(R.id.devnote);
	    devAlertsButton.setOnClickListener(this);
	    devAlertsButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.devAlerts==0) devAlertsButton.setTextColor(Color.argb(255,150,150,150));
	    devAlertsButton.setText("+ Show major developer alerts: "+onOffText(GameConfig.devAlerts)+"\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");

	    sendScoresButton = this.findViewById(R.id.sendhof);
	    sendScoresButton.setOnClickListener(this);
	    sendScoresButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.sendScores==0) sendScoresButton.setTextColor(Color.argb(255,150,150,150));
	    sendScoresButton.setText("+ Send scores to online database: "+onOffText(GameConfig.sendScores)+"\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");

	    nightDarkenButton = this.findViewById(R.id.nightdarken);
	    nightDarkenButton.setOnClickListener(this);
	    nightDarkenButton.setTextColor(Color.argb(255,255,255,255));
		// Grey matches strengthName's OFF only for values below 1. A value above 5 would read OFF
		// but still draw white.
		if(GameConfig.nightDarken<1) nightDarkenButton.setTextColor(Color.argb(255,150,150,150));
		nightDarkenButton.setText("+ Night: Darken whole map: "+strengthName(GameConfig.nightDarken));

		shortenWarStatusButton = this.findViewById(R.id.shortenwarstatus);
	    shortenWarStatusButton.setOnClickListener(this);
	    shortenWarStatusButton.setTextColor(Color.argb(255,255,255,255));
	    // The grey test here is "below 1", the same threshold onOffText uses for OFF, so colour
	    // and label agree for every value.
	    if(GameConfig.shortenWarStatus<1) shortenWarStatusButton.setTextColor(Color.argb(255,150,150,150));
	    shortenWarStatusButton.setText("+ Abbreviate Units in War Status: "+onOffText(GameConfig.shortenWarStatus)+"\n   (Infantry=Inf, Division=Div, etc)");

	    shortenOutskirtsButton = this.findViewById(R.id.shortenoutskirts);
	    shortenOutskirtsButton.setOnClickListener(this);
	    shortenOutskirtsButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.shortenOutskirts<1) shortenOutskirtsButton.setTextColor(Color.argb(255,150,150,150));
	    shortenOutskirtsButton.setText("+ Abbreviate Location: "+onOffText(GameConfig.shortenOutskirts)+
	    		"\n   ('on the outskirts of'='near', 'North'='N')");
	    
	    unitHistoryButton = this.findViewById(R.id.unithistory);
	    unitHistoryButton.setOnClickListener(this);
	    unitHistoryButton.setTextColor(Color.argb(255,255,255,255));
	    // Grey is tied to the exact value -123, which onClick stores for off, rather than to the
	    // sign test onOffText applies to the label.
	    if(GameConfig.unitHistory==-123) unitHistoryButton.setTextColor(Color.argb(255,150,150,150));
	    unitHistoryButton.setText("+ Unit History: "+onOffText(GameConfig.unitHistory)+"\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");

	    allVpsButton = this.findViewById(R.id.allvps);
	    allVpsButton.setOnClickListener(this);
	    allVpsButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.allVictoryVps==-123) allVpsButton.setTextColor(Color.argb(255,150,150,150));
	    allVpsButton.setText("+ Victory after controlling ALL VPs: "+onOffText(GameConfig.allVictoryVps)+
	    		"\n   (Score saved to the Hall of Fame)\n   (ONLY after seizing all cities)");

	    // This option has no off state, so it is always white; the label shows the raw
	    // GameConfig.minDialogTime value followed by ms.
	    minDialogTimeButton = this.findViewById(R.id.anyviewmintime);
	    minDialogTimeButton.setOnClickListener(this);
	    minDialogTimeButton.setTextColor(Color.argb(255,255,255,255));
	    minDialogTimeButton.setText("+ Minimum time to show dialogs: "+GameConfig.minDialogTime+"ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");

	    allowMovingButton = this.findViewById(R.id.allowmovingunselectedunit);
	    allowMovingButton.setOnClickListener(this);
	    allowMovingButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.allowMoving==0) allowMovingButton.setTextColor(Color.argb(255,150,150,150));
	    allowMovingButton.setText("+ Allow moving of NON-selected unit: "+onOffText(GameConfig.allowMoving)+"\n   (swipe starting from over)\n   (a non-selected unit moves it)");

	    volkButton = this.findViewById(R.id.volk);
	    volkButton.setOnClickListener(this);
	    volkButton.setTextColor(Color.argb(255,255,255,255));
		// The off value stored by onClick is -123, which is below 1, so it draws grey and
		// onOffText reads OFF.
		if(GameConfig.volkUnits<1) volkButton.setTextColor(Color.argb(255,150,150,150));
		volkButton.setText("+ Volksgrenadier Units: "+onOffText(GameConfig.volkUnits)+"\n   (applied immediately, can't be undone)");
	    
	    firstAidButton = this.findViewById(R.id.firstaid);
	    firstAidButton.setOnClickListener(this);
	    firstAidButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.firstAid==-123) firstAidButton.setTextColor(Color.argb(255,150,150,150));
	    firstAidButton.setText("+ First Aid: "+onOffText(GameConfig.firstAid));

	    specialOrderButton = this.findViewById(R.id.specialorder);
	    specialOrderButton.setOnClickListener(this);
	    specialOrderButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.specialOrders==-123) specialOrderButton.setTextColor(Color.argb(255,150,150,150));
	    specialOrderButton.setText("+ Special Orders: "+onOffText(GameConfig.specialOrders));

	    callForSupportButton = this.findViewById(R.id.call4support);
	    callForSupportButton.setOnClickListener(this);
	    callForSupportButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.callForSupport==-123) callForSupportButton.setTextColor(Color.argb(255,150,150,150));
	    callForSupportButton.setText("+ Call for Support: "+onOffText(GameConfig.callForSupport));

	    difficultyButton = this.findViewById(R.id.difficulty_level);
	    difficultyButton.setOnClickListener(this);
	    difficultyButton.setTextColor(Color.argb(255,255,255,255));
		// Grey here marks level 0, which difficultyName shows as NORMAL, rather than an off state.
		// Every other value draws white, including unrecognised values that also read NORMAL.
		if(GameConfig.difficultyLevel==0) difficultyButton.setTextColor(Color.argb(255,150,150,150));
		difficultyButton.setText("+ Difficulty Level: "+difficultyName(GameConfig.difficultyLevel)+
				"\n   (only applies to new games)\n   (started after any changes made)\n" +
				"   (level on War Status is real if mismatch)");

		lessUnitsButton = this.findViewById(R.id.lessunits);
	    lessUnitsButton.setOnClickListener(this);
	    lessUnitsButton.setTextColor(Color.argb(255,255,255,255));
		if(GameConfig.lessUnits<2) lessUnitsButton.setTextColor(Color.argb(255,150,150,150));
		// The percentage uses integer division: lessUnits 3 gives 100/3 = 33, so the label reads
		// 67%. A value of 4 gives 75% and 5 gives 80%.
		lessUnitsButton.setText("+ Less Units: Add % of Units: "+(100-100/GameConfig.lessUnits)+
				"%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
		// For lessUnits 1 the formula gives 100 - 100 = 0, so the label set just above is replaced
		// with a fixed 100%.
		if(GameConfig.lessUnits==1) lessUnitsButton.setText("+ Less Units: Add % of Units: "+100+
			"%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
	    
	    antiAircraftButton = this.findViewById(R.id.aaguns);
	    antiAircraftButton.setOnClickListener(this);
	    antiAircraftButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.antiAircraft==-123) antiAircraftButton.setTextColor(Color.argb(255,150,150,150));
	    antiAircraftButton.setText("+ Anti-Aircraft Guns: "+onOffText(GameConfig.antiAircraft));

	    vibrateMoveButton = this.findViewById(R.id.vibratemove);
	    vibrateMoveButton.setOnClickListener(this);
	    vibrateMoveButton.setTextColor(Color.argb(255,255,255,255));
		if(GameConfig.vibrateMove<1) vibrateMoveButton.setTextColor(Color.argb(255,150,150,150));
		vibrateMoveButton.setText("+ Vibrate when moving unit: "+strengthName(GameConfig.vibrateMove));

		vibrateCombatButton = this.findViewById(R.id.vibratecombat);
	    vibrateCombatButton.setOnClickListener(this);
	    vibrateCombatButton.setTextColor(Color.argb(255,255,255,255));
		if(GameConfig.vibrateCombat<1) vibrateCombatButton.setTextColor(Color.argb(255,150,150,150));
		// The prefix ends in a colon with no space because combatVibrateText supplies its own
		// leading space.
		vibrateCombatButton.setText("+ Vibrate during combat:"+combatVibrateText(GameConfig.vibrateCombat));

	    immersiveButton = this.findViewById(R.id.immersivemode);
	    immersiveButton.setOnClickListener(this);
	    immersiveButton.setTextColor(Color.argb(255,255,255,255));
		if(GameConfig.immersiveMode<1) immersiveButton.setTextColor(Color.argb(255,150,150,150));
		immersiveButton.setText("+ Immersive Mode: "+onOffText(GameConfig.immersiveMode)+"\n   (hides back, home, etc buttons)");

	    amoledButton = this.findViewById(R.id.amoled);
	    amoledButton.setOnClickListener(this);
	    amoledButton.setTextColor(Color.argb(255,255,255,255));
		// This button has no off state, so it is drawn white whatever screen type is stored.
		amoledButton.setText("+ My Screen Is: "+screenTypeName(GameConfig.screenType)+"\n   (cannot be detected, set manually)");

	    hwaccButton = this.findViewById(R.id.hwacc);
	    hwaccButton.setOnClickListener(this);
	    hwaccButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.hwacc<1) hwaccButton.setTextColor(Color.argb(255,150,150,150));
	    hwaccButton.setText("+ Hardware Acceleration: "+onOffText(GameConfig.hwacc)+"\n   (faster, but can cause issues)");

	    stormsButton = this.findViewById(R.id.storms);
	    stormsButton.setOnClickListener(this);
	    stormsButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.storms<1) stormsButton.setTextColor(Color.argb(255,150,150,150));
	    stormsButton.setText("+ Storms: "+onOffText(GameConfig.storms)+"\n   " +
	    		"(Move Into: 66% chance of losing 1 MP)\n   (Turn begins, in storm: varied MP loss)");

	    historyNotesButton = this.findViewById(R.id.historynotes);
	    historyNotesButton.setOnClickListener(this);
	    historyNotesButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.historyNotes<1) historyNotesButton.setTextColor(Color.argb(255,150,150,150));
	    historyNotesButton.setText("+ Historical Notes: "+onOffText(GameConfig.historyNotes)+"\n   " +
	    		"(added at the end of War Status)\n   (related to the current campaign)");

	    quotationsButton = this.findViewById(R.id.quotations);
	    quotationsButton.setOnClickListener(this);
	    quotationsButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.quotations<1) quotationsButton.setTextColor(Color.argb(255,150,150,150));
	    quotationsButton.setText("+ Quotations: "+onOffText(GameConfig.quotations)+"\n   " +
	    		"(added at the end of various dialogs)\n   (in total 1400 military-history quotes)");
	    // the quotations button is hidden
	    quotationsButton.setVisibility(View.GONE);
	    
	
	    // Grey appears for values below 1, which strengthName shows as OFF; values 1 to 5 name the
	    // strength.
	    misclickButton = this.findViewById(R.id.misclick);
	    misclickButton.setOnClickListener(this);
	    misclickButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.misclick<1) misclickButton.setTextColor(Color.argb(255,150,150,150));
	    misclickButton.setText("+ Ignore tap between hexagons: "+strengthName(GameConfig.misclick)+"\n   " +
	    		"(also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");

	    volumeButton = this.findViewById(R.id.volumebutton);
	    volumeButton.setOnClickListener(this);
	    volumeButton.setTextColor(Color.argb(255,255,255,255));
	    if(GameConfig.volumeButtons<1) volumeButton.setTextColor(Color.argb(255,150,150,150));
	    // The prefix ends in a colon with no space because volumeButtonText adds the leading
	    // space; grey marks 0 or any negative value.
	    volumeButton.setText("+ Volume buttons:"+volumeButtonText(GameConfig.volumeButtons)+
	    		"\n   (options: zoom, select next unit, off)");
	    
	    
	}
	
	/**
	 * Code 1 selects zoom and code 2 selects next-unit selection; every other value, including
	 * negatives and anything above 2, reads OFF.
	 */
	private String volumeButtonText(int volumeButtons) {
		String result = " OFF";
		if(volumeButtons==1) result = " Zoom in/out";
		if(volumeButtons==2) result = " Select next unit";
		return result;
	}

	/** Here we figure out what needs to be changed based on button clicks and update the UI **/
    @Override
    public void onClick(View v) {
    	// Counts every tap before any handling, which is what stops onCreate from reading stored
    	// state again. The if blocks below are not chained with else, but each tests a different
    	// view ID, so at most one runs per tap. A click from any other view changes nothing yet
    	// still reaches the save at the end.
    	BattleState.loadCount++;
        if (v.getId() == R.id.city_defense_bonus) {
        	// Cycles 1 to 5 and wraps back to 1, never 0. For example, 5 becomes 6, which is reset
        	// to 1, so after a tap the label never reads OFF.
        	GameConfig.cityDefenseBonus++;
        	if(GameConfig.cityDefenseBonus>5) GameConfig.cityDefenseBonus = 1;
        	cityDefenseButton.setText("+ Defender bonus in a city: "+strengthName(GameConfig.cityDefenseBonus)
        			+"\n   (default: Weakest. Factors:)\n   (size, distance to own city)\n   (penalty for armor attack, etc)");
        }
        if (v.getId() == R.id.no_save_backup) {
        	// A plain 0/1 toggle: 0 becomes 1, and any other value, not only 1, becomes 0.
        	if(GameConfig.failsafeCopy==0) {
        		GameConfig.failsafeCopy = 1;
        	} else {
        		GameConfig.failsafeCopy = 0;
        	}
        	// The colour is reset to white before the off test because the button keeps its
        	// earlier colour. Without the reset, switching from off to on would leave the text
        	// grey.
        	noSaveBackupButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.failsafeCopy==0) noSaveBackupButton.setTextColor(Color.argb(255,150,150,150));
        	noSaveBackupButton.setText("+ Make a failsafe copy: "+onOffText(GameConfig.failsafeCopy)
        			+"\n   (of the current ongoing game)\n   (turn OFF for decade old devices)\n   (that are completely out of storage)");
        }
        if (v.getId() == R.id.rounded_display) {
        	if(GameConfig.roundedDisplay==0) {
        		GameConfig.roundedDisplay = 1;
        	} else {
        		GameConfig.roundedDisplay = 0;
        	}
        	roundedDisplayButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.roundedDisplay==0) roundedDisplayButton.setTextColor(Color.argb(255,150,150,150));
        	roundedDisplayButton.setText("+ Rounded Display: "+onOffText(GameConfig.roundedDisplay)+"\n   (ON=pad status line text to prevent)\n   (it from being covered by a round corner)");
        }
        if (v.getId() == R.id.wss1) {
        	if(GameConfig.relocateWss1==0) {
        		// On is stored as 9 rather than 1; any nonzero value, 9 or otherwise, is switched
        		// back to 0.
        		GameConfig.relocateWss1 = 9;
        	} else {
        		GameConfig.relocateWss1 = 0;
        	}
        	wss1Button.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.relocateWss1==0) wss1Button.setTextColor(Color.argb(255,150,150,150));
	    	wss1Button.setText("+ Relocate 1st WSS: "+onOffText(GameConfig.relocateWss1)+"\n   (move both units of 1st WSS from north)\n   (to center/Bastogne sector)");
        }
        if (v.getId() == R.id.wss2) {
        	if(GameConfig.relocateWss2==0) {
        		GameConfig.relocateWss2 = 9;
        	} else {
        		GameConfig.relocateWss2 = 0;
        	}
        	wss2Button.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.relocateWss2==0) wss2Button.setTextColor(Color.argb(255,150,150,150));
        	wss2Button.setText("+ Relocate 2nd WSS: "+onOffText(GameConfig.relocateWss2)+"\n   (move both units of 2nd WSS from north)\n   (to center/Bastogne sector)");
        }
        if (v.getId() == R.id.herocowardunits) {
        	// Steps through 0 to 3 and wraps, so 3 becomes 4, which is reset to 0 and shown grey.
        	GameConfig.heroCowardUnits++;
        	if(GameConfig.heroCowardUnits>3) GameConfig.heroCowardUnits = 0;
        	heroCowardButton.setTextColor(Color.argb(255,255,255,255));
        	if(GameConfig.heroCowardUnits<1) heroCowardButton.setTextColor(Color.argb(255,150,150,150));
        	heroCowardButton.setText("+ Designate "+GameConfig.heroCowardUnits+" Hero & Coward Unit\n   (Hero=combat bonus, coward=penalty)\n   (Randomly chosen, ID secret, both sides)");
        }
        if (v.getId() == R.id.sendhof) {
        	// Same 0/1 scheme as the failsafe copy toggle: only an exact 0 turns on, and
        	// everything else turns off.
        	if(GameConfig.sendScores==0) {
        		GameConfig.sendScores = 1;
        	} else {
        		GameConfig.sendScores = 0;
        	}
        	sendScoresButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.sendScores==0) sendScoresButton.setTextColor(Color.argb(255,150,150,150));
    	    sendScoresButton.setText("+ Send scores to online database: "+onOffText(GameConfig.sendScores)+"\n   (OFF: your future scores won't be sent)\n   (or included in the listing of high scores)");
        }
	
        if (v.getId() == R.id.devnote) {
        	if(GameConfig.devAlerts==0) {
        		GameConfig.devAlerts = 1;
        	} else {
        		GameConfig.devAlerts = 0;
        	}
        	devAlertsButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.devAlerts==0) devAlertsButton.setTextColor(Color.argb(255,150,150,150));
    	    devAlertsButton.setText("+ Show major developer alerts: "+onOffText(GameConfig.devAlerts)+"\n   (OFF: do not use pop-up alerts to notify)\n   (about critical bugs, new games, etc)");
        }
        
        if (v.getId() == R.id.nightdarken) {
        	// Cycles 0 to 5, so 5 becomes 6, which is reset to 0. That value reads OFF through
        	// strengthName and draws grey.
        	GameConfig.nightDarken++;
        	if(GameConfig.nightDarken>5) GameConfig.nightDarken = 0;
        	nightDarkenButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.nightDarken<1) nightDarkenButton.setTextColor(Color.argb(255,150,150,150));
    	    nightDarkenButton.setText("+ Night: Darken whole map: "+strengthName(GameConfig.nightDarken));
        }

        if (v.getId() == R.id.volk) {
        	// Toggles between -123 for off and 1 for on. Any value other than -123, including 0,
        	// is treated as on and becomes -123.
        	if(GameConfig.volkUnits==-123) {
        		GameConfig.volkUnits = 1;
        	} else {
        		GameConfig.volkUnits = -123;
        	}
        	volkButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.volkUnits<1) volkButton.setTextColor(Color.argb(255,150,150,150));
    	    volkButton.setText("+ Volksgrenadier Units: "+onOffText(GameConfig.volkUnits)+"\n   (applied immediately, can't be undone)");
        }

        if (v.getId() == R.id.unithistory) {
        	// Uses the same -123/1 scheme as the volksgrenadier toggle, and the redraw below tests
        	// for exactly -123 to pick grey.
        	if(GameConfig.unitHistory==-123) {
        		GameConfig.unitHistory = 1;
        	} else {
        		GameConfig.unitHistory = -123;
        	}
        	unitHistoryButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.unitHistory==-123) unitHistoryButton.setTextColor(Color.argb(255,150,150,150));
    	    unitHistoryButton.setText("+ Unit History: "+onOffText(GameConfig.unitHistory)+"\n   (OFF disables saving text history per unit)\n   (if low on storage space turn OFF)");
        }

        if (v.getId() == R.id.shortenoutskirts) {
        	// Tests for exactly 1 instead of 0, so 1 becomes 0 and every other value, 0 or
        	// anything else, becomes 1.
        	if(GameConfig.shortenOutskirts==1) {
        		GameConfig.shortenOutskirts = 0;
        	} else {
        		GameConfig.shortenOutskirts = 1;
        	}
        	shortenOutskirtsButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.shortenOutskirts<1) shortenOutskirtsButton.setTextColor(Color.argb(255,150,150,150));
	    	shortenOutskirtsButton.setText("+ Abbreviate Location: "+onOffText(GameConfig.shortenOutskirts)+
	    			"\n   ('on the outskirts of'='near', 'North'='N')");
        }

        if (v.getId() == R.id.shortenwarstatus) {
        	// Uses the same equals-1 test as the location abbreviation, so any value other than 1
        	// turns the option on.
        	if(GameConfig.shortenWarStatus==1) {
        		GameConfig.shortenWarStatus = 0;
        	} else {
        		GameConfig.shortenWarStatus = 1;
        	}
        	shortenWarStatusButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.shortenWarStatus<1) shortenWarStatusButton.setTextColor(Color.argb(255,150,150,150));
	    	shortenWarStatusButton.setText("+ Abbreviate Units in War Status: "+onOffText(GameConfig.shortenWarStatus)+"\n   (Infantry=Inf, Division=Div, etc)");
        }

        if (v.getId() == R.id.aaguns) {
        	// Follows the -123/1 scheme: -123 becomes 1, and every other value becomes -123.
        	if(GameConfig.antiAircraft==-123) {
        		GameConfig.antiAircraft = 1;
        	} else {
        		GameConfig.antiAircraft = -123;
        	}
        	antiAircraftButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.antiAircraft==-123) antiAircraftButton.setTextColor(Color.argb(255,150,150,150));
    	    antiAircraftButton.setText("+ Anti-Aircraft Guns: "+onOffText(GameConfig.antiAircraft));
        }

        if (v.getId() == R.id.allvps) {
        	// Follows the -123/1 scheme; the grey test below matches the stored off value exactly.
        	if(GameConfig.allVictoryVps==-123) {
        		GameConfig.allVictoryVps = 1;
        	} else {
        		GameConfig.allVictoryVps = -123;
        	}
        	allVpsButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.allVictoryVps==-123) allVpsButton.setTextColor(Color.argb(255,150,150,150));
    	    allVpsButton.setText("+ Victory after controlling ALL VPs: "+onOffText(GameConfig.allVictoryVps)+
    	    		"\n   (Score saved to the Hall of Fame)\n   (ONLY after seizing all cities)");
        }

        if (v.getId() == R.id.anyviewmintime) {
        	// Steps by 100 ms and wraps after 1400 to 600. For example, 1300 becomes 1400 and
        	// stays, while 1400 becomes 1500 and is reset to 600. A starting value below 600
        	// climbs by 100 per tap until it passes 1400.
        	GameConfig.minDialogTime += 100;
        	if(GameConfig.minDialogTime>1400) GameConfig.minDialogTime = 600;
        	minDialogTimeButton.setText("+ Minimum time to show dialogs: "+GameConfig.minDialogTime+
        			"ms\n   (increase if you accidentally discard)\n   (messages too quickly once they pop up)");
        }
        
        if (v.getId() == R.id.allowmovingunselectedunit) {
        	// A plain 0/1 toggle: only an exact 0 turns on, and every other value becomes 0.
        	if(GameConfig.allowMoving==0) {
        		GameConfig.allowMoving = 1;
        	} else {
        		GameConfig.allowMoving = 0;
        	}
        	allowMovingButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.allowMoving==0) allowMovingButton.setTextColor(Color.argb(255,150,150,150));
        	allowMovingButton.setText("+ Allow moving of NON-selected unit: "+onOffText(GameConfig.allowMoving)+
        			"\n   (swipe starting from over)\n   (a non-selected unit moves it)");
            
        }

        if (v.getId() == R.id.firstaid) {
        	// Follows the same -123/1 scheme as the other such toggles; the special orders and
        	// call for support branches below repeat it unchanged.
        	if(GameConfig.firstAid==-123) {
        		GameConfig.firstAid = 1;
        	} else {
        		GameConfig.firstAid = -123;
        	}
        	firstAidButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.firstAid==-123) firstAidButton.setTextColor(Color.argb(255,150,150,150));
    	    firstAidButton.setText("+ First Aid: "+onOffText(GameConfig.firstAid));
            
        }

        if (v.getId() == R.id.specialorder) {
        	if(GameConfig.specialOrders==-123) {
        		GameConfig.specialOrders = 1;
        	} else {
        		GameConfig.specialOrders = -123;
        	}
        	specialOrderButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.specialOrders==-123) specialOrderButton.setTextColor(Color.argb(255,150,150,150));
    	    specialOrderButton.setText("+ Special Orders: "+onOffText(GameConfig.specialOrders));
            
        }

        if (v.getId() == R.id.call4support) {
        	if(GameConfig.callForSupport==-123) {
        		GameConfig.callForSupport = 1;
        	} else {
        		GameConfig.callForSupport = -123;
        	}
        	callForSupportButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.callForSupport==-123) callForSupportButton.setTextColor(Color.argb(255,150,150,150));
    	    callForSupportButton.setText("+ Call for Support: "+onOffText(GameConfig.callForSupport));
            
        }


        
        if (v.getId() == R.id.difficulty_level) {
        	// Any value not on the -30 to 30 grid in steps of ten is first reset to 0. The step
        	// below then moves it to 10, HARD; for example, 15 becomes 0 and then 10.
        	if(GameConfig.difficultyLevel!=-10 && GameConfig.difficultyLevel!=-20 && GameConfig.difficultyLevel!=-30
        		&& GameConfig.difficultyLevel!=0
        		&& GameConfig.difficultyLevel!=10 && GameConfig.difficultyLevel!=20
        		&& GameConfig.difficultyLevel!=30) GameConfig.difficultyLevel = 0;
        	// Steps up by ten and wraps from the top to the bottom: 20 goes to 30, and 30 goes to
        	// 40, which is reset to -30. Repeated taps therefore run from ULTRA EASY up to ULTRA
        	// HARD and round again.
        	GameConfig.difficultyLevel += 10;
        	if(GameConfig.difficultyLevel>30) GameConfig.difficultyLevel = -30;
        	difficultyButton.setTextColor(Color.argb(255,255,255,255));
    	    // Grey marks level 0, NORMAL, as it does in onCreate; all other levels draw white.
    	    if(GameConfig.difficultyLevel==0) difficultyButton.setTextColor(Color.argb(255,150,150,150));
    	    difficultyButton.setText("+ Difficulty Level: "+difficultyName(GameConfig.difficultyLevel)+
    	    		"\n   (only applies to new games)\n   (started after any changes made)\n" +
    	    				"   (level on War Status is real if mismatch)");
            
        }


        if (v.getId() == R.id.lessunits) {
        	// Cycles 1 to 5, so 5 becomes 6, which is reset to 1; the value never reaches 0
        	// through taps.
        	GameConfig.lessUnits++;
        	if(GameConfig.lessUnits>5) GameConfig.lessUnits = 1;
        	lessUnitsButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.lessUnits<2) lessUnitsButton.setTextColor(Color.argb(255,150,150,150));
    	    // With integer division, 2 gives 100 - 50 = 50% and 5 gives 100 - 20 = 80%.
    	    lessUnitsButton.setText("+ Less Units: Add % of Units: "+(100-100/GameConfig.lessUnits)+
    	    		"%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
    	    // For 1 the formula gives 0%, so the label is replaced with a fixed 100%.
    	    if(GameConfig.lessUnits==1) lessUnitsButton.setText("+ Less Units: Add % of Units: "+100+
    	    	"%\n   (less units, quicker turns)\n   (varies each game, affects both sides)\n   (applies to new games only)");
            
        }


        if (v.getId() == R.id.vibratemove) {
        	// Cycles 0 to 5 like night darkening: 5 becomes 6, which is reset to 0 and shows OFF
        	// in grey.
        	GameConfig.vibrateMove++;
        	if(GameConfig.vibrateMove>5) GameConfig.vibrateMove = 0;
        	vibrateMoveButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.vibrateMove<1) vibrateMoveButton.setTextColor(Color.argb(255,150,150,150));
    	    vibrateMoveButton.setText("+ Vibrate when moving unit: "+strengthName(GameConfig.vibrateMove));
            
        }
        
        if (v.getId() == R.id.storms) {
        	// A plain 0/1 toggle: only an exact 0 turns on, and every other value becomes 0.
        	if(GameConfig.storms==0) {
        		GameConfig.storms = 1;
        	} else {
        		GameConfig.storms = 0;
        	}
        	stormsButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.storms<1) stormsButton.setTextColor(Color.argb(255,150,150,150));
    	    stormsButton.setText("+ Storms: "+onOffText(GameConfig.storms)+"\n   " +
    	    		"(Move Into: 66% chance of losing 1 MP)\n   (Turn begins, in storm: varied MP loss)");
            
        }
        

        
        if (v.getId() == R.id.vibratecombat) {
        	// Cycles 0 to 3, so 3 becomes 4, which is reset to 0. This keeps the value within the
        	// codes combatVibrateText labels.
        	GameConfig.vibrateCombat++;
        	if(GameConfig.vibrateCombat>3) GameConfig.vibrateCombat = 0;
        	vibrateCombatButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.vibrateCombat<1) vibrateCombatButton.setTextColor(Color.argb(255,150,150,150));
    	    vibrateCombatButton.setText("+ Vibrate during combat:"+combatVibrateText(GameConfig.vibrateCombat));
            
        }

        if (v.getId() == R.id.historynotes) {
        	// Increments with a wrap above 1, so 0 becomes 1 and 1 becomes 0. A negative value
        	// rises by one per tap until it reaches 0.
        	GameConfig.historyNotes++;
        	if(GameConfig.historyNotes>1) GameConfig.historyNotes = 0;
        	historyNotesButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.historyNotes<1) historyNotesButton.setTextColor(Color.argb(255,150,150,150));
    	    historyNotesButton.setText("+ Historical Notes: "+onOffText(GameConfig.historyNotes)+"\n   " +
    	    		"(added at the end of War Status)\n   (related to the current campaign)");
            
        }

        if (v.getId() == R.id.quotations) {
        	// Uses the same increment-and-wrap cycle as historical notes, shown through onOffText.
        	GameConfig.quotations++;
        	if(GameConfig.quotations>1) GameConfig.quotations = 0;
        	quotationsButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.quotations<1) quotationsButton.setTextColor(Color.argb(255,150,150,150));
    	    quotationsButton.setText("+ Quotations: "+onOffText(GameConfig.quotations)+"\n   " +
    	    		"(added at the end of various dialogs)\n   (in total 1400 military-history quotes)");
            
        }
        
        if (v.getId() == R.id.immersivemode) {
        	// A plain 0/1 toggle: only an exact 0 turns on, and every other value becomes 0.
        	if(GameConfig.immersiveMode==0) {
        		GameConfig.immersiveMode = 1;
        	} else {
        		GameConfig.immersiveMode = 0;
        	}
        	immersiveButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.immersiveMode<1) immersiveButton.setTextColor(Color.argb(255,150,150,150));
    	    immersiveButton.setText("+ Immersive Mode: "+onOffText(GameConfig.immersiveMode)+"\n   (hides back, home, etc buttons)");
            
        }

        if (v.getId() == R.id.amoled) {
        	// Any value below 2 becomes 2, AMOLED, and any other becomes 1, LCD. There is no grey
        	// state, so only the label is redrawn.
        	if(GameConfig.screenType<2) {
        		GameConfig.screenType = 2;
        	} else {
        		GameConfig.screenType = 1;
        	}
    	    amoledButton.setText("+ My Screen Is: "+screenTypeName(GameConfig.screenType)+"\n   (cannot be detected, set manually)");
            
        }

        if (v.getId() == R.id.hwacc) {
        	// A plain 0/1 toggle: only an exact 0 turns on, and every other value becomes 0.
        	if(GameConfig.hwacc==0) {
        		GameConfig.hwacc = 1;
        	} else {
        		GameConfig.hwacc = 0;
        	}
        	hwaccButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.hwacc<1) hwaccButton.setTextColor(Color.argb(255,150,150,150));
    	    hwaccButton.setText("+ Hardware Acceleration: "+onOffText(GameConfig.hwacc)+"\n   (faster, but can cause issues)");
            
        }

        if (v.getId() == R.id.misclick) {
        	// Cycles 0 to 5, so 5 becomes 6, which is reset to 0 and read by strengthName as OFF.
        	GameConfig.misclick++;
        	if(GameConfig.misclick>5) GameConfig.misclick = 0;
        	misclickButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.misclick<1) misclickButton.setTextColor(Color.argb(255,150,150,150));
    	    misclickButton.setText("+ Ignore tap between hexagons: "+strengthName(GameConfig.misclick)+"\n   " +
    	    		"(also ignore tap near next-rel buttons)\n   (prevents accidental mistouches)");
            
        }

        if (v.getId() == R.id.volumebutton) {
        	// Cycles 0 to 2, so 2 becomes 3, which is reset to 0, OFF.
        	GameConfig.volumeButtons++;
        	if(GameConfig.volumeButtons>2) GameConfig.volumeButtons = 0;
        	volumeButton.setTextColor(Color.argb(255,255,255,255));
    	    if(GameConfig.volumeButtons<1) volumeButton.setTextColor(Color.argb(255,150,150,150));
    	    volumeButton.setText("+ Volume buttons:"+volumeButtonText(GameConfig.volumeButtons)+
	    		"\n   (options: zoom, select next unit, off)");
            
        }


        // Runs after whichever branch matched, so it follows the change just made. It runs on
        // every tap, including taps that matched no branch, and passes the current
        // BattleState.savedState to stateStore.
        BattleState.stateStore.save(this, BattleState.savedState);   
    }
}
