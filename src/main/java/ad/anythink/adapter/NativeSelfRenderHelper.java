package ad.anythink.adapter;

import android.content.Context;

import com.hekz.magnifyhelper.ad.core.builder.requester.BaseNativeAdRequester;
import com.hekz.magnifyhelper.ad.core.callbacks.OnNativeSelfRender;
import com.hekz.magnifyhelper.ad.core.callbacks.OnNativeSelfRender2;

// What a self-render native ad is laid out with: the requester and the caller's layout, if any
public class NativeSelfRenderHelper {
    public final Context context;
    public final BaseNativeAdRequester requester;
    public OnNativeSelfRender selfRender;
    public OnNativeSelfRender2 selfRender2;

    public NativeSelfRenderHelper(Context context, BaseNativeAdRequester requester) {
        this.context = context;
        this.requester = requester;
    }

    public int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }
}
