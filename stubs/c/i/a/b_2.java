/** Stand-in for the image picker's MIME types: each lists its file extensions. */
package c.i.a;

import java.util.EnumSet;
import java.util.Set;

public enum b_2 {
    JPEG("jpg", "jpeg"), PNG("png"), GIF("gif"), BMP("bmp"), WEBP("webp");

    public final String[] extensions;

    b_2(String... extensions) {
        this.extensions = extensions;
    }

    /** All image types. */
    public static Set<b_2> a() {
        return EnumSet.allOf(b_2.class);
    }
}
