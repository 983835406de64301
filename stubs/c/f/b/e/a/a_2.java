package c.f.b.e.a;

/** Stand-in for the ad error (AdError). */
public class a_2 {
}
