/*
 * On click, opens the rate-us address from the string resources through a view intent on the
 * owner's activity; any exception, such as no app to open it, is silently dropped.
 */
package com.privanex.illusion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateLinkClickListener implements View.OnClickListener {
	final DialogHolder owner;
	RateLinkClickListener(DialogHolder owner) {
		this.owner = owner;
	}
	public final void onClick(View view) {
	      try {
		String url = owner.activity.getResources().getString(R.string.RATE_US_URL);
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
		owner.activity.startActivity(intent);
	      } catch (Exception e) {}
	}
}
