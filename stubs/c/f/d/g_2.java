/** Stand-in for the Firebase app: e() the default app, a() its not-deleted check, d its components. */
package c.f.d;

import c.f.d.l.i;

public class g_2 {
    private static final g_2 DEFAULT = new g_2();
    public final Components d = new Components();

    public static g_2 e() {
        return DEFAULT;
    }

    /** The app is never deleted here: nothing to check. */
    public void a() {
    }

    /** The app's components: only the crash reporter. */
    public static class Components {
        private final i crashlytics = new i();

        public <T> T a(Class<T> type) {
            return type.isInstance(crashlytics) ? type.cast(crashlytics) : null;
        }
    }
}
