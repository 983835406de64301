/** Stand-in for AppCompat's PopupMenu: only its item click listener type is named. */
package b.b.q;

public class y {
    public interface b_2 {
    }
}
