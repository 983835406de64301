/** Stand-in for the Crashlytics log task: records the message with its time in the log; no server. */
package c.f.d.l.j.g;

import android.util.Log;

public class u implements Runnable {
    private final long timestamp;
    private final String message;

    public u(q controller, long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        Log.e("Crashlytics", timestamp + " ms: " + message);
    }
}
