/*
 * Holds two menu identifiers as int constants with the consecutive values 2131558400 and
 * 2131558401.
 */
package app.resources;

/**
 * Menu resource IDs.
 */
public final class MenuResources {

  public static final int gmts_menu_load_ads = 2131558400;
  public static final int gmts_menu_search_icon = 2131558401;

}
