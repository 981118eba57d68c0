/*
 * Lock-screen activity built on AndEngine: it sizes a camera to the display's aspect ratio, loads
 * every texture into the shared UiResources holder, and builds a scene of a background, a clock
 * and one swappable voice view. Touch handling decides which view's sprite receives a gesture, and
 * a long enough drag swaps in the slide-to-unlock scene. Actions such as the camera, dialer,
 * messages and recognition run as numbered messages on the UnLockHandler in handler, which is also
 * given to the unlock scene and the listening view. Broadcasts trigger automatic recognition or
 * finishing, and keys, back and the status bar panel are suppressed.
 */
package com.dorvaza.voicelock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.dorvaza.voicelock.scene.BackgroundEntity;
import com.dorvaza.voicelock.scene.ClockEntity;
import com.dorvaza.voicelock.scene.IdleVoiceView;
import com.dorvaza.voicelock.scene.ListeningVoiceView;
import com.dorvaza.voicelock.scene.UnlockScene;
import com.dorvaza.voicelock.scene.VoiceView;
import com.dorvaza.voicelock.util.GlobalState;
import com.dorvaza.voicelock.util.Logger;
import com.dorvaza.voicelock.util.RecognitionState;
import com.dorvaza.voicelock.util.ScreenConfig;
import com.dorvaza.voicelock.util.SettingsStore;
import com.dorvaza.voicelock.util.UiResourceHolder;
import com.dorvaza.voicelock.util.UiResources;

import java.io.File;
import java.lang.reflect.Method;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.FileBitmapTextureAtlasSource;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;

public class UnLockScreenActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener {
    
    /**
     * View shown while recognition runs; the mic listener switches to it.
     */
    ListeningVoiceView recognizeButtonEntity;//识别界面
    /**
     * Idle mic view; it starts as the current view, and most actions return to it.
     */
    IdleVoiceView lockButtonEntity;//锁屏界面
    private ClockEntity clockEntity;//时钟界面
    private UnlockScene unlockScene;//滑动解锁界面
    private BackgroundEntity backgroundEntity;
    
    
    /**
     * View currently attached to the scene above the clock; switchEntity keeps this field and the
     * scene in step.
     */
    private VoiceView currentEntity;
    /**
     * Sprite that receives forwarded touch events for the current gesture. It is set on touch down
     * or when a drag turns into the unlock slide, and it is null when the touch began outside the
     * current view.
     */
    private Sprite touchedSprite;
    int designWidth = 1280;
    /**
     * Null until onCreateScene runs; message 9 polls it before it auto-starts recognition.
     */
    Scene scene;
    private Camera camera;
    
    /**
     * Shared queue for the lock-screen actions; the listeners and the screen receiver post
     * numbered messages here.
     */
    Handler handler = new UnLockHandler(this);
    SettingsStore settings;

    private IntentFilter screenFilter;
    
    /**
     * Swaps the current view in the scene. Before the scene exists, or while no view is current,
     * it only records the new view without attaching it.
     */
    public final void switchEntity(VoiceView newEntity) {
        
            if (currentEntity != null && scene != null) {
                scene.detachChild(currentEntity);
                scene.attachChild(newEntity);
            } 
            currentEntity = newEntity;
        
    }

    /**
     * Registered in onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver screenReceiver = new ScreenReceiver(this);
    
    @Override
    public boolean moveTaskToBack(boolean nonRoot) {
    	// Queued before the task moves, so message 10 runs half a second later.
    	handler.sendEmptyMessageDelayed(10, 500);
        // If the system refuses to move the task, the activity finishes instead, so the lock
        // screen still goes away.
        if(!super.moveTaskToBack(nonRoot)) {
            finish();
            return false;
        }
        return true;
    }

    @Override
    public void onAttachedToWindow() {
    	super.onAttachedToWindow();
    }
	
	/**
	 * Left empty, so the back key cannot leave the lock screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        /**
         * calculate screen height of no title bar windows except notification area
         */
        WindowManager w = getWindowManager();
        // A fixed 36 px is taken off for the notification area, because the fullscreen flag is
        // cleared below.
        int adjustHeight = 36;
        int height = w.getDefaultDisplay().getHeight() - adjustHeight;
        int width = w.getDefaultDisplay().getWidth();
        // Scales the design width by the display's aspect ratio. For example, if
        // ScreenConfig.width were 720 on a 480x800 display, height becomes 720*764/480 = 1146.
        // This must come before super.onCreate, which builds the engine options from
        // ScreenConfig.height.
        ScreenConfig.height = ScreenConfig.width * height / width;
        super.onCreate(savedInstanceState);
        settings = new SettingsStore(getApplicationContext());
        screenFilter = new IntentFilter();
        screenFilter.addAction("FKEY_SCREENON");
        screenFilter.addAction("FKEY_FNISH");
        // Registered only after settings exist, because the screen-on branch of the receiver reads
        // them.
        this.registerReceiver(screenReceiver, screenFilter); 
        
