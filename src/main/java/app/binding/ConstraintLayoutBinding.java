/*
 * Binds a layout whose root is a ConstraintLayout. The id table maps six child view ids to binding
 * slots, the one-argument constructor resolves those slots from the inflated view, and the array
 * constructor hands the cast views to the base. No variables or observables are bound, so a rebind
 * only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvilio.minimagnifier.R;

public class ConstraintLayoutBinding extends ConstraintBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is not in the table because mapBindings fills it with the root view itself, which
        // is why the resolved array has seven entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_container, 1);
        sViewsWithIds.put(R.id.image_third, 2);
        sViewsWithIds.put(R.id.image_second, 3);
        sViewsWithIds.put(R.id.image_first, 4);
        sViewsWithIds.put(R.id.default_subtitle, 5);
        sViewsWithIds.put(R.id.default_title, 6);
    }

    public long mDirtyFlags;

    public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts follow the id table. For example, image_first sits in slot 4 and default_title
        // in slot 6, so any change to the table must be matched here.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[5]);
        mDirtyFlags = -1;
        constraintRoot.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    /**
     * Reports every variable id as set without storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flag raised by invalidateAll, since there is no data to copy into
     * the views.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

}
