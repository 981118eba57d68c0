package com.quavador;

/**
 * Receives the kernel's replies for a session started with AIEngine.start.
 */
public interface AIEngineCallback {

    /**
     * @param cbType    0 partial result, 2 error, 3 message, 4 final result
     * @param subCbType 0 UTF-8 text, 2 raw bytes
     * @param recordId  the session the reply belongs to
     * @param data      the reply
     */
    void callback(int cbType, int subCbType, String recordId, byte[] data);
}
