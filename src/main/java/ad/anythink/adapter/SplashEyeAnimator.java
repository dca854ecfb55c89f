/*
 * Handles the SDK's splash eye-ad events for one Activity, using shared state in the per-activity
 * SplashEyeHelper and the ad held in SplashEyeHolder. On dismiss it clears the helper's eye view,
 * then destroys and clears the held ad. On animation start it takes the suggested target size,
 * puts the eye view back into the window's decor view at its recorded original screen position,
 * and animates it shrinking into a bottom corner. The end of the animation is handled by
 * SplashEyeAnimationListener. The helper's eye view, origin location and sizes, and
 * SplashEyeHolder.splashEyeAd, must all be set before these callbacks run.
 */
package ad.anythink.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import com.anythink.splashad.api.ATSplashEyeAdListener;
import com.hekz.magnifyhelper.ad.core.utils.ViewUtils;

/**
 * 开屏点睛广告的动画与销毁处理
 */
public class SplashEyeAnimator implements ATSplashEyeAdListener {
    /**
     * Used to look up the helper and to reach the window's decor and content views.
     */
    public final Activity activity;

    public SplashEyeAnimator(SplashAdBuilder builder, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismiss(boolean b, String s) {
        //点睛广告销毁
        Log.i(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        // Requires SplashEyeHolder.splashEyeAd to still be set; the helper reference is dropped
        // first, then the ad is destroyed and cleared.
        SplashEyeHelper.getInstance(activity).eyeView = null;
        SplashEyeHolder.splashEyeAd.destroy();
        SplashEyeHolder.splashEyeAd = null;
    }

    @Override
    public void onAnimationStart(View originView) {
        SplashEyeHelper helper = SplashEyeHelper.getInstance(activity);
        //使用建议尺寸
        int[] size = SplashEyeHolder.splashEyeAd.getSuggestedSize(activity);
        if (size != null) {
            helper.targetWidth = size[0];
            helper.targetHeight = size[1];
        }

        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        ViewGroup content = activity.findViewById(android.R.id.content);

        // A callback with no overridden methods, passed through to the animation listener.
        SplashEyeHelper.SplashEyeCallback finishCallback = new SplashEyeHelper.SplashEyeCallback() {
        };

        String tag = SplashEyeHelper.TAG;
        Log.d(tag, StringDecoder.decode("", ""));
        if (root != null && content != null) {
            // Without an eye view there is nothing to animate, so this only logs.
            if (helper.eyeView == null) {
                Log.d(tag, StringDecoder.decode("", ""));
            } else {
                //先把点睛视图放回原位置
                int[] rootLocation = new int[2];
                root.getLocationOnScreen(rootLocation);
                int[] originLocation = helper.originLocation;
                // Converts the screen origin to root-relative coordinates, e.g. an origin of (100,
                // 300) with the root at (0, 50) gives a start of (100, 250).
                int startX = originLocation[0] - rootLocation[0];
                int startY = originLocation[1] - rootLocation[1];
                ViewUtils.removeFromParent(helper.eyeView);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(helper.originWidth, helper.originHeight);
                root.addView(helper.eyeView, params);
                helper.eyeView.setX(startX);
                helper.eyeView.setY(startY);
                View eyeView = helper.eyeView;
                // Clearing the helper's reference means the view is animated only once; the local
                // variable keeps the view.
                helper.eyeView = null;
                if (eyeView != null) {
                    Context context = content.getContext();
                    int[] eyeLocation = new int[2];
                    eyeView.getLocationOnScreen(eyeLocation);
                    int fromWidth = eyeView.getWidth();
                    int fromHeight = eyeView.getHeight();
                    int rootWidth = root.getWidth();
                    int rootHeight = root.getHeight();
                    // A root that has not been laid out yet reports a size of 0, so the screen
                    // size is used instead.
                    if (rootWidth == 0) {
                        rootWidth = helper.screenWidth;
                    }
                    if (rootHeight == 0) {
                        rootHeight = helper.screenHeight;
                    }
                    int targetWidth = helper.targetWidth;
                    // Scale factors from the current size to the target, e.g. a 300px-wide view
                    // with a target width of 150 gives scaleX 0.5.
                    float scaleX = (float) targetWidth / fromWidth;
                    int targetHeight = helper.targetHeight;
                    float scaleY = (float) targetHeight / fromHeight;
                    //side为0时靠左，否则靠右；纵向贴底
                    float targetX = helper.side == 0 ? helper.marginSide : rootWidth - helper.marginSide - targetWidth;
                    float targetY = rootHeight - helper.marginBottom - targetHeight;
                    Log.d(tag, StringDecoder.decode("", "") + rootWidth
                            + StringDecoder.decode("", "") + rootHeight);
                    Log.d(tag, StringDecoder.decode("", "") + eyeLocation[0]
                            + StringDecoder.decode("", "") + eyeLocation[1]);
                    Log.d(tag, StringDecoder.decode("", "") + fromWidth
                            + StringDecoder.decode("", "") + fromHeight);
                    Log.d(tag, StringDecoder.decode("", "") + helper.targetWidth
                            + StringDecoder.decode("", "") + helper.targetHeight);
                    Log.d(tag, StringDecoder.decode("", "") + targetX
                            + StringDecoder.decode("", "") + targetY);
                    ViewUtils.removeFromParent(eyeView);
                    // Re-added at its measured size, so the scaling starts from that size.
                    root.addView(eyeView, new FrameLayout.LayoutParams(fromWidth, fromHeight));
                    SplashEyeContainer container = new SplashEyeContainer(context, helper.marginSide);
                    // A top-left pivot keeps the top-left corner fixed while scaling, so targetX
                    // and targetY place the corner of the shrunk view.
                    eyeView.setPivotX(0.0F);
                    eyeView.setPivotY(0.0F);
                    // A tension of 0 makes the motion ease out without passing the target; the
                    // listener receives the view, the targets, the start location and the
                    // container it needs to finish.
                    eyeView.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0F))
                            .setDuration(helper.animationDuration).setListener(new SplashEyeAnimationListener(helper, finishCallback, eyeView, content, targetX, eyeLocation, targetY, container));
                }
            }
        } else {
            // Reached when the decor view or the content view is missing; only logs.
            Log.d(tag, StringDecoder.decode("", ""));
        }
    }
}
