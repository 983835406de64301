/*
 * Shows the exit layout, then finishes itself from a background thread after about 2.3 seconds, or
 * sooner once keepWaiting turns false.
 */
package com.valrerex.videomaker.activity;

import android.os.Bundle;

import photovideo.slideshow.videomaker.R;

public class ExitActivity extends BaseActivity {
    public boolean keepWaiting = true;
    public int timeoutMillis = 2250;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);

        new Thread() {
            public void run() {
                try {
                    int elapsedMillis = 0;
                    // Counts in 100 ms steps, and only while keepWaiting holds; with 2250 the loop
                    // stops when the count reaches 2300, after 23 sleeps.
                    while (keepWaiting && elapsedMillis < timeoutMillis) {
                        Thread.sleep(100);
                        if (keepWaiting) {
                            elapsedMillis+=100;
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    // Inside finally, so the activity finishes even when the wait is interrupted.
                    ExitActivity.this.finish();
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Runtime.getRuntime().gc();
    }
}
