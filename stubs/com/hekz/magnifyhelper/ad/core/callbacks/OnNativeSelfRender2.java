// Stands in for the ad framework's self-render layout given as views.
package com.hekz.magnifyhelper.ad.core.callbacks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public interface OnNativeSelfRender2 {
    View layoutView();

    TextView titleTextView();

    TextView decriptionTextView();

    TextView callToActionView();

    TextView AdFromTextView();

    View closeView();

    ViewGroup iconViewGroup();

    ViewGroup mediaViewGroup();

    ViewGroup logoImageViewGroup();

    List<View> getExtClickabelViews();

    String getCTAStr();

    String getDefCTAStr();
}
