package com.valrerex.videomaker;


/** The app as installed from the store: the test sets the installer before MyApplication checks it. */
public class StoreApp extends MyApplication {
    @Override
    public void onCreate() {
        getPackageManager().setInstallerPackageName(getPackageName(), "com.android.vending");
        super.onCreate();
    }
}
