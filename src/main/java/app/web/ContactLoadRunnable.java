/*
 * When run, it checks connectivity for the owner's banner view. If a request URL is set, it starts
 * a ContactRequestTask with that URL and the request body. Any exception is swallowed.
 */
package app.web;

import util.ColorParser;

final class ContactLoadRunnable implements Runnable {

	@Override
	public final void run() {
		BannerAdView bannerView = owner.bannerView;
		if (ColorParser.isConnected(bannerView.context)) {
			try {
				if (bannerView.requestUrl != null) {
					new ContactRequestTask(bannerView, 1).execute(new String[] { bannerView.requestUrl, bannerView.requestBody });
				}
			}
			catch (Exception e) {
			}
		}
	}

	ContactLoadRunnable(ContactCallback owner) {
		this.owner = owner;
	}

	final ContactCallback owner;
}
