/** Stand-in for the image picker's selection spec. The stand-in reads mimeTypes and maxSelectable; the other settings the caller writes do not apply to its list of file names. */
package c.i.a.f.a;

import java.util.Set;

public class c_2 {
    public boolean c_4;
    public boolean f;
    public int h;
    public int e;
    public c.i.a.d.a.a_2 q;
    public boolean x;
    public Set<c.i.a.b_2> mimeTypes;
    public int maxSelectable = 1;
}
