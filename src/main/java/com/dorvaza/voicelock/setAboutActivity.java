/*
 * Activity that only shows the about layout.
 */
package com.dorvaza.voicelock;

import android.app.Activity;
import android.os.Bundle;

public class setAboutActivity extends Activity{
	
	@Override
	  public void onCreate(Bundle savedInstanceState)
	  {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.about);	
	  }
}
