/*
 * Click handler that opens the link stored in R.string.url through an ACTION_VIEW intent, started
 * from the owner's activity.
 */
package com.privanex.illusion;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenUrlClickListener implements View.OnClickListener
{
    final DialogHolder owner;

    OpenUrlClickListener(DialogHolder dialogHolder)
    {
        owner = dialogHolder;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent;
        String url;

        // Any exception from reading the string, parsing it or starting the activity is caught and
        // ignored, so a failed open leaves the click without effect.
        try
        {
            url = owner.activity.getResources().getString(R.string.url);

            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            owner.activity.startActivity(intent);
        }
        catch (Exception ex)
        {
        }

    }
}
