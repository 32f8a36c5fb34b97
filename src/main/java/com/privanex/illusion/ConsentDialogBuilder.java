/*
 * Builds and shows the ad-consent settings dialog, running as a Runnable posted to the UI thread,
 * where views may be created. The activity is reached through thread.owner.owner.activity, and
 * text rows go into a vertical layout inside a scroll view. Which rows appear depends on
 * consentMode and on whether the UMP consent information reports privacy options as REQUIRED. All
 * row listeners and the dismiss listener share one DialogHolder, which receives the dialog only
 * after it is created. Before the dialog shows, the banner is hidden and currentSceneName becomes
 * "alertDialogScene".
 */
package com.privanex.illusion;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.ump.ConsentInformation;

final class ConsentDialogBuilder implements Runnable
{
	final ConsentDialogThread thread;
	
	ConsentDialogBuilder(final ConsentDialogThread thread)
	{
        this.thread = thread;
	}
	
	@Override
	public final void run()
	{
		// The holder is handed to each listener before any dialog exists. Its dialog field is
		// filled just before show(), so it is set by the time a row can be tapped.
		DialogHolder holder = new DialogHolder(this.thread.owner.owner.activity);
		// The builder uses gameActivity as its context, while the scroll view and layout below use
		// the application context.
		final AlertDialog.Builder alertBuilder = new AlertDialog.Builder(thread.owner.owner.activity.gameActivity);
		alertBuilder.setTitle(R.string.settings);
		
		// The scroll view lets the row list scroll when it is taller than the dialog.
		final ScrollView scroll = new ScrollView(thread.owner.owner.activity.getApplicationContext());
		final LinearLayout layout = new LinearLayout(thread.owner.owner.activity.getApplicationContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(layout);
		
		TextView consentInfo = new TextView(this.thread.owner.owner.activity.gameActivity);
		consentInfo.setText(R.string.consent_information);
		layout.addView(consentInfo);
		
		TextView consentStatus = new TextView(this.thread.owner.owner.activity.gameActivity);
		// Only mode 1 reads as personalized ads. Any other value, such as 0 or 2, reads as
		// non-personalized.
		if (this.thread.owner.owner.activity.consentMode == 1)
			consentStatus.setText("\n" + this.thread.owner.owner.activity.getResources().getString(R.string.consent_status) + ": " + this.thread.owner.owner.activity.getResources().getString(R.string.personalized_ads));
		else
			consentStatus.setText("\n" + this.thread.owner.owner.activity.getResources().getString(R.string.consent_status) + ": " + this.thread.owner.owner.activity.getResources().getString(R.string.non_personalized_ads));
		// Status, withdraw and give rows appear only when the consent information exists and does
		// not require privacy options. Privacy Options appears only when it does.
		if ((this.thread.owner.owner.activity.consentInformation != null) && (this.thread.owner.owner.activity.consentInformation.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)) { 
			layout.addView(consentStatus);
		}
		
		TextView withdrawConsent = new TextView(this.thread.owner.owner.activity.gameActivity);
		SpannableString content_withdraw = new SpannableString("\nWithdraw Consent");
		content_withdraw.setSpan(new UnderlineSpan(), 0, content_withdraw.length(), 0);
		withdrawConsent.setText(content_withdraw);
		withdrawConsent.setOnClickListener(new DialogButtonListener(holder));
		// Withdraw needs mode 1 and give needs mode 2, so at most one of the two rows appears, and
		// with mode 0 neither does.
		if ((this.thread.owner.owner.activity.consentMode == 1) && (this.thread.owner.owner.activity.consentInformation != null) && (this.thread.owner.owner.activity.consentInformation.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)) {
			layout.addView(withdrawConsent);
		}
		
		TextView giveConsent = new TextView(this.thread.owner.owner.activity.gameActivity);
		SpannableString content_give = new SpannableString("\nGive Consent");
		content_give.setSpan(new UnderlineSpan(), 0, content_give.length(), 0);
		giveConsent.setText(content_give);
		giveConsent.setOnClickListener(new DismissClickListener(holder));
		if ((this.thread.owner.owner.activity.consentMode == 2) && (this.thread.owner.owner.activity.consentInformation != null) && (this.thread.owner.owner.activity.consentInformation.getPrivacyOptionsRequirementStatus() != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)) { 
			layout.addView(giveConsent);
		}
		
		TextView privacyOptionsLink = new TextView(this.thread.owner.owner.activity.gameActivity);
		SpannableString content_options = new SpannableString("\nPrivacy Options");
		content_options.setSpan(new UnderlineSpan(), 0, content_options.length(), 0);
		privacyOptionsLink.setText(content_options);
		privacyOptionsLink.setOnClickListener(new StartClickListener(holder));
		// When consentInformation is null, none of the status, withdraw, give or options rows is
		// added, and the dialog holds only the info text, Privacy Policy and EULA.
		if ((this.thread.owner.owner.activity.consentInformation != null) && (this.thread.owner.owner.activity.consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED)) {
			layout.addView(privacyOptionsLink);
		}
		
		TextView privacyPolicyLink = new TextView(this.thread.owner.owner.activity.gameActivity);
		SpannableString content_policy = new SpannableString("\nPrivacy Policy");
		content_policy.setSpan(new UnderlineSpan(), 0, content_policy.length(), 0);
		privacyPolicyLink.setText(content_policy);
		privacyPolicyLink.setOnClickListener(new OpenUrlClickListener(holder));
		// The policy and EULA rows are added unconditionally.
		layout.addView(privacyPolicyLink);
		
		TextView rateLink = new TextView(this.thread.owner.owner.activity.gameActivity);
		// Unlike the other link labels, this one has no leading newline, so no blank line
		// separates it from Privacy Policy.
		SpannableString content_eula = new SpannableString("EULA");
		content_eula.setSpan(new UnderlineSpan(), 0, content_eula.length(), 0);
		rateLink.setText(content_eula);
		rateLink.setOnClickListener(new RateLinkClickListener(holder));
		layout.addView(rateLink);
		
		alertBuilder.setView(scroll);
		alertBuilder.setPositiveButton("OK", new NoOpDialogListener());
		// The dismiss listener runs on every dismissal, including the one that follows the OK
		// button.
		alertBuilder.setOnDismissListener(new StartSceneOnDismissListener(holder));
		// Banner and scene name are updated before show(), so they already reflect the dialog
		// while it is on screen.
		this.thread.owner.owner.activity.hideAdBanner();
		this.thread.owner.owner.activity.currentSceneName = "alertDialogScene";
		holder.dialog = alertBuilder.create();
		holder.dialog.show();
	}
}
