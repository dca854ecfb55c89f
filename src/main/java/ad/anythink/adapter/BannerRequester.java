/*
 * Carries the banner view next to the base banner request state; BannerAdapter.showBanner fills
 * bannerView when it is null, and destroy() releases the view only when one is set.
 */
package ad.anythink.adapter;

import android.content.Context;

import com.anythink.banner.api.ATBannerView;
import com.hekz.magnifyhelper.ad.core.builder.IRequestProxy;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseBannerRequester;

public class BannerRequester extends BaseBannerRequester {

    public ATBannerView bannerView;

    public BannerRequester(Context context, IRequestProxy proxy, ATBannerView bannerView) {
        super(context, proxy);
        this.bannerView = bannerView;
    }

    @Override
    public void destroy() {
        if (this.bannerView != null) {
            this.bannerView.destroy();
        }
    }
}
