package ad.anythink.adapter;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.hekz.magnifyhelper.ad.core.builder.BaseAdBuilder;
import com.hekz.magnifyhelper.ad.core.builder.requester.BaseAdRequester;
import com.hekz.magnifyhelper.ad.core.callbacks.AdInfo;

import java.util.List;

// Base of the TopOn adapters: what every ad format shares on top of the framework's builder
public abstract class AdWrapperBase extends BaseAdBuilder {

    public final ATAdSourceStatusListener adSourceStatusListener = new ATAdSourceStatusListener() {
    };

    public AdWrapperBase(Context context, String placementId, String adTag) {
        super(context, placementId, adTag);
    }

    // The ads ready to show
    public abstract List<ATAdInfo> getValidAds(Context context);

    // Summary of the ads ready to show: their count
    public String getValidAdsInfo(Context context) {
        return String.valueOf(getValidAds(context).size());
    }

    // Hands TopOn's info on the ad to the requester's listeners
    public void bindAdInfo(BaseAdRequester requester, ATAdInfo entity) {
        requester.adInfo = new AdInfo(mPlacementId, entity.getEcpm());
    }
}
