/** Stand-in for FirebaseCrashlytics: a holds its core. */
package c.f.d.l;

import c.f.d.l.j.g.x;

public class i {
    public final x a = new x();
}
