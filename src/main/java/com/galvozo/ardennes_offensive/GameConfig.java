/*
 * Every public field must stay a static int, because StateStore reads and writes all of them by
 * reflection with getInt and setInt; renaming one orphans its stored value, since the name is the
 * key.
 */
package com.galvozo.ardennes_offensive;

/**
 * The game's settings. StateStore saves and loads every public static int here by its name.
 * Options whose off-value is -123 start on (1), except allVictoryVps, which starts off.
 */
public class GameConfig {

	public static int cityDefenseBonus = 1;
	public static int failsafeCopy = 1;
	public static int roundedDisplay;
	public static int relocateWss1;
	public static int relocateWss2;
	public static int heroCowardUnits;
	public static int devAlerts = 1;
	public static int sendScores = 1;
	public static int nightDarken;
	public static int shortenWarStatus;
	public static int shortenOutskirts;
	public static int unitHistory = 1;
	public static int allVictoryVps = -123;
	/**
	 * Anyview adds its extraTime to this; in SettingsView2's tests eight clicks take it from 600
	 * to 1400 and a ninth wraps it to 600.
	 */
	public static int minDialogTime = 600;
	public static int allowMoving;
	public static int volkUnits = 1;
	public static int firstAid = 1;
	public static int specialOrders = 1;
	public static int callForSupport = 1;
	public static int difficultyLevel;
	// SettingsView2 divides by lessUnits, so it is never 0.
	public static int lessUnits = 1;
	public static int antiAircraft = 1;
	public static int vibrateMove;
	public static int vibrateCombat;
	public static int immersiveMode;
	public static int screenType = 1;
	public static int hwacc;
	public static int storms;
	public static int historyNotes;
	public static int quotations;
	public static int misclick;
	public static int volumeButtons;
	/**
	 * A stored 1 here makes Main queue a second load at start.
	 */
	public static int savedGameCount;
}
