package app.resources;

/**
 * Each field is a static final int attr resource id, pinned in res/values/public.xml so that the
 * generated R agrees.
 */
public final class Attrs {
  public static final int materialThemeOverlay = 2130903040;
  public static final int theme = 2130903041;
}
