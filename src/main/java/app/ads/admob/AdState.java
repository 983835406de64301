/*
 * Empty holder type; AdController creates one instance and keeps it in adState.
 */
package app.ads.admob;

public class AdState {
}
