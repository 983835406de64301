package c.f.b.e.e.a;

/** Stand-in for the native ad's media content (MediaContent). */
public class d_2 {
    public d_2(Object content) {
    }
}
