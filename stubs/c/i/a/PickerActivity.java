/** Stand-in for the image picker's screen: lists the image files under the public Pictures and DCIM folders, ticks up to "max", and Done returns the ticked paths in extra_result_selection_path. */
package c.i.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PickerActivity extends Activity {
    public final ArrayList<String> selected = new ArrayList<>();
    public LinearLayout list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(v -> {
            // Only the ticked file paths are returned, in the order they were ticked, with no
            // content Uris alongside them.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", selected));
            finish();
        });
        list.addView(done);
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        addImages(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** Adds a tick box per image file in the folder and its subfolders, hidden ones left out. */
    public void addImages(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        int max = getIntent().getIntExtra("max", 1);
        List<String> extensions = getIntent().getStringArrayListExtra("extensions");
        for (File file : files) {
            String name = file.getName().toLowerCase(Locale.ROOT);
            if (name.startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                addImages(file);
            } else if (extensions.contains(name.substring(name.lastIndexOf('.') + 1))) {
                CheckBox box = new CheckBox(this);
                box.setText(file.getName());
                box.setOnCheckedChangeListener((button, checked) -> {
                    if (!checked) {
                        selected.remove(file.getPath());
                    } else if (selected.size() < max) {
                        selected.add(file.getPath());
                    } else {
                        // Once max boxes are ticked, a new tick is undone at once and no message
                        // is shown.
                        button.setChecked(false);
                    }
                });
                list.addView(box);
            }
        }
    }
}
