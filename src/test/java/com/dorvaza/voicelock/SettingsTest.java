/*
 * Tests the main settings screen by clicking its preferences as a user would. It checks what each
 * click stores, shows, starts or broadcasts. Shared helpers, also used by LauncherTest, run the
 * main looper, click preferences, choose list items, find a preference by title and build the
 * activity last started. The image tests play the crop picker through a pick() helper and read the
 * saved files back from the app's files folder. The contact tests pair the screen with a service
 * built from the screen's own command and wait for the preference summary to change.
 */
package com.dorvaza.voicelock;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import com.dorvaza.voicelock.service.MyLockScreenService;
import com.dorvaza.voicelock.util.SettingsStore;
import com.umeng.update.UmengUpdateAgent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** The settings screen's jobs, driven through its preferences as a user does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {
	/**
	 * The app's private files folder; the saved icon and background are read from here.
	 */
	static final String FILES = "/data/data/com.dorvaza.voicelock/files/";
	MainActivity a;

	@Before
	public void setUp() {
		// The device folders that the crop picker and ImageCropper use.
		new File(FILES).mkdirs();
		new File("/sdcard").mkdirs();
		new File("/sdcard/temp").delete();
		new File(FILES + "user_icon").delete();
		new File(FILES + "user_bg").delete();
		a = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		// The latest version is static, so a newer version set by one test must not reach the
		// next.
		UmengUpdateAgent.setLatestVersion(0, null);
	}

	static void idle() {
		shadowOf(getMainLooper()).idle();
	}

	static void click(PreferenceActivity a, Preference p) {
		// The click needs its screen, which opens dialogs and child screens; idle then runs what
		// it posted.
		p.performClick(a.getPreferenceScreen());
		idle();
	}

	/** Opens a list preference's dialog and taps an item. */
	static void choose(PreferenceActivity a, String key, int item) {
		click(a, a.findPreference(key));
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		idle();
	}

	static Preference titled(PreferenceActivity a, int title) {
		PreferenceScreen s = a.getPreferenceScreen();
		// The loop has no bound and stops only at a matching title. String.valueOf turns a null
		// title into "null", so an untitled preference never matches.
		for (int i = 0;; i++)
			if (a.getString(title).equals(String.valueOf(s.getPreference(i).getTitle())))
				return s.getPreference(i);
	}

	/** Builds the activity that was last started from the given one. */
	static ActivityController<? extends Activity> open(Activity from) throws Exception {
		Intent it = shadowOf(from).getNextStartedActivity();
		// The class is loaded by the name in the started intent and built with that intent, as the
		// system would.
		return Robolectric.buildActivity(Class.forName(it.getComponent().getClassName()).asSubclass(Activity.class), it)
				.setup();
	}

	/** Plays the crop picker: writes a red image to the requested output, if any, and returns. */
	void pick(boolean image) throws Exception {
		Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
		// The picker request must ask for cropping.
		assertEquals("true", crop.getStringExtra("crop"));
		if (image) {
			// A red 30×40 JPEG at quality 90 stands for the picked image, written to the output
			// path the screen named.
			Bitmap b = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
			b.eraseColor(Color.RED);
			try (FileOutputStream out = new FileOutputStream(((Uri) crop.getParcelableExtra("output")).getPath())) {
				b.compress(Bitmap.CompressFormat.JPEG, 90, out);
			}
		}
		// An empty OK result; the screen must read the image from its own output path.
		shadowOf(a).receiveResult(crop, Activity.RESULT_OK, new Intent());
		idle();
	}

	static Bitmap saved(String name) throws Exception {
		try (FileInputStream in = new FileInputStream(FILES + name)) {
			return BitmapFactory.decodeStream(in);
		}
	}

	boolean finished() {
		// FKEY_FNISH is the broadcast the screen sends when a choice is stored.
		return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
				.anyMatch(i -> "FKEY_FNISH".equals(i.getAction()));
	}

	String stored(String key) {
		return new SettingsStore(a).getStringOrNull(key);
	}

	@Test
	public void customIconIsClippedToCircle() throws Exception {
		choose(a, "PKEY_USE_CUSTOMICON", 1);
		pick(true);
		Bitmap icon = saved("user_icon");
		// The icon is scaled to 173×173 and clipped to a circle: corner (0, 0) is clear, centre
		// (86, 86), which is 173/2 rounded down, is opaque.
		assertEquals(173, icon.getWidth());
		assertEquals(173, icon.getHeight());
		assertEquals(0, Color.alpha(icon.getPixel(0, 0)));
		assertEquals(255, Color.alpha(icon.getPixel(86, 86)));
		assertEquals("2", stored("PKEY_USE_CUSTOMICON"));
		assertEquals("头像图片设置成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(finished());
	}

	@Test
	public void customBackgroundIsRectangle() throws Exception {
		choose(a, "PKEY_USE_CUSTOMBG", 1);
		pick(true);
		Bitmap bg = saved("user_bg");
		// The background is scaled to 500×850 with no clipping. JPEG can shift the red a little,
		// hence > 240 rather than 255.
		assertEquals(500, bg.getWidth());
		assertEquals(850, bg.getHeight());
		assertEquals(255, Color.alpha(bg.getPixel(0, 0)));
		assertTrue(Color.red(bg.getPixel(0, 0)) > 240);
		assertEquals("2", stored("PKEY_USE_CUSTOMBG"));
		assertEquals("背景图片设置成功...", ShadowToast.getTextOfLatestToast());
		assertTrue(finished());
	}

	@Test
	public void cropFailsWithoutImageOrSdCard() throws Exception {
		choose(a, "PKEY_USE_CUSTOMICON", 1);
		// An OK result with no file written fails, and the option keeps "1".
		pick(false);
		assertEquals("图片设置失败", ShadowToast.getTextOfLatestToast());
		assertEquals("1", stored("PKEY_USE_CUSTOMICON"));
		assertFalse(finished());
		// No sd card: the picker is not opened.
		assertTrue(new File("/sdcard").delete());
		choose(a, "PKEY_USE_CUSTOMBG", 1);
		assertNull(shadowOf(a).getNextStartedActivityForResult());
		assertEquals("打开sd卡错误...", ShadowToast.getTextOfLatestToast());
		// The default choice is stored at once and announced.
		choose(a, "PKEY_USE_CUSTOMBG", 0);
		assertEquals("1", stored("PKEY_USE_CUSTOMBG"));
		assertTrue(finished());
	}

	@Test
	public void updateCheckAnswersNoneThenNewer() {
		Preference up = a.findPreference("PKEY_DOWN_UP");
		// Clicked without idle, so the checking toast can be read before the answer replaces it.
		up.performClick(a.getPreferenceScreen());
		assertEquals("检测中...", ShadowToast.getTextOfLatestToast());
		idle();
		assertEquals("当前已经是最新版本", ShadowToast.getTextOfLatestToast());
		// With version 2 set as latest, the answer is a dialog naming "2.0".
		UmengUpdateAgent.setLatestVersion(2, "2.0");
		click(a, up);
		assertEquals("最新版本: 2.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** The press's command, as the settings screen asked the service for it. */
	Intent updateCommand() {
		Intent it;
		while (!"PKEY_UPDATE_CONTACT".equals((it = shadowOf(a).getNextStartedService()).getAction()));
		return it;
	}

	/** Waits, boundedly, for the kernel's answer to reach the summary. */
	static void await(Preference p, String summary) throws InterruptedException {
		// Up to 250 rounds of 20 ms, about 5 s, so the background work has time to reach the
		// summary.
		for (int i = 0; i < 250 && !summary.equals(String.valueOf(p.getSummary())); i++) {
			Thread.sleep(20);
			idle();
		}
		assertEquals(summary, String.valueOf(p.getSummary()));
	}

	@Test
	public void refreshContactsBuildsGrammar() throws Exception {
		// Two numbers under one name and one more contact; the grammar must list each name once,
		// in order.
		ContactsTestProvider.install(ContactsTestProvider.phone(1, 7, "张三", "13800000001"),
				ContactsTestProvider.phone(2, 7, "张三", "13800000002"), ContactsTestProvider.phone(3, 8, "李四", "13900000003"));
		Preference p = a.findPreference("PKEY_UPDATE_CONTACT");
		click(a, p);
		// The service that the screen started refreshes once when created, then on the press's command.
		ServiceController<MyLockScreenService> service = Robolectric.buildService(MyLockScreenService.class, updateCommand()).create();
		await(p, "更新成功");
		// Two seconds of looper time bring the summary back to its default text.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertEquals(a.getString(R.string.pref_choose_contact_summary), p.getSummary());
		service.startCommand(0, 1);
		// A command after the first refresh starts another, announced by a toast.
		assertEquals("开始更新通讯录信息..", ShadowToast.getTextOfLatestToast());
		await(p, "更新成功");
		String grammar = new String(Files.readAllBytes(new File(a.getFilesDir(), "res/contact.grammar.utf8").toPath()),
				StandardCharsets.UTF_8);
		assertTrue(grammar, grammar.startsWith("$name = 张三|李四;"));
	}

	@Test
	public void refreshFailsOrIsBusy() throws Exception {
		Preference p = a.findPreference("PKEY_UPDATE_CONTACT");
		click(a, p);
		// An unreadable grammar template: no grammar is written and the kernel refuses to start.
		new File(a.getFilesDir(), "res/global.grammar.contact.v2.0.utf8").mkdirs();
		ServiceController<MyLockScreenService> service = Robolectric.buildService(MyLockScreenService.class, updateCommand()).create();
		await(p, "更新出错,点击重试");
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
		service.startCommand(0, 1);
		// The second command comes while the first is still running, so it only shows the busy
		// toast.
		service.startCommand(0, 2);
		assertEquals("已经在更新中..", ShadowToast.getTextOfLatestToast());
		await(p, "更新出错,点击重试");
	}

	@Test
	public void voiceAssistantStartsWhenInstalled() {
		Preference p = a.findPreference("PKEY_DOWN_VOICEASSISTANT");
		click(a, p);
		// While nothing handles the assistant's command intent, the click starts nothing.
		assertNull(shadowOf(a).getNextStartedActivity());
		Intent cmd = new Intent("com.voice.assistant.EXCUTE_COMMAND").addCategory(Intent.CATEGORY_DEFAULT);
		ResolveInfo ri = new ResolveInfo();
		ri.activityInfo = new ActivityInfo();
		ri.activityInfo.packageName = "com.voice.assistant";
		ri.activityInfo.name = "com.voice.assistant.Main";
		// Once an activity resolves the command intent, the click starts it and shows a toast.
		shadowOf(a.getPackageManager()).addResolveInfoForIntent(cmd, ri);
		click(a, p);
		assertEquals(cmd.getAction(), shadowOf(a).getNextStartedActivity().getAction());
		assertEquals("已经安装智能360", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void testButtonOpensLockScreen() {
		a.findViewById(R.id.backButton).performClick();
		Intent it = shadowOf(a).getNextStartedActivity();
		assertEquals(UnLockScreenActivity.class.getName(), it.getComponent().getClassName());
		// The lock screen opened from settings carries "from" = "test".
		assertEquals("test", it.getStringExtra("from"));
	}

	@Test
	public void optionsAreStoredWhereTheLockReadsThem() {
		SettingsStore store = new SettingsStore(a);
		for (String key : new String[] { "PKEY_START_LOCK", "PKEY_SHOW_SYSTEM", "PKEY_AUTO_REC", "PKEY_VIBRITE",
				"PKEY_AUTO_CALL", "PKEY_EASY_CALL" }) {
			// Each switch must flip the stored value, whichever way it started.
			boolean was = store.getBoolean(key);
			click(a, a.findPreference(key));
			assertEquals(key, !was, store.getBoolean(key));
		}
		// Turning on automatic recognition logs an analytics event.
		assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(l -> l.msg.equals("onEvent VoiceLockAutoRec")));
		choose(a, "PKEY_USE_CUSTOM_VOICE", 1);
		// List item 1 is stored as the string "2".
		assertEquals("2", store.getStringOrNull("PKEY_USE_CUSTOM_VOICE"));
	}

	@Test
	public void aboutFeedbackAndCommonScreensOpen() throws Exception {
		click(a, titled(a, R.string.pre_about));
		assertTrue(open(a).get() instanceof setAboutActivity);
		click(a, titled(a, R.string.pre_feedback));
		Activity feedback = open(a).get();
		// The feedback screen closes as soon as it is set up.
		assertTrue(feedback instanceof SetUmengFeedBack && feedback.isFinishing());
		// Nothing in the app opens the common settings; its manifest entry does, and it is empty.
		PreferenceActivity common = Robolectric.buildActivity(com.dorvaza.voicelock.set.CommonSetActivity.class).setup().get();
		// Built directly, the common settings activity has no preference screen.
		assertNull(common.getPreferenceScreen());
	}
}
