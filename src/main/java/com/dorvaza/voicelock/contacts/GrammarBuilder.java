package com.dorvaza.voicelock.contacts;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.quavador.common.Util;
import com.dorvaza.voicelock.util.Contact;
import com.dorvaza.voicelock.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reads the phone's contact names and writes the speech grammar that lets the engine recognise
 * them.
 */
public final class GrammarBuilder {
	/**
	 * The token in the grammar template that the contact names replace.
	 */
	private static final String NAMES_TOKEN = "#CONTACTS#";

	private Context context;

	public GrammarBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Caches every contact that has a phone number under its name in ContactLoader.contactCache,
	 * with the contact id that ContactLoader.loadContacts looks up.
	 * @return the names joined by "|", each once
	 */
	public final String getContactNames() {
		// Cleared before the query, so nothing from an earlier call survives, even when the query
		// below returns null.
		ContactLoader.contactCache.clear();
		// Keeps first-seen order. Two contacts sharing a name enter the grammar once but are both
		// cached.
		Set<String> names = new LinkedHashSet<String>();
		Set<String> ids = new HashSet<String>();
		Cursor cursor = context.getContentResolver().query(
				ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
				new String[] { ContactsContract.CommonDataKinds.Phone.CONTACT_ID,
						ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME }, null, null, null);
		if (cursor == null) {
			return "";
		}
		try {
			int idColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID);
			int nameColumn = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
			while (cursor.moveToNext()) {
				String id = cursor.getString(idColumn);
				String name = cursor.getString(nameColumn);
				// A contact with several numbers has one row each, but is cached once.
				if (name == null || name.trim().length() == 0 || !ids.add(id)) {
					continue;
				}
				// The trimmed name is both the cache key and the grammar entry.
				name = name.trim();
				ContactLoader.cacheContact(new Contact(name, id), name);
				names.add(name);
			}
		} finally {
			cursor.close();
		}
		// No usable contacts give "".
		return TextUtils.join("|", names);
	}

	/**
	 * Writes the template from the copied res folder with the names in place of its token.
	 * @return the path of the written grammar
	 */
	public final String buildGrammar(String names, String templateName) {
		// The folder is not created here, so it must already hold the template.
		File dir = Util.getAvaiableAppDataDirPerInternal(context, "res");
		File grammar = new File(dir, "contact.grammar.utf8");
		try {
			// The template is read before the output is opened. Opening truncates the grammar, so
			// a missing template leaves the previous grammar as it was.
			String template = read(new File(dir, templateName));
			OutputStream out = new FileOutputStream(grammar);
			try {
				// Every occurrence is replaced literally, so characters in names are not read as a
				// pattern.
				out.write(template.replace(NAMES_TOKEN, names).getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (IOException e) {
			Logger.log(e);
		}
		// The path is returned even when writing failed; the failure is only logged.
		return grammar.getAbsolutePath();
	}

	private static String read(File file) throws IOException {
		InputStream in = new FileInputStream(file);
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				bytes.write(buffer, 0, n);
			}
			// Decoded only after the whole file is read, so a multi-byte character split across
			// two 4096-byte reads stays whole.
			return bytes.toString("UTF-8");
		} finally {
			in.close();
		}
	}
}
