/*
 * Holds the views of an image-display layout, two ImageViews and a SubsamplingScaleImageView, for
 * a data-binding subclass to fill, plus the display view model it binds. The constructor passes
 * its first three arguments to ViewDataBinding and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.ralvilio.minimagnifier.camerax.viewmodel.CameraDisplayViewModel;

/**
 * 抽象类
 */

public abstract class CameraDisplayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final SubsamplingScaleImageView imageView;

    /**
     * Assigned by a subclass, not by this constructor.
     */
    public CameraDisplayViewModel mDisplayViewModel;

    /**
     * 抽象类构造函数
     */
    public CameraDisplayBinding(Object bindingComponent, View view, int localFieldCount,
                                   ImageView firstImage, ImageView secondImage, SubsamplingScaleImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.imageView = imageView;
    }
}
