// Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class; on SDK 35 it is missing, so WallpaperManager crashes without it.
package android.app.wallpaper;

public final class WallpaperDescription {}
