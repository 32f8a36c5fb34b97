/*
 * Builds and shows the terms dialog. It has a title, a scrollable column with the app text, the
 * terms, the policy text and two underlined links, and an accept button wired to
 * AcceptConsentListener. consentMode decides how strict the dialog is. When it is 0 the dialog
 * cannot be cancelled, has no Cancel button and is marked blocking, which makes
 * DialogDismissListener skip its ad refresh. Before showing, the banner is hidden and the scene
 * name is set to "alertDialogScene".
 */
package com.privanex.illusion;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public final class TermsDialog {
    final MainActivity activity;
    AlertDialog dialog;
    boolean blocking;

    public TermsDialog(MainActivity activity)
    {
        this.activity = activity;
        dialog = null;
        // Nothing in this class resets blocking once show has set it.
        blocking = false;
    }
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.gameActivity);
        builder.setTitle(R.string.title); //using builder.setTitle() to set a title for AlertDialog
        // Turning off cancel stops the back button and outside touches from closing the dialog.
        if (activity.consentMode == 0)
            builder.setCancelable(false); // not allowing a user to cancel the dialog

        // A ScrollView takes a single child, so all the text views go into one vertical
        // LinearLayout.
        ScrollView sc = new ScrollView(activity.getApplicationContext());
        LinearLayout ll = new LinearLayout(activity.getApplicationContext());
        ll.setOrientation(LinearLayout.VERTICAL);
        sc.addView(ll);

        TextView tv0 = new TextView(activity.gameActivity);
        tv0.setText(R.string.app);
        ll.addView(tv0);

        TextView tv = new TextView(activity.gameActivity);
        tv.setText(R.string.terms);
        tv.setOnClickListener(new ConfirmClickListener(this));
        ll.addView(tv);

        TextView tv2 = new TextView(activity.gameActivity);
        tv2.setText(R.string.policyTerms);
        ll.addView(tv2);

        TextView tv3 = new TextView(activity.gameActivity);
        // The leading newline leaves a blank line above the link, and the underline covers the
        // whole string.
        SpannableString content = new SpannableString("\nPrivacy Policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tv3.setText(content);
        tv3.setOnClickListener(new StoreLinkClickListener(this));
        ll.addView(tv3);

        TextView tv4 = new TextView(activity.gameActivity);
        SpannableString content2 = new SpannableString("EULA");
        content2.setSpan(new UnderlineSpan(), 0, content2.length(), 0);
        tv4.setText(content2);
        tv4.setOnClickListener(new FeedbackLinkClickListener(this));
        ll.addView(tv4);
        builder.setView(sc);
        builder.setPositiveButton("I accept", new AcceptConsentListener(this, 1));
        // Cancel is offered only when consentMode is not 0.
        if (activity.consentMode != 0)
            builder.setNegativeButton("Cancel", new NoOpDialogClickListener());
        // blocking is read by DialogDismissListener to skip the ad refresh and the scene-name
        // reset.
        if (activity.consentMode == 0)
            blocking = true;
        builder.setOnDismissListener(new DialogDismissListener(this));
        // DialogDismissListener switches the scene name back to "startScene" after a non-blocking
        // dismiss.
        activity.hideAdBanner();
        activity.currentSceneName = "alertDialogScene";
        dialog = builder.create(); // creating alert dialog
        dialog.show();
    }
}
