package com.valrerex.videomaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Opens the image picker for one photo and answers with result 1001, the photo's path in uri_new
 * and the position it replaces.
 */
public class ReplacePhotoActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen already has the picker open.
        if (savedInstanceState == null) {
            c.i.a.c_2 selection = new c.i.a.c_2(new c.i.a.a_2(this), c.i.a.b_2.a(), false);
            selection.b(1);
            selection.a(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Done with no photo ticked replaces nothing.
        ArrayList<String> paths = resultCode == RESULT_OK ? data.getStringArrayListExtra("extra_result_selection_path") : null;
        if (paths != null && !paths.isEmpty()) {
            Intent result = new Intent();
            result.putExtra("uri_new", paths.get(0));
            result.putExtra("position", getIntent().getIntExtra("position", 0));
            setResult(1001, result);
        }
        finish();
    }
}
