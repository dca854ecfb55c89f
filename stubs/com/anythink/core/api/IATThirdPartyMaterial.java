// Stands in for TopOn's native ad material (texts, images and views of a self-render ad).
package com.anythink.core.api;

import android.view.View;
import android.view.ViewGroup;

public interface IATThirdPartyMaterial {
    String getTitle();

    String getDescriptionText();

    String getCallToActionText();

    View getAdMediaView(ViewGroup parent);

    String getVideoUrl();

    String getMainImageUrl();

    String getIconImageUrl();

    View getAdIconView();

    String getAdFrom();

    String getAdChoiceIconUrl();

    View getAdLogoView();
}
