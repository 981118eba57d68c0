package com.quavador;

/**
 * One reply of the kernel: text (result type 0) or bytes (result type 2), and whether it is the
 * session's last.
 */
public class AIResult {

    private long timestamp;
    private int responseType;
    private String recordId;
    private int resultType;
    private Object resultObject;
    /**
     * Set from the result object: String for text, byte[] for bytes.
     */
    private Class resultClass;
    /**
     * True only on the kernel's final result, response type 4.
     */
    private boolean last;

    public Object getResultObject() {
        return resultObject;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setResponseType(int responseType) {
        this.responseType = responseType;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public void setResultObject(Object resultObject) {
        this.resultObject = resultObject;
    }

    public void setResultClass(Class resultClass) {
        this.resultClass = resultClass;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    /**
     * The result text, e.g. the kernel's JSON {"rec": ..., "score": ...}.
     */
    @Override
    public String toString() {
        // "null" when no result object was set.
        return String.valueOf(resultObject);
    }
}
