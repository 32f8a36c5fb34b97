/*
 * Handles a click on a consent dialog's accept button, with behaviour chosen by kind: kind 0 does
 * nothing, while any other kind treats source as a TermsDialog and records acceptance on its
 * activity.
 */
package com.privanex.illusion;

import android.content.DialogInterface;

final class AcceptConsentListener implements android.content.DialogInterface.OnClickListener
{
	public final int kind;
	final Object source;
	
	public AcceptConsentListener(final Object source, final int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		switch (this.kind) {
		case 0:
			return;
		default:
			TermsDialog termsDialog = ((TermsDialog) this.source);
			if (termsDialog.activity.consentMode == 0)
			{
				termsDialog.activity.consentMode = 1;
				termsDialog.activity.startAdLoading();
			}
			else
			{
				termsDialog.activity.consentMode = 1;
			}
			termsDialog.activity.savePreferences();
			termsDialog.activity.saveConsentResult("I accept");
			return;
		}
	}
}
