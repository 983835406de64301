package c.f.b.e.a;

/** Stand-in for the full-screen content callback (FullScreenContentCallback): a(error) failed, a() dismissed, b() shown. */
public abstract class j {
    public void a(a_2 adError) {}
    public void a() {}
    public void b() {}
}
