/*
 * Binds the start-up view model to the agreement controls. These are an agree button, a checkbox
 * whose checked state and click listener both come from the model, and a subtitle text view with
 * its own click listener. Changes arrive through setViewModel, invalidateAll and four onChange
 * methods, and each of them ORs a bit into mDirtyFlags under the object's lock. executeBindings
 * takes and clears the bits, re-reads and re-registers only the fields whose masks match, turns
 * the agreed Boolean into a primitive, and applies each value through ViewListenerBinder or
 * CheckedBinder. Five views found by id are held but not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.adapter.CheckedBinder;
import app.ui.bind.ViewListenerBinder;
import com.hekz.magnifyhelper.init.R;

public class StartUpBinding extends StartUpBaseBinding {
  /**
   * Null, so no included layouts are mapped.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Five view ids map to slots 4 to 8. Those views are passed to the base class but are not
    // bound in executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linear_layout, 4);
    sViewsWithIds.put(R.id.progress_bar, 5);
    sViewsWithIds.put(R.id.image_view, 6);
    sViewsWithIds.put(R.id.title_text, 7);
    sViewsWithIds.put(R.id.splash_ad_container, 8);
  }
  @NonNull
  public final ConstraintLayout mRootLayout;

  /**
   * -1 marks every bit until the constructor's invalidateAll narrows it to 0x20.
   */
  public long mDirtyFlags = -1;

  public StartUpBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: slot 0 is the root, slots 1 to 3 are the bound views and slots 4 to 8 are the
    // id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * Four observable slots, one for each field id 0 to 3 handled in onFieldChange. Slot 3 becomes
   * button, slot 1 checkBox, slot 2 subtitleText and slot 0 the root; slots 4 to 8 fill the
   * remaining base fields.
   */
  public StartUpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 4
        , (Button) bindings[3]
        , (AppCompatCheckBox) bindings[1]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[4]
        , (ProgressBar) bindings[5]
        , (FrameLayout) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[2]
        );
    // Tags are cleared only on the views this class binds, plus the root layout.
    this.button.setTag(null);
    this.checkBox.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is in every mask tested in executeBindings, so it alone refreshes all bound views.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Nonzero flags mean a pass is pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 1 is handled. Other ids return false and leave the binding unchanged.
    if (1 == variableId) {
      setViewModel((com.ralvilio.minimagnifier.launch.StartUpViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Stores the model, then sets 0x10. All four masks contain that bit, so every field is re-read
   * on the next pass; a null model gives null listeners and an unchecked box.
   */
  public void setViewModel(@Nullable com.ralvilio.minimagnifier.launch.StartUpViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slots follow the updateRegistration calls in executeBindings: 0 is the agree listener, 1 the
    // toggle listener, 2 the web listener and 3 the agreed flag. Other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAgreeClickListener((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
      case 1 :
        return onChangeViewModelToggleClickListener((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
      case 2 :
        return onChangeViewModelWebClickListener((androidx.databinding.ObservableField<android.view.View.OnClickListener>) object, fieldId);
      case 3 :
        return onChangeViewModelAgreed((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  /**
   * Sets 0x1 only for fieldId 0, and other ids return false. The next three methods do the same
   * with 0x2, 0x4 and 0x8.
   */
  public final boolean onChangeViewModelAgreeClickListener(androidx.databinding.ObservableField<View.OnClickListener> ViewModelAgreeClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelToggleClickListener(androidx.databinding.ObservableField<View.OnClickListener> ViewModelToggleClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelWebClickListener(androidx.databinding.ObservableField<View.OnClickListener> ViewModelWebClickListener, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelAgreed(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelAgreed, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing under one lock keeps bits set during this pass for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelAgreeClickListener = null;
    android.view.View.OnClickListener viewModelToggleClickListenerGet = null;
    android.view.View.OnClickListener viewModelWebClickListenerGet = null;
    boolean safeUnboxViewModelAgreedGet = false;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelToggleClickListener = null;
    androidx.databinding.ObservableField<java.lang.Boolean> viewModelAgreed = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelWebClickListener = null;
    com.ralvilio.minimagnifier.launch.StartUpViewModel viewModel = mViewModel;
    android.view.View.OnClickListener viewModelAgreeClickListenerGet = null;
    java.lang.Boolean viewModelAgreedGet = null;

    // 0x3f covers the six bits that can be set from outside executeBindings.
    if ((dirtyFlags & 0x3fL) != 0) {

        // Example: a change to agreed sets 0x8. Of the four read masks only 0x38 matches, so only
        // getAgreed is re-read and only the checkbox's checked state is applied again.
        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelAgreeClickListener = viewModel.getAgreeClickListener();
                }
                updateRegistration(0, viewModelAgreeClickListener);

                if (viewModelAgreeClickListener != null) {
                    viewModelAgreeClickListenerGet = viewModelAgreeClickListener.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelToggleClickListener = viewModel.getToggleClickListener();
                }
                updateRegistration(1, viewModelToggleClickListener);

                if (viewModelToggleClickListener != null) {
                    viewModelToggleClickListenerGet = viewModelToggleClickListener.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelWebClickListener = viewModel.getWebClickListener();
                }
                updateRegistration(2, viewModelWebClickListener);

                if (viewModelWebClickListener != null) {
                    viewModelWebClickListenerGet = viewModelWebClickListener.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                // With a null view model, viewModelAgreed stays null, and so does the Boolean read
                // from it.
                if (viewModel != null) {
                    viewModelAgreed = viewModel.getAgreed();
                }
                updateRegistration(3, viewModelAgreed);

                if (viewModelAgreed != null) {
                    viewModelAgreedGet = viewModelAgreed.get();
                }

                // a missing value counts as unchecked
                safeUnboxViewModelAgreedGet = ViewDataBinding.safeUnbox(viewModelAgreedGet);
                if((dirtyFlags & 0x38L) != 0) {
                    if(safeUnboxViewModelAgreedGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }
    }
    // Each apply step reuses its read mask, so a view changes only when its source was re-read.
    if ((dirtyFlags & 0x31L) != 0) {

        ViewListenerBinder.bindButtonClick(this.button, viewModelAgreeClickListenerGet);
    }
    if ((dirtyFlags & 0x38L) != 0) {

        // The checkbox has two separate bindings: its checked state under 0x38 and its click
        // listener under 0x32. A listener change therefore leaves the checked state alone.
        CheckedBinder.setChecked(this.checkBox, (safeUnboxViewModelAgreedGet));
    }
    if ((dirtyFlags & 0x32L) != 0) {

        ViewListenerBinder.bindCheckBoxClick(this.checkBox, viewModelToggleClickListenerGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        // bindTextViewClick receives a null listener whenever the view model or its field is null.
        ViewListenerBinder.bindTextViewClick(this.subtitleText, viewModelWebClickListenerGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.getAgreeClickListener()
      flag 1 (0x2L): viewModel.getToggleClickListener()
      flag 2 (0x4L): viewModel.getWebClickListener()
      flag 3 (0x8L): viewModel.getAgreed()
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidateAll
      flag 6 (0x40L): viewModel.getAgreed().get() is false or null
      flag 7 (0x80L): viewModel.getAgreed().get() is true
    flag mapping end*/
}
