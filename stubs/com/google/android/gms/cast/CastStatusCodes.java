// Stand-in for the Cast SDK's CastStatusCodes: the status codes and the name of each.
package com.google.android.gms.cast;

public final class CastStatusCodes {
    public static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;
    public static final int UNKNOWN_ERROR = 13;
    public static final int INTERRUPTED = 14;
    public static final int TIMEOUT = 15;
    public static final int API_NOT_CONNECTED = 17;
    public static final int AUTHENTICATION_FAILED = 2000;
    public static final int INVALID_REQUEST = 2001;
    public static final int CANCELED = 2002;
    public static final int NOT_ALLOWED = 2003;
    public static final int APPLICATION_NOT_FOUND = 2004;
    public static final int APPLICATION_NOT_RUNNING = 2005;
    public static final int MESSAGE_TOO_LARGE = 2006;
    public static final int MESSAGE_SEND_BUFFER_TOO_FULL = 2007;
    public static final int FAILED = 2100;
    public static final int REPLACED = 2103;

    public static String getStatusCodeString(int statusCode) {
        switch (statusCode) {
            case SUCCESS: return "SUCCESS";
            case NETWORK_ERROR: return "NETWORK_ERROR";
            case INTERNAL_ERROR: return "INTERNAL_ERROR";
            case UNKNOWN_ERROR: return "UNKNOWN_ERROR";
            case INTERRUPTED: return "INTERRUPTED";
            case TIMEOUT: return "TIMEOUT";
            case API_NOT_CONNECTED: return "API_NOT_CONNECTED";
            case AUTHENTICATION_FAILED: return "AUTHENTICATION_FAILED";
            case INVALID_REQUEST: return "INVALID_REQUEST";
            case CANCELED: return "CANCELED";
            case NOT_ALLOWED: return "NOT_ALLOWED";
            case APPLICATION_NOT_FOUND: return "APPLICATION_NOT_FOUND";
            case APPLICATION_NOT_RUNNING: return "APPLICATION_NOT_RUNNING";
            case MESSAGE_TOO_LARGE: return "MESSAGE_TOO_LARGE";
            case MESSAGE_SEND_BUFFER_TOO_FULL: return "MESSAGE_SEND_BUFFER_TOO_FULL";
            case FAILED: return "FAILED";
            case REPLACED: return "REPLACED";
            // Only the codes declared in this stub get a name, so a code the SDK names but this
            // stub lacks also ends here with the unknown text.
            default: return "unknown status code: " + statusCode;
        }
    }
}
