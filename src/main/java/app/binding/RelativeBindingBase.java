/*
 * Holds only the RelativeLayout root of a binding and passes the component, root view and
 * observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeBindingBase extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    public RelativeBindingBase(Object bindingComponent, View view, int localFieldCount, RelativeLayout rootLayout) {
        super(bindingComponent, view, localFieldCount);
        this.rootLayout = rootLayout;
    }
}
