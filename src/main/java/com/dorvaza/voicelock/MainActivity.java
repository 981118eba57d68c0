/*
 * Settings screen built from a preference XML resource, with this activity as the click and change
 * listener. Picking value "2" for the custom icon or background list rejects the change and starts
 * a crop intent from an ImageCropper of the matching CropType. onActivityResult then saves the
 * crop, stores "2" under the matching key, selects list index 1 and broadcasts FKEY_FNISH. Any
 * other value for those lists is accepted and broadcasts FKEY_FNISH at once. Clicks check for
 * updates, launch an external voice command activity, or ask MyLockScreenService to refresh
 * contacts, with progress routed to updateHandler.
 */
package com.dorvaza.voicelock;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceChangeListener;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceActivity;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;
import com.dorvaza.voicelock.contacts.SpeechEngineStarter;
import com.dorvaza.voicelock.service.MyLockScreenService;
import com.dorvaza.voicelock.util.CropType;
import com.dorvaza.voicelock.util.ImageCropper;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.SettingsStore;

import java.util.List;

public class MainActivity extends PreferenceActivity implements OnPreferenceChangeListener, OnPreferenceClickListener {

	private ListPreference customBgPreference;
	private ListPreference customIconPreference;
	private ListPreference customVoicePreference;
	private Preference downUpPreference;
	private ImageButton backButton;
	private SettingsStore preferenceHelper;
	/**
	 * Set only while a crop request is pending. It records whether the icon or the background was
	 * asked for, and onActivityResult clears it.
	 */
	private ImageCropper imagePicker;
	Preference updateContactPreference;
	/**
	 * One toast is reused for click feedback, so a new message replaces the text of the last one
	 * instead of queuing another toast.
	 */
	Toast toast ;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(imagePicker!=null){
			// The result counts as a success only when cropAndSave reports true. Any other
			// outcome, including a cancelled picker, ends in the failure toast.
			if(imagePicker.cropAndSave()){
				String type = "头像";
				// A rectangular crop is the background and a round one the icon, so both the
				// stored key and the list value depend on isRectangular.
				if(imagePicker.isRectangular()){
					preferenceHelper.putString("PKEY_USE_CUSTOMBG", "2");
					type = "背景";
					customBgPreference.setValueIndex(1);
				}else{
					preferenceHelper.putString("PKEY_USE_CUSTOMICON", "2");
					customIconPreference.setValueIndex(1);
				}
				Toast.makeText(getApplicationContext(),  type+"图片设置成功...", Toast.LENGTH_SHORT).show();
				Intent in = new Intent(); 
				in.setAction("FKEY_FNISH"); 
				sendBroadcast(in);
			}else {
				Toast.makeText(getApplicationContext(),"图片设置失败", Toast.LENGTH_LONG).show();
			}
			// Clearing the picker means a later activity result is not treated as a crop again.
			imagePicker = null;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		preferenceHelper = new SettingsStore(getApplicationContext());
		
		MobclickAgent.onError(this);
		MobclickAgent.updateOnlineConfig(this);
		setContentView(R.layout.activity_main);
		addPreferencesFromResource(R.xml.prefernces);
	
		
		backButton = (ImageButton) findViewById(R.id.backButton);
		// The back button gets a StartTestClickListener bound to this activity, not a plain
		// finish.
		backButton.setOnClickListener(new StartTestClickListener(MainActivity.this));
		
		downUpPreference = findPreference("PKEY_DOWN_UP");
		downUpPreference.setOnPreferenceClickListener(this);
		
		updateContactPreference = findPreference("PKEY_UPDATE_CONTACT");
		updateContactPreference.setOnPreferenceClickListener(this);
		
		findPreference("PKEY_DOWN_VOICEASSISTANT").setOnPreferenceClickListener(this);
		findPreference("PKEY_AUTO_REC").setOnPreferenceChangeListener(this);
		
		customIconPreference = (ListPreference) findPreference("PKEY_USE_CUSTOMICON");
		customIconPreference.setOnPreferenceChangeListener(this);
		
		customVoicePreference = (ListPreference) findPreference("PKEY_USE_CUSTOM_VOICE");
		customVoicePreference.setOnPreferenceChangeListener(this);
		
		customBgPreference = (ListPreference) findPreference("PKEY_USE_CUSTOMBG");
		customBgPreference.setOnPreferenceChangeListener(this);
		
		toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		
		String key = preference.getKey();
		
		if(key.equals("PKEY_AUTO_REC")){	
			if((Boolean)newValue)
				MobclickAgent.onEvent(this, "VoiceLockAutoRec");
		}else if(key.equals("PKEY_USE_CUSTOMICON")){
			
			if(((String)newValue).equals("2")){
				imagePicker = new ImageCropper(CropType.ICON);
				launchImagePicker();
				// Returning false keeps the old list value. The list moves to index 1 only after a
				// successful crop in onActivityResult.
				return false;	
			}else{
				Intent in = new Intent(); 
				in.setAction("FKEY_FNISH"); 
				sendBroadcast(in);
				return true;
			}
		}else if(key.equals("PKEY_USE_CUSTOMBG")){
			if(((String)newValue).equals("2")){
				imagePicker = new ImageCropper(CropType.BG);
				launchImagePicker();
				return false;	
			}else{
				Intent in = new Intent(); 
				in.setAction("FKEY_FNISH"); 
				sendBroadcast(in);
				return true;
			}
			
		}
	
		
		return true;
	}
	
