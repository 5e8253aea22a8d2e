/*
 * Crash reporting for the app: the annotation has ACRA send the version code, package, Android
 * version and stack trace to a form address and show a toast.
 */
package com.galvozo.ardennes_offensive;

import android.app.Application;

import com.galvozo.ardennes_offensive_demo.R;

import org.acra.ACRA;
import org.acra.ReportField;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(customReportContent = { ReportField.APP_VERSION_CODE, ReportField.PACKAGE_NAME, ReportField.ANDROID_VERSION,
		ReportField.STACK_TRACE }, forceCloseDialogAfterToast = true, formUri = "https://strategy-games.example/bugreport.php",
		mode = ReportingInteractionMode.TOAST, resToastText = R.string.crash_toast_text)
public class MyACRA extends Application
{
	@Override
	public void onCreate()
	{
		// ACRA.init runs before super.onCreate.
		ACRA.init(this);
		super.onCreate();
	}
}
