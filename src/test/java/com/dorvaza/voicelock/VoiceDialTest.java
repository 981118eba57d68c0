/*
 * Drives the lock screen's voice dialling end to end, from a tapped mic to the call that is
 * started. Setup installs three phone rows in the test contacts provider and turns auto-call on.
 * It then starts the service and builds the activity. Each test speaks through say, which queues
 * the recognised text on the engine. It then reads the contact dialog through rows and checks
 * started call intents through dialled. The shows helper waits on the lock screen's prompt. All
 * helpers work on the one activity held in a.
 */
package com.dorvaza.voicelock;

import static com.dorvaza.voicelock.ContactsTestProvider.phone;
import static com.dorvaza.voicelock.LockTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.quavador.AIEngine;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VoiceDialTest {
	Application app = RuntimeEnvironment.getApplication();
	SharedPreferences prefs;
	UnLockScreenActivity a;

	@Before
	public void setUp() {
		// The last two rows carry the same name, which the second test expects to list as one row
		// per number.
		ContactsTestProvider.install(phone(1, 7, "张三", "+86 138-0013-8000"), phone(2, 8, "李四", "139 0000 0001"),
				phone(3, 8, "李四", "010-6000-0002"));
		prefs = userPhone();
		// Written before the activity is built, because the first test expects a lone match to be
		// dialled with no tap.
		prefs.edit().putBoolean("PKEY_AUTO_CALL", true).commit();
		// The service refreshes the contacts' grammar as it starts and creates the engine.
		service();
		// setup() takes the activity through create, start and resume, so its buttons and prompt
		// exist before any tap.
		a = Robolectric.buildActivity(UnLockScreenActivity.class).setup().get();
	}

	/**
	 * Taps the mic and, once it listens, says the words and taps again (null: says nothing, and the
	 * SDK ends the session). Returns the prompt shown while listening.
	 */
	String say(String words) throws Exception {
		tap(a, a.lockButtonEntity.getMicButton());
		// The prompt becomes visible once the session listens, so text queued after this wait is
		// not taken by an earlier session.
		waitFor(() -> hint(a).isVisible());
		if (words != null) {
			// Queued before the second tap ends the session, so that session's answer is these
			// words with score 80.
			AIEngine.queueText(words, 80);
			tap(a, a.recognizeButtonEntity.getMainSprite());
		}
		return ((Text) hint(a)).getText().toString();
	}

	/** The contact dialog once it shows, as its rows' names and numbers. */
	List<String> rows() throws Exception {
		waitFor(() -> dialog() != null && dialog().isShowing());
		ListView list = dialog().findViewById(R.id.contactlist);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter build every row anew, so rows past the visible
			// part of the list are read too.
			View row = list.getAdapter().getView(i, null, list);
			// Title and subtitle are joined with one space, giving for example the first contact's
			// name followed by 13800138000.
			rows.add(((TextView) row.findViewById(R.id.cont_title)).getText() + " "
					+ ((TextView) row.findViewById(R.id.cont_subtitle)).getText());
		}
		return rows;
	}

	Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	String dialled() {
		// Taking the next started activity consumes it, so each call sees only intents started
		// since the previous call.
		Intent call = shadowOf(app).getNextStartedActivity();
		return call == null ? null : call.getAction() + " " + call.getDataString();
	}

	/** Waits for the lock screen's prompt to show the text. */
	void shows(String text) throws Exception {
		// The prompt's text object is looked up once, and the wait below rereads its text on every
		// poll.
		Object prompt = field(field(a.lockButtonEntity, "prompt"), "text");
		waitFor(() -> ((Text) prompt).getText().toString().equals(text));
	}

	@Test
	public void sayingANameDialsItsOneNumberAfterTwoSeconds() throws Exception {
		assertEquals("请说: 打电话给\"姓名\"", say("打电话给张三"));
		// The stored number +86 138-0013-8000 is expected as 13800138000, with the country code,
		// spaces and dashes gone.
		assertEquals(Arrays.asList("张三 13800138000"), rows());
		// After 1900 ms nothing is dialled. The next 200 ms take the wait to 2100 ms, past the
		// two-second mark.
		idle(1900);
		assertNull(dialled());
		idle(200);
		assertEquals(Intent.ACTION_CALL + " tel:13800138000", dialled());
		assertFalse(dialog().isShowing());
		// Every cursor the provider handed out during the lookup must be closed by then.
		for (Cursor c : ContactsTestProvider.cursors) {
			assertTrue(c.isClosed());
		}
	}

	@Test
	public void aTapDialsTheTappedNumberAndCloseCancels() throws Exception {
		say("打电话给李四");
		// Both numbers are listed in row order, and 010-6000-0002 is expected as 01060000002.
		assertEquals(Arrays.asList("李四 13900000001", "李四 01060000002"), rows());
		((ListView) dialog().findViewById(R.id.contactlist)).performItemClick(null, 1, 1);
		idle(0);
		assertEquals(Intent.ACTION_CALL + " tel:01060000002", dialled());

		say("拨打张三的电话");
		assertEquals(Arrays.asList("张三 13800138000"), rows());
		dialog().findViewById(R.id.contaclist_close).performClick();
		// Waiting 2100 ms, past the two-second dial time, shows that the close button also dropped
		// the pending call.
		idle(2100);
		assertNull(dialled());
	}

	@Test
	public void noMatchABadPhraseAndSilenceShowTheirText() throws Exception {
		say("打电话给王五");
		shows("没有找到联系人");
		// A phrase with no call command is expected to bring back the idle prompt rather than a
		// contact lookup.
		say("今天天气很好");
		shows("请说:打电话给\"姓名\"");
		say(null);
		shows("没有检测到语音");
		// An error's text longer than the idle prompt shows whole too.
		Message.obtain(a.handler, 7, "网络连接超时,请检查网络设置后重试").sendToTarget();
		shows("网络连接超时,请检查网络设置后重试");
		// None of the failures above may start a call.
		assertNull(dialled());
	}

	@Test
	public void easyCallTakesABareName() throws Exception {
		prefs.edit().putBoolean("PKEY_EASY_CALL", true).commit();
		// With easy call on, the listening prompt asks for a bare name, and a bare name finds the
		// contact.
		assertEquals("请说:\"姓名\"", say("张三"));
		assertEquals(Arrays.asList("张三 13800138000"), rows());
	}
}
