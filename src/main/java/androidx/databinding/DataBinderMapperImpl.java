/*
 * Picks the binding class for an inflated view by comparing the layout resource id with seven
 * layouts in turn. The first match builds its binding over the given component and view.
 */
package androidx.databinding;

import android.view.View;

import app.binding.CameraActivityBindingImpl;
import app.binding.CameraDisplayBindingImpl;
import app.binding.ConstraintLayoutBinding;
import app.binding.FrameLayoutBinding;
import app.binding.GalleryBinding;
import app.binding.StartUpBinding;
import app.binding.WebActivityBinding;

import com.ralvilio.minimagnifier.R;

/**
 * Maps each of the app's data-binding layouts to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) return new StartUpBinding(component, view);
        if (layoutId == R.layout.activity_camera) return new CameraActivityBindingImpl(component, view);
        // activity_photo is the photo screen's layout, so its view gets CameraDisplayBindingImpl
        // with the two image taps and the image view.
        if (layoutId == R.layout.activity_photo) return new CameraDisplayBindingImpl(component, view);
        if (layoutId == R.layout.activity_gallery_image) return new GalleryBinding(component, view);
        if (layoutId == R.layout.fragment_web) return new WebActivityBinding(component, view);
        if (layoutId == R.layout.default_layout) return new ConstraintLayoutBinding(component, view);
        if (layoutId == R.layout.view_top) return new FrameLayoutBinding(component, view);
        // Any other layout id yields null, so the caller gets no binding.
        return null;
    }
}
