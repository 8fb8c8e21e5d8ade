package android.app.wallpaper;

/**
 * Robolectric 4.18.1's ShadowWallpaperManager names this API 36 class in a method signature, so the shadow cannot
 * be loaded on sdk 35 (NoClassDefFoundError when WallpaperManager is first used). This empty class lets it load;
 * the method that takes it is for API 36 only and is never called here.
 */
public final class WallpaperDescription {
}
