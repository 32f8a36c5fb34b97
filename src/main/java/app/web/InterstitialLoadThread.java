/*
 * Thread that runs only when the owner's context reports connectivity. It shows the cached
 * interstitial if one exists, or otherwise starts an InterstitialRequestTask for a fixed endpoint.
 * Exceptions are swallowed.
 */
package app.web;

import util.ColorParser;

final class InterstitialLoadThread extends Thread {

	@Override
	public final void run() {
		if (ColorParser.isConnected(owner.context)) {
			try {
				if (!owner.interstitialCached) {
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

	InterstitialLoadThread(BannerAdView owner) {
		this.owner = owner;
	}

	final BannerAdView owner;
}
