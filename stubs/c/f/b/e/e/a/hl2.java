package c.f.b.e.e.a;

/** Stand-in for the SDK's ad client. */
public class hl2 {
}
