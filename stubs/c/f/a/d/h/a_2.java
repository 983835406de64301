package c.f.a.d.h;

/** Stand-in for the Facebook mediation flag holder. */
public class a_2 {
    public static boolean a;
}
