/*
 * An exception carrying an integer code (c) and message text (b), with a static map d from codes
 * to texts. The helpers a, b and c look up a code's text, using an empty string when the code is
 * unknown. b and c wrap that text in a new exception (c first appends a colon and a detail) and
 * return its JSON form from describe, which toString also uses.
 */
package com.lorvovex.rec.sdk.utils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LorvoVexException extends Exception {
    private static final long serialVersionUID = 1L;
    public String b;
    public int c;

    /** Texts of the known error codes. */
    public static final Map<Integer, String> d = new HashMap<>();

    public static String b(int errorCode) {
        String message = (String) d.get(errorCode);
        if (message == null) {
            message = "";
        }

        LorvoVexException exception = new LorvoVexException(errorCode, message);
        return describe(exception);
    }

    public static String c(int errorCode, String detail) {
        String message = (String) d.get(errorCode);
        if (message == null) {
            message = "";
        }

        // The detail is appended even when the code is unknown, so detail "x" then gives ":x".
        message = message + ":" + detail;
        LorvoVexException exception = new LorvoVexException(errorCode, message);
        return describe(exception);
    }

    @Override
    public final String toString() {
        return describe(this);
    }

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
        // b ends up as detailMessage exactly as passed and c as errorCode, so describe reports the
        // caller's text rather than the map text.
        this.b = detailMessage;
    }

    /** The error as the recognition answers carry one: {"status":{"msg":...,"code":...,"version":"1.0"}}. */
    private static String describe(LorvoVexException exception) {
        try {
            JSONObject status = new JSONObject();
            status.put("msg", exception.b);
            status.put("code", exception.c);
            status.put("version", "1.0");
            return new JSONObject().put("status", status).toString();
        } catch (JSONException e) {
            return "";
        }
    }
}
