/*
 * Gives every activity that extends it a shared options menu, routing its three items to the about
 * screen, a prefilled support email or the review prompt in AppRater. sendSupportEmail builds a
 * mailto URI from the class constants and opens it through a chooser.
 */
package com.peldevia.dreamsounds.android.common.views;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import com.peldevia.dreamsounds.android.R;
import com.peldevia.dreamsounds.android.soundlist.views.AppRater;

/**
 * Base class for all activities in the Dream Sounds application.
 */
public class DreamSoundsActivity extends Activity {

    public static final String CREDITS_URL = "http://www.sleepapps.example/dreamsounds/credits.php";
    public final static String SUPPORT_EMAIL_ADDRESS = "support@sleepapps.example";
    public final static String SUPPORT_SUBJECT = "Dream Sounds support enquiry";
    
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options_menu, menu);
        // The menu items are inflated into the menu first; the superclass result then decides
        // whether the menu is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
    	switch(item.getItemId()){
    		case R.id.menuItemAbout:
    			Intent i = new Intent(this, AboutScreen.class);
    			startActivity(i);
    			break;
    		case R.id.menuItemContactSupport:
    			sendSupportEmail();
    			break;
    		case R.id.menuItemLeaveReview:
    			AppRater.leaveReview(this);
    			break;
    		default:
    			break;
    	}
    	// True is returned for every item, including unknown ones reaching the default branch, so
    	// every selection counts as handled here.
    	return true;
    }
    
    /**
     * Displays an email app chooser with the Dream Sounds support details already filled out.
     */
    protected void sendSupportEmail(){
    	// ACTION_SENDTO with a mailto URI limits the chooser to apps that handle that scheme.
    	Intent send = new Intent(Intent.ACTION_SENDTO);
        String uriText =
        	    "mailto:" + SUPPORT_EMAIL_ADDRESS +
        	    "?subject=" + SUPPORT_SUBJECT;
        // Only spaces are percent-encoded, so the subject becomes
        // "Dream%20Sounds%20support%20enquiry" and parses as one query value; other reserved
        // characters are left as they are.
        uriText = uriText.replace(" ", "%20");
        Uri uri = Uri.parse(uriText);
        send.setData(uri);
        startActivity(Intent.createChooser(send, "Send email"));
    }
}
