package com.quavador.common;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public final class Util {

    private Util() {
    }

    /**
     * @return the folder of that name in the app's internal storage; it is not created here
     */
    public static File getAvaiableAppDataDirPerInternal(Context context, String name) {
        // Nothing is created or checked; a caller writing into it needs the folder to exist.
        return new File(context.getFilesDir(), name);
    }

    /**
     * Copies the whole stream into the file and closes both.
     */
    public static void copyInputStreamToFile(InputStream in, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[4096];
            int len;
            // Stops at end of stream, where read returns -1.
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
        } finally {
            // Both streams close even when a write throws.
            out.close();
            in.close();
        }
    }

    public static String newUTF8String(byte[] data) {
        // Malformed bytes become U+FFFD rather than throwing.
        return new String(data, StandardCharsets.UTF_8);
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Also false when the system has no connectivity service.
        return info != null && info.isConnected();
    }

    /**
     * @return the device's ANDROID_ID, or "unknown_user_id" when it has none
     */
    public static String getUserId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // SpeechEngine.start treats this same fallback as an id not yet set.
        return id != null ? id : "unknown_user_id";
    }
}
