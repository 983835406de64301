/** Stand-in for the Crashlytics core: c_4 its start time (ms), f its controller. */
package c.f.d.l.j.g;

public class x {
    public final long c_4 = System.currentTimeMillis();
    public final q f = new q();
}
