package app.web;

import util.ColorParser;

/**
 * Background request for an interstitial, skipped entirely when there is no connection.
 */
final class InterstitialLoadThread extends Thread {

	@Override
	public final void run() {
		BannerAdView item = owner;
		if (ColorParser.isConnected(item.context)) {
			try {
				// A cached interstitial is shown directly instead of being requested again.
				if (owner.interstitialCached == false) {
					new InterstitialRequestTask(owner, 1).execute(new String[] { "https://studio.example/home_ads_interstitial/" });
				}
				else {
					owner.showCachedInterstitial();
				}
			}
			catch (Exception e) {
			}
		}
	}

	InterstitialLoadThread(BannerAdView bannerAdView) {
		super();
		this.owner = bannerAdView;
	}

	final BannerAdView owner;
}
