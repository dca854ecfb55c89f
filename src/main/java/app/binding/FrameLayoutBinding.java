/*
 * Binds a layout with a RelativeLayout root and four id-located children. It resolves five slots
 * from the inflated view, passes four of them to the base and keeps the root here. Nothing is
 * observed, so invalidateAll only raises a flag and executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.appsflyer.R;

public class FrameLayoutBinding extends FrameBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 are found by id.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.fl_bl, 2);
        sViewsWithIds.put(R.id.fl_setting, 3);
        sViewsWithIds.put(R.id.fl_back_page, 4);
    }

    public long mDirtyFlags;

    @NonNull
    public final RelativeLayout rootLayout;

    public FrameLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The casts reorder the slots rather than follow them. Slot 4 (fl_back_page) becomes
        // imageOne, slot 2 (fl_bl) imageTwo, slot 3 the frame and slot 1 (top) the linear
        // container.
        super(bindingComponent, view, 0, (ImageView) bindings[4], (ImageView) bindings[2], (FrameLayout) bindings[3], (LinearLayout) bindings[1]);
        mDirtyFlags = -1;
        // Slot 0 is the root, which mapBindings fills without an id. Its tag is cleared before
        // setRootTag attaches this binding to the view.
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    /**
     * Accepts any variable id as set and stores nothing.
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
