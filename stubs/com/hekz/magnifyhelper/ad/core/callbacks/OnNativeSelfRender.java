// Stands in for the ad framework's self-render layout given by resource ids.
package com.hekz.magnifyhelper.ad.core.callbacks;

public interface OnNativeSelfRender {
    int layoutId();

    int titleId();

    int decriptionTextId();

    int callToActionId();

    int sourceId();

    int iconImageId();

    int mediaViewId();

    int logoImageId();

    int closeId();

    int[] getExtClickabelViewIds();

    String getCTAStr();

    String getDefCTAStr();
}
