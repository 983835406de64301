package c.f.b.e.a;

/** Stand-in for the ad listener (AdListener): events do nothing unless overridden; the stand-in calls j() on close. */
public abstract class c_2 {
    public void a(l loadAdError) {}
    public void j() {}
    public void m() {}
    public void q() {}
    public void r() {}
    public void t() {}
    public void y() {}
}