	private void launchImagePicker(){
		
		Intent cropImage = imagePicker.buildCropIntent();
		if(cropImage!=null){
			// Request code 100 is not checked on return. onActivityResult relies on imagePicker
			// being set.
			startActivityForResult(cropImage, 100);
		}else{
			Toast.makeText(getApplicationContext(), "打开sd卡错误...", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Logger.log(preference.getKey());
		String key = preference.getKey();
		if(key.equals("PKEY_DOWN_UP")){
			toast.setText("检测中...");
			toast.show();
			UmengUpdateAgent.update(this);
			UmengUpdateAgent.setUpdateAutoPopup(false);
			UmengUpdateAgent.setUpdateListener(new UpdateListener(MainActivity.this));
		}else if(key.equals("PKEY_DOWN_VOICEASSISTANT")){
			Logger.log("PKEY_DOWN_VOICEASSISTANT");
			Intent it = new Intent();
			it.setAction("com.voice.assistant.EXCUTE_COMMAND");
			it.addCategory(Intent.CATEGORY_DEFAULT); 
			
			PackageManager pkManager = getPackageManager(); 
			List<ResolveInfo> activities = pkManager.queryIntentActivities(it, 0);	
			MobclickAgent.onEvent(this, "VoiceLockTestVoiceAssistant");
			// The external activity is started only if at least one activity resolves for the
			// action. Otherwise the click records the analytics event and nothing more.
			if(activities.size()>0){
				toast.setText("已经安装智能360" );
				toast.show();
				startActivity(it);
			}
		}else if(key.equals("PKEY_UPDATE_CONTACT")){
			Intent it = new Intent();
			it.setClass(getApplicationContext(), MyLockScreenService.class);
			it.setAction("PKEY_UPDATE_CONTACT");
			startService(it);
			
		    // Contact-update progress reaches this screen through updateHandler, a ProgressHandler
		    // holding this activity.
		    SpeechEngineStarter.setHandler(updateHandler);
		}
		
		// False is returned for every key, so the preference's own click handling still runs.
		return false;
	}
	     
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Each onStart spawns a new thread running StartServiceRunnable, so coming back to the
		// screen starts it again.
		new Thread(new StartServiceRunnable(this)).start();
	}

	Handler updateHandler = new ProgressHandler(this);
}
