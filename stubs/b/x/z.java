/** Stand-in for AndroidX Preconditions: the not-null check. */
package b.x;

public class z {
    public static void a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }
}
