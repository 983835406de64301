package c.f.b.e.a.v;

/** Stand-in for the native ad options (NativeAdOptions) and their builder a_2. */
public class b_2 {
    public static class a_2 {
        public b_2 a() {
            return new b_2();
        }
    }
}
