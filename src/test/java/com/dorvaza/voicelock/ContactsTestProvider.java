package com.dorvaza.voicelock;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The phone's contacts provider, which Robolectric lacks: answers the data and phone queries the
 * app makes from rows a test adds; a selection is one "column = value" test or none.
 */
public class ContactsTestProvider extends ContentProvider {
	static final String[] COLUMNS = { "_id", "contact_id", "display_name", "data1", "photo_id", "data15" };
	/**
	 * Static because Robolectric creates the provider instance. install clears both lists so one
	 * test's rows do not reach the next.
	 */
	static final List<Object[]> rows = new ArrayList<>();
	/**
	 * Every cursor handed out, in the order of the queries.
	 */
	static final List<Cursor> cursors = new ArrayList<>();

	/** Registers the provider under the contacts authority with one row per number. */
	public static void install(Object[]... contacts) {
		rows.clear();
		cursors.clear();
		rows.addAll(Arrays.asList(contacts));
		// The contacts authority, so queries on ContactsContract URIs such as Phone.CONTENT_URI
		// reach this provider.
		Robolectric.setupContentProvider(ContactsTestProvider.class, "com.android.contacts");
	}

	/** A phone row: data id, contact id, name, number. */
	public static Object[] phone(long id, long contactId, String name, String number) {
		return new Object[] { id, contactId, name, number, null, null };
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
		// The URI is not read, so every query sees all rows. Each projected column must be one of
		// COLUMNS.
		String[] columns = projection != null ? projection : COLUMNS;
		MatrixCursor cursor = new MatrixCursor(columns);
		// "contact_id = 7" splits into "contact_id " and " 7". Both are trimmed and the row value
		// is compared as text, so a long 7 matches "7". Selection args are not used.
		String[] test = selection == null ? null : selection.split("=");
		for (Object[] row : rows) {
			if (test != null && !String.valueOf(row[Arrays.asList(COLUMNS).indexOf(test[0].trim())]).equals(test[1].trim())) {
				continue;
			}
			Object[] out = new Object[columns.length];
			for (int i = 0; i < columns.length; i++) {
				out[i] = row[Arrays.asList(COLUMNS).indexOf(columns[i])];
			}
			cursor.addRow(out);
		}
		cursors.add(cursor);
		return cursor;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
