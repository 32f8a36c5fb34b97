/*
 * Handles the confirm click of a TermsDialog. It sets the activity's consentMode to 2 and starts
 * ad loading only when the mode was 0 beforehand. It then saves preferences, records a result
 * string read from resources and dismisses the dialog.
 */
package com.privanex.illusion;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final TermsDialog owner;

    ConfirmClickListener(TermsDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        final TermsDialog owner = this.owner;
        if (owner.activity.consentMode == 0) {
            owner.activity.consentMode = 2;
            owner.activity.startAdLoading();
        } else {
            owner.activity.consentMode = 2;
        }

        owner.activity.savePreferences();
        owner.activity.saveConsentResult(owner.activity.getResources().getString(2131558483));
        owner.dialog.dismiss();
    }

}
