package c.f.b.e.e.a;

/** Stand-in for the SDK's mediation adapter creator. */
public class ab {
}
