package c.f.b.e.e.a;

/** Stand-in for the SDK's client registry: j is the instance, b its ad client. */
public class vl2 {
    public static final vl2 j = new vl2();
    public final hl2 b = new hl2();
}
