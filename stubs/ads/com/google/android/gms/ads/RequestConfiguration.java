/* Stand-in for the mobile-ads SDK's RequestConfiguration: accepts the settings, which nothing filters on. */
package com.google.android.gms.ads;

public class RequestConfiguration {

    private RequestConfiguration() {
    }

    /** Same as new RequestConfiguration.Builder(). */
    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public Builder setMaxAdContentRating(String rating) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
