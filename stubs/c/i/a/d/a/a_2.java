/** Stand-in for the image picker's image-loading engine: the stand-in shows file names, so it loads nothing. */
package c.i.a.d.a;

public class a_2 {
}
