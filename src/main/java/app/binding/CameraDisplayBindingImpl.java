/*
 * Binds a camera display view model to a layout with two tappable image views and a zoomable image
 * view, and refreshes only the views whose sources changed. Changes come in through setViewModel,
 * invalidateAll and the three onChange methods, and each of them ORs a bit into mDirtyFlags under
 * the object's lock. executeBindings later takes and clears those bits, re-reads and re-registers
 * only the observable fields whose masks match, and pushes the values through ViewListenerBinder.
 * The bit meanings are listed at the end of the class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewListenerBinder;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class CameraDisplayBindingImpl extends CameraDisplayBinding {
  /**
   * Passed as null to mapBindings, so no included layouts are mapped.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Also null, so no view is found through an id-to-slot table.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = null;

  @NonNull
  public final ConstraintLayout mRootLayout;

  /**
   * Starts as -1 (every bit set), so the binding reports pending work until the constructor's
   * invalidateAll replaces it with 0x10.
   */
  public long mDirtyFlags = -1;

  public CameraDisplayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects four views from root into slots 0 to 3 and hands the array to the three-argument
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public CameraDisplayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 3, one for each observed field id 0 to 2 handled in onFieldChange. Indices 0 to 3 of bindings are
    // read, so the array must hold at least four entries.
    super(bindingComponent, root, 3
        , (ImageView) bindings[3]
        , (ImageView) bindings[2]
        , (SubsamplingScaleImageView) bindings[1]
        );
    // In the base class, slot 3 became firstImage, slot 2 secondImage and slot 1 imageView. Their
    // tags and the tag of the root layout in slot 0 are cleared once the array has been built.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.imageView.setTag(null);
    setRootTag(root);
    // Marks everything dirty so that the first executeBindings fills every view.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // This is an assignment, not an OR. 0x10 alone is enough to refresh everything, because
        // every mask tested in executeBindings includes it.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is accepted. Any other id returns false and changes no state.
    if (1 == variableId) {
      setViewModel((com.ralvilio.minimagnifier.camerax.viewmodel.CameraDisplayViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is stored before 0x8 is flagged, so the next executeBindings reads this object.
   * notifyPropertyChanged(1) reports variable id 1 to observers of this binding.
   */
  public void setViewModel(@Nullable com.ralvilio.minimagnifier.camerax.viewmodel.CameraDisplayViewModel ViewModel) {
    this.mDisplayViewModel = ViewModel;
    synchronized(this) {
      // Every mask tested in executeBindings includes 0x8, so a new or null view model re-reads all three
      // sources.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 is the finish
    // listener, 1 the display text and 2 the rotate listener. Unknown slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelFinishClickListener((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
      case 1 :
        return onChangeViewModelDisplayText((androidx.databinding.ObservableField<String>) object, fieldId);
      case 2 :
        return onChangeViewModelRotateClickListener((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1, and any other fieldId returns false and changes nothing. The two
   * methods below follow the same rule with 0x2 and 0x4.
   */
  public final boolean onChangeViewModelFinishClickListener(androidx.databinding.ObservableField<View.OnClickListener> ViewModelFinishClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelDisplayText(androidx.databinding.ObservableField<String> ViewModelDisplayText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelRotateClickListener(androidx.databinding.ObservableField<View.OnClickListener> ViewModelRotateClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copies and zeroes the flags in one locked step. A change that arrives while views are being
    // updated then sets fresh bits for the next pass and is not lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<String> viewModelDisplayText = null;
    androidx.databinding.ObservableField<View.OnClickListener> viewModelFinishClickListener = null;
    View.OnClickListener viewModelFinishClickListenerGet = null;
    com.ralvilio.minimagnifier.camerax.viewmodel.CameraDisplayViewModel viewModel = mDisplayViewModel;
    android.view.View.OnClickListener viewModelRotateClickListenerGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelRotateClickListener = null;
    java.lang.String viewModelDisplayTextGet = null;

    // Example: a display text change sets only 0x2. 0x2 & 0x19 and 0x2 & 0x1c are zero, but 0x2 &
    // 0x1a is not, so only the display text is re-read and only imageView is reloaded.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    viewModelFinishClickListener = viewModel.getFinishClickListener();
                }
                // Slot 0 now follows the field just read. With a null view model it is given null,
                // and the listener read below stays null too.
                updateRegistration(0, viewModelFinishClickListener);

                if (viewModelFinishClickListener != null) {
                    viewModelFinishClickListenerGet = viewModelFinishClickListener.get();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    viewModelDisplayText = viewModel.getDisplayText();
                }
                updateRegistration(1, viewModelDisplayText);

                if (viewModelDisplayText != null) {
                    viewModelDisplayTextGet = viewModelDisplayText.get();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    viewModelRotateClickListener = viewModel.getRotateClickListener();
                }
                updateRegistration(2, viewModelRotateClickListener);

                if (viewModelRotateClickListener != null) {
                    viewModelRotateClickListenerGet = viewModelRotateClickListener.get();
                }
        }
    }
    // Each apply step uses the same mask as its read step, so a view is updated exactly when its
    // value was refreshed.
    if ((dirtyFlags & 0x19L) != 0) {

        ViewListenerBinder.bindImageViewTap(this.firstImage, viewModelFinishClickListenerGet);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        ViewListenerBinder.bindImageViewTap(this.secondImage, viewModelRotateClickListenerGet);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The display string goes unchanged to loadImageUri. It is null when the view model or its
        // field is null.
        ViewListenerBinder.loadImageUri(this.imageView, viewModelDisplayTextGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.getFinishClickListener()
      flag 1 (0x2L): viewModel.getDisplayText()
      flag 2 (0x4L): viewModel.getRotateClickListener()
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
