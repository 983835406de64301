/*
 * Ad event listener that ignores its AdManager argument and overrides a single event with an empty
 * body.
 */
package app.ads.admob;

import c.f.b.e.a.c_2;

public class BannerAdListener extends c_2 {
    public BannerAdListener(AdManager adManager) {
    }

    @Override
    public void r() {
    }
}
