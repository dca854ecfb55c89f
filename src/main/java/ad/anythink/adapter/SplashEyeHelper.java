/*
 * Holds one process-wide set of splash eye values: origin and target positions and sizes, screen
 * size, side, margins and animation length. The instance is built from the application context, so
 * both margins are fixed in pixels at first use.
 */
package ad.anythink.adapter;

import android.content.Context;
import android.view.View;

// Where the splash eye view starts from and where it moves to (a corner at the screen's bottom)
public class SplashEyeHelper {
    public static final String TAG = SplashEyeHelper.class.getSimpleName();
    private static SplashEyeHelper instance;

    public View targetView;
    public final int[] location = new int[2];
    public int targetWidth;
    public int targetHeight;
    public int screenWidth;
    public int screenHeight;
    public View eyeView;
    public final int[] originLocation = new int[2];
    public int originWidth;
    public int originHeight;
    // 0: left side, otherwise right
    public int side = 1;
    public final int marginSide;
    public final int marginBottom;
    public long animationDuration = 300;

    private SplashEyeHelper(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // The int cast truncates, so density 2.625 gives 42 px here and 262 px for the bottom
        // margin.
        marginSide = (int) (16 * density);
        marginBottom = (int) (100 * density);
    }

    /**
     * The first caller's context fixes the margins for the rest of the process.
     */
    public static SplashEyeHelper getInstance(Context context) {
        if (instance == null) {
            instance = new SplashEyeHelper(context.getApplicationContext());
        }
        return instance;
    }

    public interface SplashEyeCallback {
    }
}
