/*
 * Binds a gallery view model's four observable click listeners to two image views and two text
 * views of the gallery layout. setViewModel, invalidateAll and the four onChange methods set bits
 * in mDirtyFlags under the object's lock. executeBindings takes and clears those bits, re-reads
 * and re-registers only the listener fields whose masks match, and passes each listener to
 * ViewListenerBinder for its view. The toolbar, empty layout and recycler view are found by id and
 * stored, but they get no bound value here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewListenerBinder;
import com.luck.picture.lib.widget.RecyclerPreloadView;
import com.ralvilio.minimagnifier.R;

public class GalleryBinding extends GalleryBaseBinding {
  /**
   * Null, so mapBindings maps no included layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Three view ids map to slots 5, 6 and 7. Those views are passed to the base class but never
    // bound in executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_layout, 5);
    sViewsWithIds.put(R.id.empty_layout, 6);
    sViewsWithIds.put(R.id.recycler_view, 7);
  }
  @NonNull
  public final ConstraintLayout mRootLayout;

  @NonNull
  public final ImageView previewImage;

  /**
   * Begins at -1, so hasPendingBindings is true until the constructor resets the flags through
   * invalidateAll.
   */
  public long mDirtyFlags = -1;

  public GalleryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: slot 0 is the root layout, slots 1 to 4 come from bound views and slots 5 to 7
    // from the id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public GalleryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 4, one for each observed field id 0 to 3 in onFieldChange. Indices 0 to 7 of bindings are read,
    // so the array must hold eight entries.
    super(bindingComponent, root, 4
        , (ImageView) bindings[4]
        , (RelativeLayout) bindings[5]
        , (RecyclerPreloadView) bindings[7]
        , (RelativeLayout) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // Slot 4 is imageView, slot 3 previewImage, slot 2 titleText and slot 1 countText. Only these
    // views and the root have their tags cleared; the id-mapped views in slots 5 to 7 keep theirs.
    this.imageView.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.previewImage = (ImageView) bindings[3];
    this.previewImage.setTag(null);
    this.titleText.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first pass binds all four listeners.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // 0x20 alone is enough, because every mask tested in executeBindings includes it.
        mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any nonzero bit means a pass is still owed.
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
    // Accepts only variable id 1. It returns false for any other id, so the caller can tell the
    // variable was ignored.
    if (1 == variableId) {
      setViewModel((com.ralvilio.minimagnifier.gallery.GalleryViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The model is set before bit 0x10 is raised. That bit appears in every mask below, so all four
   * listeners are re-read; with a null model, every view gets a null listener on the next pass.
   */
  public void setViewModel(@Nullable com.ralvilio.minimagnifier.gallery.GalleryViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Id 2 is the confirm listener and id 3 is the back listener. Each id sets bit 1 << id.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelAlbumClick((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
      case 1 :
        return onChangeViewModelCloseClick((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
      case 2 :
        return onChangeViewModelConfirmClick((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
      case 3 :
        return onChangeViewModelBackClick((androidx.databinding.ObservableField<View.OnClickListener>) object, fieldId);
    }
    return false;
  }
  /**
   * Reacts only to fieldId 0, by setting 0x1, and any other fieldId returns false. The close,
   * confirm and back methods behave the same with 0x2, 0x4 and 0x8.
   */
  public final boolean onChangeViewModelAlbumClick(androidx.databinding.ObservableField<View.OnClickListener> ViewModelAlbumClick, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelCloseClick(androidx.databinding.ObservableField<View.OnClickListener> ViewModelCloseClick, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelConfirmClick(androidx.databinding.ObservableField<View.OnClickListener> ViewModelConfirmClick, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeViewModelBackClick(androidx.databinding.ObservableField<View.OnClickListener> ViewModelBackClick, int fieldId) {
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
    // The flags are read and zeroed together under the lock, so changes made during this pass are
    // kept for the next one.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelCloseClick = null;
    android.view.View.OnClickListener viewModelAlbumClickGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelConfirmClick = null;
    android.view.View.OnClickListener viewModelBackClickGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelAlbumClick = null;
    android.view.View.OnClickListener viewModelCloseClickGet = null;
    android.view.View.OnClickListener viewModelConfirmClickGet = null;
    androidx.databinding.ObservableField<android.view.View.OnClickListener> viewModelBackClick = null;
    com.ralvilio.minimagnifier.gallery.GalleryViewModel viewModel = mViewModel;

    // Example: a back listener change sets 0x8. Only 0x38 matches, so only getBackClick is re-read
    // and only imageView is rebound. setViewModel's 0x10 or invalidateAll's 0x20 matches all four
    // masks.
    if ((dirtyFlags & 0x3fL) != 0) {

        if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelAlbumClick = viewModel.getAlbumClick();
                }
                // Slot 0 now follows whichever field was just read, so its later changes reach
                // onFieldChange as id 0. A null view model hands it null.
                updateRegistration(0, viewModelAlbumClick);

                if (viewModelAlbumClick != null) {
                    viewModelAlbumClickGet = viewModelAlbumClick.get();
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelCloseClick = viewModel.getCloseClick();
                }
                updateRegistration(1, viewModelCloseClick);

                if (viewModelCloseClick != null) {
                    viewModelCloseClickGet = viewModelCloseClick.get();
                }
        }
        if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelConfirmClick = viewModel.getConfirmClick();
                }
                updateRegistration(2, viewModelConfirmClick);

                if (viewModelConfirmClick != null) {
                    viewModelConfirmClickGet = viewModelConfirmClick.get();
                }
        }
        if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelBackClick = viewModel.getBackClick();
                }
                updateRegistration(3, viewModelBackClick);

                if (viewModelBackClick != null) {
                    viewModelBackClickGet = viewModelBackClick.get();
                }
        }
    }
    // Each apply step uses its read step's mask, so a view is touched only when its listener was
    // re-read. The back listener goes to imageView, close to previewImage, album to titleText and
    // confirm to countText.
    if ((dirtyFlags & 0x38L) != 0) {

        ViewListenerBinder.bindImageViewClick(this.imageView, viewModelBackClickGet);
    }
    if ((dirtyFlags & 0x32L) != 0) {

        ViewListenerBinder.bindImageViewClick(this.previewImage, viewModelCloseClickGet);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        ViewListenerBinder.bindTextViewClick(this.titleText, viewModelAlbumClickGet);
    }
    if ((dirtyFlags & 0x34L) != 0) {

        ViewListenerBinder.bindTextViewClick(this.countText, viewModelConfirmClickGet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.getAlbumClick()
      flag 1 (0x2L): viewModel.getCloseClick()
      flag 2 (0x4L): viewModel.getConfirmClick()
      flag 3 (0x8L): viewModel.getBackClick()
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
