/* Stand-in for the mobile-ads SDK's AdRequest: an empty request, built with new AdRequest.Builder().build(). */
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
