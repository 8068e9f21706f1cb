/*
 * Inflates the rate-us layout in onCreate. rateApp sends the user to the store page built from the
 * app's own package name, and both public actions end by dismissing the dialog.
 */
package com.solroto.app.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.solroto.app.R;

/**
 * Asks the user to rate the app: "rate" opens the app's store page, "later" closes the dialog.
 */
public class RateUsDialog extends Dialog {

    public RateUsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_rate_us);
        ButterKnife.bind(this);
    }

    public void rateApp() {
        // The id is read from the package name at runtime, so the link always points at the
        // installed app's own listing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
        // The dialog may hold an application context, which can only start a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
        // Dismissed right after the store is started, so the dialog is gone when the user comes
        // back.
        dismiss();
    }

    public void rateLater() {
        dismiss();
    }
}
