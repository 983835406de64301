/*
 * Checks whether write access to external storage is still missing and, on request, shows a dialog
 * that cannot be cancelled, whose OK button asks for both storage permissions.
 * needsStoragePermission only checks. requestStoragePermission needs the context given to the
 * constructor to be an Activity, since the button handler casts it.
 */
package app.ads.admob;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import photovideo.slideshow.videomaker.R;

@SuppressLint("NewApi")
public class StoragePermissionChecker {


    public Context context;
    public SharedPreferences preferences;

    public StoragePermissionChecker(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


    /**
     * Below API 23 this returns false, because permissions are granted at install; only the write
     * permission is checked, though both are requested.
     */
    public boolean needsStoragePermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }


    public void requestStoragePermission() {
        AlertDialog permissionDialog = new AlertDialog.Builder(context, R.style.MovieMakerAlertDialog)
                .setTitle(R.string.permission_check_title)
                .setMessage(R.string.permission_check_message)
                .setPositiveButton(R.string.alert_ok_button, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((Activity) context).requestPermissions(REQUIRED_PERMISSIONS, 1);
                        // Writes false under marshmallow_permission_check in the default shared
                        // preferences; commit writes synchronously.
                        preferences.edit().putBoolean("marshmallow_permission_check", false).commit();
                    }
                })
                .setCancelable(false)
                .create();

        permissionDialog.show();
    }

    /**
     * Requested together with request code 1, which the activity's permission-result callback
     * receives.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
    };


}
