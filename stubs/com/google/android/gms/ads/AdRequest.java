// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members this project calls; every ad load ends in "no ad".
package com.google.android.gms.ads;

/** An ad request. It carries nothing: every load ends in "no fill" whatever it asks for. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public Builder() {
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
