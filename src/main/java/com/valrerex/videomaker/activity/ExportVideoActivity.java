/*
 * Shows progress while the export services run and registers itself as MyApplication's export
 * listener whenever it is resumed. Image progress fills the bar from 0 to 25 percent and video
 * progress fills it from 25 to 100. When the output path arrives, an interstitial is shown, and
 * its close opens VideoExportDoneActivity with the path and finishes this screen. Back asks for
 * confirmation; confirming stops both services and relaunches StartActivity as a fresh task.
 */
package com.valrerex.videomaker.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ads.admob.AdController;
import com.valrerex.core.callback.ExportProgressListener;

import com.valrerex.videomaker.MyApplication;
import com.valrerex.videomaker.service.CreateImageService;
import com.valrerex.videomaker.service.CreateVideoService;

import photovideo.slideshow.videomaker.R;

public class ExportVideoActivity extends BaseActivity implements ExportProgressListener {
    public String outputPath;
    public ProgressBar progressBar;
    public MyApplication app;
    public TextView percentText;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exporting_video);
        // Keeps the display awake for as long as this window shows.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        app = MyApplication.instance;

        progressBar = findViewById(R.id.freshDownloadView);
        percentText = findViewById(R.id.tvPercent);

        adHelper.loadNativeAdWithDefaults(this);



    }
    @Override
    public void onVideoPathReady(String outputPath) {


        this.outputPath = outputPath;
        AdController.showInterstitial(this, new AdController.AdClosedCallback() {
            @Override
            public void onAdClosed() {
                openExportDone(ExportVideoActivity.this);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        // Callbacks reach this screen only between onResume and onStop.
        app.exportListener = this;
    }

    public void onStop() {
        super.onStop();
        app.exportListener = null;
        // The listener is cleared first; the activity then finishes if CreateVideoService is still
        // running when it stops.
        if (MyApplication.isServiceRunning(this, CreateVideoService.class)) {
            finish();
        }
    }

    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("You need to give permission for the app to use it").setPositiveButton(R.string.goback, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                // Both services are stopped before navigating away, so no more progress is
                // reported.
                stopService(new Intent(ExportVideoActivity.this, CreateVideoService.class));
                stopService(new Intent(ExportVideoActivity.this, CreateImageService.class));
                Intent intent = new Intent(ExportVideoActivity.this, StartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("EXTRA_FROM_VIDEO", true);
                ExportVideoActivity.this.startActivity(intent);
                ExportVideoActivity.this.finish();
            }
        }).setNegativeButton(R.string.stayhere, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create().show();
    }

    @Override
    public void onImageProgress(final float progress) {
        if (this.progressBar != null) {
            // Views are updated through runOnUiThread, so the callback may be invoked from any
            // thread.
            runOnUiThread(new Runnable() {
                public void run() {
                    // The image phase maps onto the first quarter: progress 50 gives 12 after
                    // truncation, and 100 gives 25.
                    int percent = (int) ((progress * 25.0f) / 100.0f);
                    percentText.setText(percent + "%");
                    progressBar.setProgress(percent);
                }
            });
        }
    }

    @Override
    public void onVideoProgress(final float progress) {
        if (this.progressBar != null) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // The video phase fills 25 to 100: progress 0 gives 25, 40 gives 55, and 100
                    // gives 100.
                    int percent = (int) ((progress * 75.0f) / 100.0f + 25.0f);
                    percentText.setText(percent + "%");
                    progressBar.setProgress(percent);
                }
            });
        }
    }

    public static void openExportDone(ExportVideoActivity exportVideoActivity) {
        Intent intent = new Intent(exportVideoActivity, VideoExportDoneActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The done screen receives the output path under EXTRA_TEXT.
        intent.putExtra(Intent.EXTRA_TEXT, exportVideoActivity.outputPath);
        exportVideoActivity.startActivity(intent);
        exportVideoActivity.finish();
    }
}
