/*
 * onCreate stamps the opening time on the uptime clock and fixes the threshold once; each tap in
 * onClick compares the elapsed time against it.
 */
package com.galvozo.ardennes_offensive;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.galvozo.ardennes_offensive_demo.R;

/**
 * Shows the "iiString" text, scrollable. A tap closes it once GameConfig.minDialogTime plus the
 * "extraTime" milliseconds have passed since it opened, so a message is not discarded by accident.
 */
public class Anyview extends Activity implements View.OnClickListener {

	private long openedAt;
	private long minTime;

	@Override
	public void onCreate(Bundle b)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(b);
		setContentView(R.layout.anyview);

		TextView textView = findViewById(R.id.anyview_text);
		textView.setText(getIntent().getStringExtra("iiString"));
		textView.setOnClickListener(this);
		openedAt = SystemClock.uptimeMillis();
		// Example: 600 plus extraTime "400" gives 1000 ms; extraTime must be a decimal string,
		// since parseInt throws on anything else, null included.
		minTime = GameConfig.minDialogTime + Integer.parseInt(getIntent().getStringExtra("extraTime"));
	}

	@Override
	public void onClick(View v)
	{
		// The comparison is inclusive, so a tap at exactly minTime closes the screen; earlier taps
		// are simply dropped.
		if (SystemClock.uptimeMillis() - openedAt >= minTime)
			finish();
	}
}
