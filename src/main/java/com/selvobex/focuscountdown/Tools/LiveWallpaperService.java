/*
 * Live wallpaper service whose engine fills the whole canvas with the bag_color resource and posts
 * it whenever the surface needs redrawing.
 */
package com.selvobex.focuscountdown.Tools;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.selvobex.focuscountdown.R;

/**
 * 壁纸守护：只画一层纯色的动态壁纸
 */
public class LiveWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine() {
            @Override
            public void onSurfaceRedrawNeeded(SurfaceHolder holder) {
                Canvas canvas = holder.lockCanvas();
                // lockCanvas can return null when the surface is not ready; then nothing is drawn
                // and nothing is unlocked.
                if (canvas != null) {
                    canvas.drawColor(getResources().getColor(R.color.bag_color, null));
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        };
    }
}
