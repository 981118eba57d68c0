/*
 * Background reader for one session. It posts a begin message, streams the file at the params'
 * path into the core engine in 4096-byte chunks, and posts an end message. It then arms the
 * timeout for type 1 and stops the core. If the file is not readable, or opening or reading fails,
 * it posts an error message to the handler instead.
 */
package com.quavador.file;

import android.os.AsyncTask;
import android.os.Message;

import com.quavador.AIError;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Arrays;

final class FileReadTask extends AsyncTask {

    private FileEngine engine;

    FileReadTask(FileEngine engine) {
        this.engine = engine;
    }

    @Override
    protected final Object doInBackground(Object[] params) {

        String fileName = this.engine.params.getFilePath();

        Message.obtain(engine.handler, 3, fileName).sendToTarget();

        File file = new File(fileName);

        if (file.canRead()) {
            try {
                InputStream is = new FileInputStream(file);

                byte data[] = new byte[4096];

                int len;
                try {
                    // read returns -1 at end of file, which ends the loop; a 10000-byte file goes
                    // in as 4096, 4096 and a copied 1808-byte tail.
                    while ((len = is.read(data)) > 0) {
                        // 最后一块可能不满，只送入实际读取的字节
                        this.engine.engine.perform(2, len == data.length ? data : Arrays.copyOf(data, len));

                        if (isCancelled()) {
                            break;
                        }
                    }
                } finally {
                    is.close();
                }

                Message.obtain(engine.handler, 4, fileName).sendToTarget();

                // For type 1, the timeout timer bounds the wait for the result; it is stored
                // before stop(), so an answer that comes at once finds it to cancel.
                if (this.engine.params.getType() == 1) {
                    engine.startTimer(engine.recordId);
                }

                this.engine.engine.stop();
            } catch (Exception e) {
                // Any exception thrown while opening, reading or closing the file, or from
                // perform, startTimer or stop, ends up as this error.
                Message.obtain(engine.handler, 1, new AIError(70908, "\u6587\u4ef6\u6253\u5f00\u9519\u8bef")).sendToTarget();
            }
        } else {
            Message.obtain(engine.handler, 1, new AIError(70907, "\u6587\u4ef6\u672a\u627e\u5230")).sendToTarget();
        }
        return null;
    }
}
