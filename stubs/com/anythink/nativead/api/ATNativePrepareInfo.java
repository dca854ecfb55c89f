// Stands in for TopOn's self-render binding: the views a tap on counts as a click, and the close view.
package com.anythink.nativead.api;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    List<View> clickViews = new ArrayList<>();
    View closeView;

    public void setClickViewList(List<View> clickViews) {
        this.clickViews = clickViews;
    }

    public void setCloseView(View closeView) {
        this.closeView = closeView;
    }

    public void setTitleView(View view) {
    }

    public void setDescView(View view) {
    }

    public void setCtaView(View view) {
    }

    public void setMainImageView(View view) {
    }

    public void setIconView(View view) {
    }

    public void setAdFromView(View view) {
    }

    public void setAdLogoView(View view) {
    }

    public void setChoiceViewLayoutParams(FrameLayout.LayoutParams params) {
    }
}
