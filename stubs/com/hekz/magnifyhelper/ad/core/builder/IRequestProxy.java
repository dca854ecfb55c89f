// Stands in for the ad framework's proxy through which a requester asks its builder for ads.
package com.hekz.magnifyhelper.ad.core.builder;

import com.hekz.magnifyhelper.ad.core.builder.requester.IAdRequester;

public interface IRequestProxy {
    void requestAdshow(IAdRequester requester);

    void preload(IAdRequester requester);
}
