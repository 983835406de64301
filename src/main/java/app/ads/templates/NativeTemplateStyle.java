package app.ads.templates;

/** Style of a TemplateView; the app uses the default one, so it holds nothing. */
public class NativeTemplateStyle {
}
