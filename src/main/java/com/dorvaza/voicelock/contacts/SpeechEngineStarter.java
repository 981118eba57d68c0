/*
 * Builds the speech engine: it copies the bundled "res" assets into the app's data directory,
 * builds a grammar from the contact names with GrammarBuilder, and creates the engine with a
 * SpeechCallbackRelay, storing it in GlobalState.speechEngine. The updating flag blocks a second
 * start; it is set here and cleared by the relay's onInit. Status reaches the UI through a static
 * Handler, so setHandler must be called before postStatus, or the messages are silently dropped.
 */
package com.dorvaza.voicelock.contacts;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.quavador.AIEngineConfig;
import com.quavador.common.Util;
import com.quavador.localservice.LocalViteConfig;
import com.quavador.speech.SpeechEngine;
import com.quavador.speech.SpeechListener;
import com.dorvaza.voicelock.util.GlobalState;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public final class SpeechEngineStarter {

	private Context context;
	String resBinFile = "res.bin.imy";
	/**
	 * Read by SpeechCallbackRelay on every callback; while it is null, events are not forwarded.
	 */
	public static SpeechListener listener;
	private static Handler handler;
	/**
	 * Package-private so that SpeechCallbackRelay can clear it when init completes.
	 */
	boolean updating;

	public SpeechEngineStarter(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Sends what = 1 with the boxed status as obj; the relay passes 100 for success and -1 for
	 * failure.
	 */
	public static void postStatus(int status) {
		if (handler != null) {
			Message msg = new Message();
			msg.obj = status;
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

	public static void setHandler(Handler newHandler) {
		handler = newHandler;
	}

	public final void startEngine() {
		// A call made while updating is set only shows a toast and starts nothing.
		if (updating)
			Toast.makeText(context, "已经在更新中..", Toast.LENGTH_SHORT).show();
		else {
			Toast.makeText(context, "开始更新通讯录信息..", Toast.LENGTH_SHORT)
					.show();
			updating = true;
			File file = Util.getAvaiableAppDataDirPerInternal(context, "res");
			if (!file.isDirectory()) {
				file.mkdirs();
			}
			try {
				String[] allFileNameStrings = context.getAssets().list("res");
				if (allFileNameStrings != null) {
					for (String filename : allFileNameStrings) {
						final File assetFile = new File(file, filename);
						// Files that already exist are never overwritten, so a changed asset with
						// the same name keeps its old copy.
						if (!assetFile.exists()) {
							InputStream s = context.getAssets().open(
									"res/" + filename);
							Util.copyInputStreamToFile(s, assetFile);
							Log.i("", filename);
						}
					}
				}
			} catch (IOException e1) {
				// An IOException stops the copying of the remaining files, but engine setup still
				// goes on.
				e1.printStackTrace();
			}

			final AIEngineConfig cfg = new AIEngineConfig(context, true);
			LocalViteConfig localConfig = new LocalViteConfig();
			localConfig.setResDir(Util.getAvaiableAppDataDirPerInternal(context,
					"res").getAbsolutePath());
			localConfig.setResBinFile(resBinFile);

			GrammarBuilder helper = new GrammarBuilder(context);
			String name = helper.getContactNames();
			// An empty or blank name list is replaced with a fixed placeholder, so the grammar is
			// never built from empty input.
			if (name == null || name.trim().equals("")) {
				name = "无联系人";
			}
			name = helper.buildGrammar(name, "global.grammar.contact.v2.0.utf8");
			localConfig.setGrammar(name);
			cfg.setLocalConfig(localConfig);
			// The result of initialisation comes back through the relay's onInit, which clears
			// updating and posts the status.
			GlobalState.speechEngine = SpeechEngine.createEngine(new SpeechCallbackRelay(
					this), cfg);
		}

	}

}
