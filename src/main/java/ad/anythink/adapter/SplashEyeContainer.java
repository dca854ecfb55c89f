package ad.anythink.adapter;

import android.content.Context;
import android.widget.FrameLayout;

// Holds the splash eye view at the end of its move (its side margin is already in its position)
public class SplashEyeContainer extends FrameLayout {

    public SplashEyeContainer(Context context, int marginSide) {
        super(context);
    }
}
