/*
 * Finishes the splash eye view's animated move by putting it into a SplashEyeContainer sized by
 * SplashEyeHelper's target width and height. The container is added to the content view and offset
 * so that a point given relative to the root view lands on the same screen spot inside the
 * content.
 */
package ad.anythink.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.hekz.magnifyhelper.ad.core.utils.ViewUtils;

// Ends the eye view's move: it goes into the container, placed where the move ended in the content
public class SplashEyeAnimationListener extends AnimatorListenerAdapter {
    public final SplashEyeHelper helper;
    public final View eyeView;
    public final ViewGroup content;
    public final float targetX;
    public final float targetY;
    public final SplashEyeContainer container;

    public SplashEyeAnimationListener(SplashEyeHelper helper, SplashEyeHelper.SplashEyeCallback callback, View eyeView, ViewGroup content,
                                      float targetX, int[] eyeLocation, float targetY, SplashEyeContainer container) {
        this.helper = helper;
        this.eyeView = eyeView;
        this.content = content;
        this.targetX = targetX;
        this.targetY = targetY;
        this.container = container;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ViewUtils.removeFromParent(eyeView);
        eyeView.setScaleX(1.0F);
        eyeView.setScaleY(1.0F);
        // Scale and offset are cleared so the view fills its container from the top-left corner at
        // full size.
        eyeView.setX(0.0F);
        eyeView.setY(0.0F);
        container.addView(eyeView, new FrameLayout.LayoutParams(helper.targetWidth, helper.targetHeight));
        int[] rootLocation = new int[2];
        int[] contentLocation = new int[2];
        content.getRootView().getLocationOnScreen(rootLocation);
        content.getLocationOnScreen(contentLocation);
        content.addView(container, new FrameLayout.LayoutParams(helper.targetWidth, helper.targetHeight));
        // targetX is relative to the root view. Adding the root's screen position and subtracting
        // the content's makes it relative to the content. For example, root x 0, content x 40 and
        // targetX 600 give 560.
        container.setX(targetX + rootLocation[0] - contentLocation[0]);
        container.setY(targetY + rootLocation[1] - contentLocation[1]);
    }
}
