/** Stand-in for the Crashlytics controller: d its background worker, which here runs a task at once. */
package c.f.d.l.j.g;

public class q {
    public final Worker d = new Worker();

    public static class Worker {
        public void a(u task) {
            task.run();
        }
    }
}
