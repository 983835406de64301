/** Stand-in for the image picker's selection builder: sets the max count and opens c.i.a.PickerActivity for a result. */
package c.i.a;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public class c_2 {
    public final a_2 a;
    public final c.i.a.f.a.c_2 b = new c.i.a.f.a.c_2();

    public c_2(a_2 picker, Set<b_2> mimeTypes, boolean mediaTypeExclusive) {
        a = picker;
        b.mimeTypes = mimeTypes;
    }

    /** Max number of ticked images. */
    public void b(int maxSelectable) {
        b.maxSelectable = maxSelectable;
    }

    /** Thumbnail scale: the stand-in lists file names, not thumbnails. */
    public void a(float scale) {
    }

    public void a(int requestCode) {
        ArrayList<String> extensions = new ArrayList<>();
        for (b_2 type : b.mimeTypes) {
            Collections.addAll(extensions, type.extensions);
        }
        a.a.startActivityForResult(new Intent(a.a, PickerActivity.class).putExtra("max", b.maxSelectable)
                .putStringArrayListExtra("extensions", extensions), requestCode);
    }
}
