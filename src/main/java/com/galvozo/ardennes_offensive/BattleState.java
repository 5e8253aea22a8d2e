/*
 * Static fields shared by every screen and background task for the life of the process; a new
 * process starts again from these initial values.
 */
package com.galvozo.ardennes_offensive;

import java.util.Properties;

/**
 * The battle start that Main reads from battlexy.txt, and the stored settings with their store.
 */
public class BattleState {

	public static int startX;
	public static int startY;
	public static String battleData;
	// Raised by every click in SettingsView2; while it is below 1 the stored settings are loaded.
	public static int loadCount;
	public static Properties savedState = new Properties();
	public static StateStore stateStore = new StateStore();
}
