/*
 * A full-screen menu whose FAQ button hands the page address to any app that handles ACTION_VIEW;
 * the menu never finishes itself, so it stays on the back stack beneath that app.
 */
package com.galvozo.ardennes_offensive;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.galvozo.ardennes_offensive_demo.R;

/**
 * The guide menu: FAQ opens the series' FAQ page.
 */
public class Guidemenu extends Activity implements View.OnClickListener {

	@Override
	public void onCreate(Bundle b)
	{
		// The title must go before setContentView, since window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(b);
		setContentView(R.layout.guidemenu);
		findViewById(R.id.guidemenu_faq).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		try
		{
			// With no app to open the link, the tap is ignored.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.strategy-games.example/faq.php")));
		} catch (ActivityNotFoundException ignored)
		{
		}
	}
}
