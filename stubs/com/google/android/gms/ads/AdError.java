// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads;

/** An ad error: a code and a message. */
public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(" + code + ", " + message + ")";
    }
}
