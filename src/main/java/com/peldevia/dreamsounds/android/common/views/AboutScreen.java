/*
 * Builds the about screen: it shows the installed version name taken from the package manager and
 * wires two buttons. One button calls sendSupportEmail, and the other opens CREDITS_URL in
 * whatever app handles ACTION_VIEW for that URI. Both are members inherited from
 * DreamSoundsActivity.
 */
package com.peldevia.dreamsounds.android.common.views;

import android.content.Intent;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.peldevia.dreamsounds.android.R;

/**
 * Shows the app's version, with buttons to email support and to view the credits page.
 */
public class AboutScreen extends DreamSoundsActivity {
	private static final String TAG = AboutScreen.class.getName();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_screen);

		TextView versionText = (TextView) findViewById(R.id.textVersion);
		try{
			// Flag 0 asks for the basic PackageInfo, which is enough to read versionName.
			String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			versionText.setText("Version " + versionName);
		}catch(NameNotFoundException e){
			// If the package cannot be found, the text view keeps whatever the layout gave it, and
			// the failure is only logged.
			Log.e(TAG, "Could not read the version", e);
		}

		findViewById(R.id.buttonEmailSupport).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				sendSupportEmail();
			}
		});
		findViewById(R.id.buttonViewCredits).setOnClickListener(new OnClickListener(){
			public void onClick(View v){
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(CREDITS_URL)));
			}
		});
	}
}
