/*
 * Click listener that opens the store URL, read from a string resource, with an ACTION_VIEW intent
 * from the owning dialog's activity.
 */
package com.privanex.illusion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class StoreLinkClickListener implements View.OnClickListener {
   final TermsDialog owner;

   StoreLinkClickListener(TermsDialog dialog) {
      this.owner = dialog;
   }

   @Override
   public final void onClick(View view) {
      TermsDialog dialog = this.owner;

      // Any exception, such as no app being able to handle the URL, is swallowed, so the tap just
      // does nothing.
      try {
         String url = dialog.activity.getResources().getString(R.string.google_play_url);
         Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
         dialog.activity.startActivity(intent);
      } catch (Exception ignored) {
      }

   }
}
