package com.valrerex.core.listener;

import android.app.Activity;
import android.view.View;

/**
 * A back button: the click acts as the system back.
 */
public class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
