/* Stand-in for the house-ads module's listener (renamed ads.AdCallback), called by app.web.BannerAdView. */
package ads;

public interface AdCallback {
    void onAdEvent(String event, String value);

    void onAdAction(String action, String value);

    void onAdLeftApplication();

    void onAdClosed();
}
