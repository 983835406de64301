/** Stand-in for AppCompat's AppCompatActivity: back dispatcher `e`, setSupportActionBar `a`, getSupportActionBar `s`. */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {

    /** The back dispatcher. */
    public final BackDispatcher e = new BackDispatcher();

    /** Makes the toolbar the action bar; its home button then reaches onOptionsItemSelected. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar, or null when there is none. */
    public SupportActionBar s() {
        ActionBar bar = getActionBar();
        return bar == null ? null : new SupportActionBar(bar);
    }

    public class BackDispatcher {
        /** The default back: closes the screen. */
        public void a() {
            finish();
        }
    }

    public static class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) {
            this.bar = bar;
        }

        public void g(boolean showHomeAsUp) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }

        public void c(boolean enabled) {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
