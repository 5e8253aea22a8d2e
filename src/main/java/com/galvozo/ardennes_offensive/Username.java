/*
 * The name travels by file rather than by activity result: onClick overwrites username.txt and
 * finishes even if writing failed, leaving Main to reread the file.
 */
package com.galvozo.ardennes_offensive;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.galvozo.ardennes_offensive_demo.R;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Edits the player's name, handed in under "iUN". OK writes it as the first line of username.txt,
 * which Main reads when it gets focus back.
 */
public class Username extends Activity implements View.OnClickListener {

	private EditText nameField;

	@Override
	public void onCreate(Bundle b)
	{
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(b);
		setContentView(R.layout.username);

		nameField = findViewById(R.id.username_name);
		nameField.setText(getIntent().getStringExtra("iUN"));
		findViewById(R.id.username_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		// MODE_PRIVATE truncates, so only the newest name remains.
		try (FileOutputStream oFile = openFileOutput("username.txt", MODE_PRIVATE))
		{
			// The trailing newline ends the first line, so an empty field still writes a line that
			// reads back as an empty name.
			oFile.write((nameField.getText() + "\n").getBytes("UTF-8"));
		} catch (IOException e)
		{
		}
		finish();
	}
}
