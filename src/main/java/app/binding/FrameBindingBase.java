/*
 * Holds four views of a frame-based layout as public final fields that a subclass fills once from
 * its resolved binding array. The component, root view and observed-field count pass straight
 * through to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final LinearLayout linearContainer;

    /**
     * Views are stored as given, in argument order, with no checks.
     */
    public FrameBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageOne, ImageView imageTwo, FrameLayout frameContainer, LinearLayout linearContainer) {
        super(bindingComponent, view, localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.frameContainer = frameContainer;
        this.linearContainer = linearContainer;
    }
}
