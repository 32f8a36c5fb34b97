package app.web;

import util.ColorParser;

/**
 * Sends the stored request URL and body in the background, only when online.
 */
final class ContactLoadRunnable implements Runnable {

	@Override
	public final void run() {
		BannerAdView item = owner.bannerView;
		BannerAdView thisItem = owner.bannerView;
		if (ColorParser.isConnected(item.context)) {
			try {
				// Nothing is sent until a request URL has been set.
				if (thisItem.requestUrl != null) {
					new ContactRequestTask(thisItem, 1).execute(new String[] { thisItem.requestUrl, thisItem.requestBody });
				}
			}
			catch (Exception e) {
			}
		}
	}

	ContactLoadRunnable(ContactCallback owner_) {
		this.owner = owner_;
	}

	final ContactCallback owner;
}
