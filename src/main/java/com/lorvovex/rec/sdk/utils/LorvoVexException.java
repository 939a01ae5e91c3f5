package com.lorvovex.rec.sdk.utils;

import unnamed.ErrorCodeMap;
import unnamed.Preconditions3;

/**
 * Error carrying a numeric code c and its message b.
 */
public class LorvoVexException extends Exception {
    private static final long serialVersionUID = 1L;
    public String b;
    public int c;

    public static final ErrorCodeMap d = new ErrorCodeMap(0);

    /**
     * An unknown code gives an empty message rather than null.
     */
    public static String b(int errorCode) {
        String message = (String) d.get(errorCode);
        if (message == null) {
            message = "";
        }

        LorvoVexException exception = new LorvoVexException(errorCode, message);
        return Preconditions3.describe(exception);
    }

    /**
     * The message is the mapped text, ":" and detail. An unknown code gives ":detail".
     */
    public static String c(int errorCode, String detail) {
        String message = (String) d.get(errorCode);
        if (message == null) {
            message = "";
        }

        message = message + ":" + detail;
        LorvoVexException exception = new LorvoVexException(errorCode, message);
        return Preconditions3.describe(exception);
    }

    @Override
    public final String toString() {
        return Preconditions3.describe(this);
    }

    /**
     * Returns the mapped text for the code, or "" when the code is unknown.
     */
    public static String a(int errorCode) {
        String messageText = (String) d.get(errorCode);
        return messageText == null ? "" : messageText;
    }

    public LorvoVexException(int errorCode, String detailMessage)
    {
        super(detailMessage);
        this.b = "";
        this.c = 0;
        this.c = errorCode;
        String message = (String) d.get(errorCode);
        this.b = detailMessage;
    }
}