	    WindowManager.LayoutParams params = this.getWindow().getAttributes();  
	    // Clearing the fullscreen flag keeps the status bar visible above the game view.
	    params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);   
	    this.getWindow().setAttributes(params);    
	    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);   
        Logger.log("heght " + height);
        
    }
    ButtonSprite.OnClickListener unlockClickListener = new UnlockButtonClickListener(this);

    
    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions){
    	// Caps the engine's update rate at 30 frames per second.
    	LimitedFPSEngine engine = new LimitedFPSEngine(pEngineOptions, 30);
    	Logger.log("onCreateEngine");
    	return engine;
    }
    
          
    @Override
    public EngineOptions onCreateEngineOptions() {
    	// The camera spans the design space computed in onCreate, ScreenConfig.width by
    	// ScreenConfig.height.
    	camera = new Camera(0, 0, ScreenConfig.width, ScreenConfig.height);
    	Logger.log("onCreateEngineOptions");
        // RatioResolutionPolicy keeps that aspect ratio on the real display, and the orientation
        // stays locked to portrait.
        EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new RatioResolutionPolicy(ScreenConfig.width, ScreenConfig.height),camera);
        options.getRenderOptions().setDithering(true);
        return options;
    }

    @Override
    protected void onCreateResources() {
    	UiResources res = UiResourceHolder.getInstance();
    	Context context = getApplicationContext();
    	Engine engine = getEngine();
    	SettingsStore appSettings = new SettingsStore(context);

    	// Each atlas is a fixed-size texture, and its regions sit at explicit pixel offsets that
    	// must stay inside its bounds without overlapping. In this 512x512 atlas, the two-frame
    	// button sheet is at (0,0) and the optional user icon at (0,256).
    	res.buttonAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512);
    	res.buttonAtlas.load();
    	res.buttonRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.buttonAtlas, context, "gfx/button.png", 0, 0, 2, 1);
    	// user-chosen icon replaces the default one
    	if (appSettings.getString("PKEY_USE_CUSTOMICON").equals("2")) {
    		// Loaded from the app's private files directory. When the setting is not "2",
    		// userIconRegion keeps whatever the holder already held.
    		FileBitmapTextureAtlasSource iconSource = FileBitmapTextureAtlasSource.create(new File("/data/data/com.dorvaza.voicelock/files/user_icon"));
    		res.userIconRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(res.buttonAtlas, iconSource, 0, 256);
    	}

    	TextureManager textureManager = engine.getTextureManager();
    	res.iconAtlas = new BitmapTextureAtlas(textureManager, 512, 256);
    	res.iconAtlas.load();
    	// Tiled regions give frame columns and rows, so this strip is cut into ten frames in one
    	// row.
    	res.timeDigitsRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/time.png", 0, 0, 10, 1);
    	res.messageRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/message.png", 0, 82, 1, 1);
    	res.phoneRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/phone.png", 45, 82, 1, 1);
    	res.cameraRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/camara.png", 92, 82, 1, 1);
    	res.lockRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/lock.png", 138, 82, 1, 1);
    	res.moveTagRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/movetag.png", 0, 128, 1, 1);
    	res.recBgRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/rec_bg.png", 100, 128, 1, 1);
    	res.recBgErrorRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/rec_bg_error.png", 200, 128, 1, 1);
    	res.moveNoticeRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/move_notice.png", 400, 128, 3, 1);
    	res.timeDotRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.iconAtlas, context, "gfx/time_dot1.png", 450, 128, 1, 1);

    	res.recognizeAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 1024, 512);
    	res.recognizeAtlas.load();
    	// Five columns by four rows gives 20 status frames.
    	res.recStatusRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.recognizeAtlas, context, "gfx/rec_status.png", 0, 0, 5, 4);
    	res.recProcessRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.recognizeAtlas, context, "gfx/rec_process.png", 640, 0, 1, 1);
    	res.recButtonBgRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.recognizeAtlas, context, "gfx/rec_buttonbg.png", 640, 257, 1, 1);

    	res.moveTagBgAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 512);
    	res.moveTagBgAtlas.load();
    	res.moveTagBgRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(res.moveTagBgAtlas, context, "gfx/movetagbg.png", 0, 0, 1, 1);

    	res.backgroundAtlas = new BitmapTextureAtlas(engine.getTextureManager(), 512, 1024);
    	res.backgroundAtlas.load();
    	// user-chosen background replaces the default one
    	if (appSettings.getString("PKEY_USE_CUSTOMBG").equals("2")) {
    		FileBitmapTextureAtlasSource bgSource = FileBitmapTextureAtlasSource.create(new File("/data/data/com.dorvaza.voicelock/files/user_bg"));
    		res.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromSource(res.backgroundAtlas, bgSource, 0, 0);
    	} else {
    		res.backgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(res.backgroundAtlas, context, "gfx/bg.jpg", 0, 0);
    	}

    	// A 256x256 texture holds the glyphs of the default typeface at size 20, antialiased and
    	// in white.
    	res.font = FontFactory.create(engine.getFontManager(), engine.getTextureManager(), 256, 256,
    			Typeface.create(Typeface.DEFAULT, Typeface.NORMAL), 20.0F, true, Color.WHITE_ABGR_PACKED_INT);
    	res.font.load();
    	res.join();

    	// The views are created only after every region and the font have been set up.
    	clockEntity = new ClockEntity(getEngine());
    	lockButtonEntity = new IdleVoiceView(getEngine(), settings);
    	unlockScene = new UnlockScene(getEngine(), handler);
    	recognizeButtonEntity = new ListeningVoiceView(getEngine(), handler, settings);
    	backgroundEntity = new BackgroundEntity(getEngine());
    	
    	Logger.log("onCreateResources");
    }

    @Override
    protected Scene onCreateScene()
    {
    	scene = new Scene();
    	// Attach order is draw order: the background first, then the clock, then the idle view on
    	// top.
    	scene.attachChild(backgroundEntity);
    	scene.attachChild(clockEntity);
    	scene.attachChild(lockButtonEntity);
    	scene.setOnSceneTouchListener(this);
        // The idle view starts as current; later swaps replace only this child.
        currentEntity = lockButtonEntity;
        // Tapping the mic goes through the same listener that message 9 invokes.
        lockButtonEntity.getMicButton().setOnClickListener(unlockClickListener);
        Logger.log("onCreateScene");
        return scene;
    }
  
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(screenReceiver);
    }


	//捕获按键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    // Every key is consumed without calling super, so hardware keys do nothing while the
	    // screen is locked.
	    return true;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Logger.log("onNewIntent" + intent.getAction());
		// An intent with no action marks the device unlocked and returns to the idle view; any
		// other action is only logged.
		if (intent.getAction() == null) {
			GlobalState.deviceUnlocked = true;
			switchEntity(lockButtonEntity);
		}
	}
	
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	    switch (pSceneTouchEvent.getAction()) {
        	case TouchEvent.ACTION_DOWN:
        		// Each new touch starts unrouted, and only a press inside the current view's main
        		// sprite receives the later events.
        		touchedSprite = null;
        		if (currentEntity.getMainSprite().contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())
        			) {
        			touchedSprite = currentEntity.getMainSprite();
        		}
        		break;
        	case TouchEvent.ACTION_MOVE:
        		//记录偏移量
	        	if (ScreenConfig.moveCount >= 4) {
	        		ScreenConfig.moveCount = 0;
	        		switchEntity(unlockScene);
	        		if (GlobalState.state == RecognitionState.RECONGING) {
	            		// Message 4 sent while recognizing stops the engine, so starting a slide
	            		// cancels recognition.
	            		handler.sendEmptyMessage(4);
	        		} 
	        		        		
	        		touchedSprite = unlockScene.getMainSprite();		                		
	        		unlockScene.setKnobPosition(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		    		GlobalState.speaking = false;
	        	}
	        	break;
    		case TouchEvent.ACTION_UP:
    		case TouchEvent.ACTION_CANCEL:
    			// Releasing with ScreenConfig.onTarget false undoes the slide back to the idle
    			// view; otherwise the unlock scene stays.
    			if (currentEntity instanceof UnlockScene 
    				&& !ScreenConfig.onTarget) {
    				switchEntity(lockButtonEntity);
    			}
    			break;
            default:
        }
        // Every event, including the one that just switched views, is forwarded to the routed
        // sprite with its scene coordinates.
        if (touchedSprite != null) {
        	touchedSprite.onAreaTouched(pSceneTouchEvent, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
        }
        // Returning false leaves the event unhandled at the scene level.
        return false;
        
	}

	@Override
	protected void onStart() {
		super.onStart();
		// GlobalState.listening is true only between onStart and onStop.
		GlobalState.listening = true;
		Logger.log("onStart");
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen clears both the listening and the speaking flags.
		GlobalState.listening = false; 
		GlobalState.speaking = false;
		Logger.log("onStop");
		
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
        // Collapses the notification panel on every focus change by calling the hidden
        // StatusBarManager.collapse through reflection; any failure is only printed.
        try {  
        	Object service = getSystemService("statusbar");
        	Class<?> statusBarManager = Class.forName("android.app.StatusBarManager");
		    Method collapse = statusBarManager.getMethod("collapse"); 
		    collapse.invoke(service); 
    	} catch (Exception ex) {
    		ex.printStackTrace();
    	}
	}
}
