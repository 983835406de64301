package c.f.b.e.a;

/** Stand-in for the load error (LoadAdError). */
public class l {
}
