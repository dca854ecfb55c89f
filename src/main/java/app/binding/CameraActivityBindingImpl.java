/*
 * Binds a CameraViewModel's fifteen ObservableFields to the views of the camera screen. Each field
 * owns a slot (0 to 14) and a dirty bit (0x1 to 0x4000). A field's set() reaches onFieldChange,
 * which marks its bit, while setViewModel marks 0x8000 and invalidateAll marks 0x10000.
 * executeBindings takes and clears the flags, re-reads and re-registers each field whose mask is
 * hit, then pushes the values into the views through ViewListenerBinder and TextBinder. A bit must
 * be set before requestRebind so the pass that follows sees it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewListenerBinder;
import bindingadapter.TextBinder;
import seekbar.RangeChangedListener;

import com.github.appintro.R;
import com.ralvilio.minimagnifier.camerax.viewmodel.CameraViewModel;
import com.ralvilio.minimagnifier.widget.CameraPreView;
import com.ralvilio.minimagnifier.widget.RecordButton;
import com.ralvilio.minimagnifier.widget.TopView;
import com.ralvilio.minimagnifier.widget.TranslateView;

public class CameraActivityBindingImpl extends CameraActivityBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 13);
        sViewsWithIds.put(R.id.layout_right, 14);
        sViewsWithIds.put(R.id.preview_view, 15);
        sViewsWithIds.put(R.id.left_translate_view, 16);
        sViewsWithIds.put(R.id.right_translate_view, 17);
    }
    /**
     * These five bound views exist only on this subclass; the constructor reads them from
     * bindings[8] to bindings[12].
     */
    @NonNull
    public final LinearLayout flashButton;
    @NonNull
    public final LinearLayout galleryButton;
    @NonNull
    public final LinearLayout captureButton;
    @NonNull
    public final TranslateView translateView;
    @NonNull
    public final LinearLayout introButton;
    /**
     * Holds one bit per pending change: 0x1 to 0x4000 for slots 0 to 14, 0x8000 for the view model
     * and 0x10000 for a full rebind. The start value -1 marks everything dirty until the
     * constructor's invalidateAll narrows it to 0x10000, which still hits every mask in
     * executeBindings. Every later write is inside synchronized(this).
     */
    public long dirtyFlags = -1;
    public CameraActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an 18-slot array: indexes 0 to 12 hold the views with
        // bindings, and 13 to 17 are placed by sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CameraActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the observable-slot count, matching onFieldChange's cases 0 to 14. Index map: 0
        // drawerLayout, 1 cameraPreview, 2 topView, 3 recordButton, 4 labelText, 5 webText, 6
        // rangeSeekBar, 7 verticalRangeSeekBar, 8 translateView, 9 introButton, 10 flashButton, 11
        // galleryButton, 12 captureButton. A layout with a different view type at an index fails
        // here with ClassCastException.
        super(bindingComponent, root, 15
            , (com.ralvilio.minimagnifier.widget.AutoTranslateView) bindings[16]
            , (com.ralvilio.minimagnifier.widget.AutoTranslateView) bindings[17]
            , (com.ralvilio.minimagnifier.widget.RecordButton) bindings[3]
            , (com.ralvilio.minimagnifier.widget.CameraPreView) bindings[1]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.jaygoo.widget.RangeSeekBar) bindings[6]
            , (com.ralvilio.minimagnifier.widget.TopView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.camera.view.PreviewView) bindings[15]
            , (com.jaygoo.widget.VerticalRangeSeekBar) bindings[7]
            );
        // Each view at indexes 0 to 12 has its tag reset to null once found; the id-mapped views
        // 13 to 17 are left as they are.
        this.recordButton.setTag(null);
        this.cameraPreview.setTag(null);
        this.drawerLayout.setTag(null);
        this.flashButton = (android.widget.LinearLayout) bindings[10];
        this.flashButton.setTag(null);
        this.galleryButton = (android.widget.LinearLayout) bindings[11];
        this.galleryButton.setTag(null);
        this.captureButton = (android.widget.LinearLayout) bindings[12];
        this.captureButton.setTag(null);
        this.translateView = (com.ralvilio.minimagnifier.widget.TranslateView) bindings[8];
        this.translateView.setTag(null);
        this.introButton = (android.widget.LinearLayout) bindings[9];
        this.introButton.setTag(null);
        this.rangeSeekBar.setTag(null);
        this.topView.setTag(null);
        this.webText.setTag(null);
        this.labelText.setTag(null);
        this.verticalRangeSeekBar.setTag(null);
        // Ties this binding to the root view; invalidateAll then queues the first full pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10000L;
        }
        // requestRebind queues executeBindings rather than running it here.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the view model variable
        if (1 == variableId) {
            setViewModel((com.ralvilio.minimagnifier.camerax.viewmodel.CameraViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIntroClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeSoundEnabled((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangePreviewListener((ObservableField<CameraPreView.OnCameraPreViewListener>) object, fieldId);
            case 3 :
                return onChangeSensitivitySliderListener((ObservableField<RangeChangedListener>) object, fieldId);
            case 4 :
                return onChangeTranslateListener((ObservableField<TranslateView.TranslateListener>) object, fieldId);
            case 5 :
                return onChangeTopViewListener((ObservableField<TopView.TopViewListener>) object, fieldId);
            case 6 :
                return onChangeZoomLabel((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeQuickZoomClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 8 :
                return onChangeTorchClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 9 :
                return onChangeWebClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 10 :
                return onChangeGalleryClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 11 :
                return onChangeCaptureClickListener((ObservableField<View.OnClickListener>) object, fieldId);
            case 12 :
                return onChangeTorchEnabled((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onChangeRecordButtonListener((ObservableField<RecordButton.OnRecordListener>) object, fieldId);
            case 14 :
                return onChangeExposureSliderListener((ObservableField<RangeChangedListener>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, bit 0x1. fieldId 0 is what ObservableField reports when its value is set. Other ids
     * return false and request no rebind. The value becomes introButton's click listener.
     */
    public final boolean onChangeIntroClickListener(ObservableField<View.OnClickListener> IntroClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. The Boolean goes to bindRecordEnabled for recordButton, and a null value
     * reads as false.
     */
    public final boolean onChangeSoundEnabled(ObservableField<Boolean> SoundEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. The listener is handed to cameraPreview.
     */
    public final boolean onChangePreviewListener(ObservableField<CameraPreView.OnCameraPreViewListener> PreviewListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. The listener is bound to verticalRangeSeekBar.
     */
    public final boolean onChangeSensitivitySliderListener(ObservableField<RangeChangedListener> SensitivitySliderListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. The listener reaches translateView through bindTranslateTouchListener, as
     * a touch listener rather than a click listener.
     */
    public final boolean onChangeTranslateListener(ObservableField<TranslateView.TranslateListener> TranslateListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. The listener is handed to topView.
     */
    public final boolean onChangeTopViewListener(ObservableField<TopView.TopViewListener> TopViewListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. The text goes to labelText.
     */
    public final boolean onChangeZoomLabel(ObservableField<String> ZoomLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80. Becomes labelText's click listener.
     */
    public final boolean onChangeQuickZoomClickListener(ObservableField<View.OnClickListener> QuickZoomClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100. Becomes flashButton's click listener.
     */
    public final boolean onChangeTorchClickListener(ObservableField<View.OnClickListener> TorchClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. Becomes webText's click listener.
     */
    public final boolean onChangeWebClickListener(ObservableField<View.OnClickListener> WebClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. Becomes galleryButton's click listener.
     */
    public final boolean onChangeGalleryClickListener(ObservableField<View.OnClickListener> GalleryClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. Becomes captureButton's click listener.
     */
    public final boolean onChangeCaptureClickListener(ObservableField<View.OnClickListener> CaptureClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. Drives rangeSeekBar's visibility rather than a listener.
     */
    public final boolean onChangeTorchEnabled(ObservableField<Boolean> TorchEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. The listener is bound to recordButton, which also receives slot 1's
     * value.
     */
    public final boolean onChangeRecordButtonListener(ObservableField<RecordButton.OnRecordListener> RecordButtonListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. The listener is bound to rangeSeekBar, which also receives slot 12's
     * visibility.
     */
    public final boolean onChangeExposureSliderListener(ObservableField<RangeChangedListener> ExposureSliderListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 is in every group mask, so a new view model, or null, makes the next pass re-read
     * and re-register all fifteen fields. With null, every field reads as null or false. The bit
     * is set before requestRebind so the queued pass finds it.
     */
    public void setViewModel(@Nullable CameraViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8000L;
        }
        // Uses the same id 1 that setVariable accepts, so property observers of this binding hear
        // of the change.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and then cleared under the lock. A field set while this pass runs
        // therefore sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelZoomLabelGet = null;
        View.OnClickListener viewModelWebClickListenerGet = null;
        TranslateView.TranslateListener viewModelTranslateListenerGet = null;
        CameraPreView.OnCameraPreViewListener viewModelPreviewListenerGet = null;
        // Starts at 0, which is View.VISIBLE, but is only applied after the torchEnabled group has
        // assigned it.
        int viewModelTorchEnabledViewGoneViewVISIBLE = 0;
        boolean viewModelSoundEnabledGet = false;
        View.OnClickListener viewModelGalleryClickListenerGet = null;
        View.OnClickListener viewModelCaptureClickListenerGet = null;
        RangeChangedListener viewModelExposureSliderListenerGet = null;
        RecordButton.OnRecordListener viewModelRecordButtonListenerGet = null;
        // Read once, so every group in this pass uses the same view model.
        CameraViewModel viewModel = mViewModel;
        View.OnClickListener viewModelTorchClickListenerGet = null;
        View.OnClickListener viewModelIntroClickListenerGet = null;
        TopView.TopViewListener viewModelTopViewListenerGet = null;
        RangeChangedListener viewModelSensitivitySliderListenerGet = null;
        View.OnClickListener viewModelQuickZoomClickListenerGet = null;

        // 0x1ffff spans every slot bit plus 0x8000 and 0x10000. Each inner mask is its slot bit
        // ORed with 0x18000. For example, 0x18040 = 0x40 | 0x8000 | 0x10000, so zoomLabel is
        // re-read when it changes, when the view model changes, or on invalidateAll.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<View.OnClickListener> viewModelIntroClickListener = null;
                if (viewModel != null) {
                    // read viewModel.introClickListener
                    viewModelIntroClickListener = viewModel.getIntroClickListener();
                }
                // updateRegistration points slot 0 at the current observable so its later set()
                // calls arrive in onFieldChange, and a null observable drops the slot's listener.
                // Each group below does the same for its own slot.
                updateRegistration(0, viewModelIntroClickListener);

                // An observable that holds null still yields null here, and the view then gets a
                // null listener.
                if (viewModelIntroClickListener != null) {
                    // read viewModel.introClickListener.get()
                    viewModelIntroClickListenerGet = viewModelIntroClickListener.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<Boolean> viewModelSoundEnabled = null;
                if (viewModel != null) {
                    // read viewModel.soundEnabled
                    viewModelSoundEnabled = viewModel.getSoundEnabled();
                }
                updateRegistration(1, viewModelSoundEnabled);

                // read viewModel.soundEnabled.get()
                viewModelSoundEnabledGet = ViewDataBinding.safeUnbox(viewModelSoundEnabled != null ? viewModelSoundEnabled.get() : null);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<CameraPreView.OnCameraPreViewListener> viewModelPreviewListener = null;
                if (viewModel != null) {
                    // read viewModel.previewListener
                    viewModelPreviewListener = viewModel.getPreviewListener();
                }
                updateRegistration(2, viewModelPreviewListener);

                if (viewModelPreviewListener != null) {
                    // read viewModel.previewListener.get()
                    viewModelPreviewListenerGet = viewModelPreviewListener.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<RangeChangedListener> viewModelSensitivitySliderListener = null;
                if (viewModel != null) {
                    // read viewModel.sensitivitySliderListener
                    viewModelSensitivitySliderListener = viewModel.getSensitivitySliderListener();
                }
                updateRegistration(3, viewModelSensitivitySliderListener);

                if (viewModelSensitivitySliderListener != null) {
                    // read viewModel.sensitivitySliderListener.get()
                    viewModelSensitivitySliderListenerGet = viewModelSensitivitySliderListener.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<TranslateView.TranslateListener> viewModelTranslateListener = null;
                if (viewModel != null) {
                    // read viewModel.translateListener
                    viewModelTranslateListener = viewModel.getTranslateListener();
                }
                updateRegistration(4, viewModelTranslateListener);

                if (viewModelTranslateListener != null) {
                    // read viewModel.translateListener.get()
                    viewModelTranslateListenerGet = viewModelTranslateListener.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<TopView.TopViewListener> viewModelTopViewListener = null;
                if (viewModel != null) {
                    // read viewModel.topViewListener
                    viewModelTopViewListener = viewModel.getTopViewListener();
                }
                updateRegistration(5, viewModelTopViewListener);

                if (viewModelTopViewListener != null) {
                    // read viewModel.topViewListener.get()
                    viewModelTopViewListenerGet = viewModelTopViewListener.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<String> viewModelZoomLabel = null;
                if (viewModel != null) {
                    // read viewModel.zoomLabel
                    viewModelZoomLabel = viewModel.getZoomLabel();
                }
                updateRegistration(6, viewModelZoomLabel);

                if (viewModelZoomLabel != null) {
                    // read viewModel.zoomLabel.get()
                    viewModelZoomLabelGet = viewModelZoomLabel.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<View.OnClickListener> viewModelQuickZoomClickListener = null;
                if (viewModel != null) {
                    // read viewModel.quickZoomClickListener
                    viewModelQuickZoomClickListener = viewModel.getQuickZoomClickListener();
                }
                updateRegistration(7, viewModelQuickZoomClickListener);

                if (viewModelQuickZoomClickListener != null) {
                    // read viewModel.quickZoomClickListener.get()
                    viewModelQuickZoomClickListenerGet = viewModelQuickZoomClickListener.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<View.OnClickListener> viewModelTorchClickListener = null;
                if (viewModel != null) {
                    // read viewModel.torchClickListener
                    viewModelTorchClickListener = viewModel.getTorchClickListener();
                }
                updateRegistration(8, viewModelTorchClickListener);

                if (viewModelTorchClickListener != null) {
                    // read viewModel.torchClickListener.get()
                    viewModelTorchClickListenerGet = viewModelTorchClickListener.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<View.OnClickListener> viewModelWebClickListener = null;
                if (viewModel != null) {
                    // read viewModel.webClickListener
                    viewModelWebClickListener = viewModel.getWebClickListener();
                }
                updateRegistration(9, viewModelWebClickListener);

                if (viewModelWebClickListener != null) {
                    // read viewModel.webClickListener.get()
                    viewModelWebClickListenerGet = viewModelWebClickListener.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<View.OnClickListener> viewModelGalleryClickListener = null;
                if (viewModel != null) {
                    // read viewModel.galleryClickListener
                    viewModelGalleryClickListener = viewModel.getGalleryClickListener();
                }
                updateRegistration(10, viewModelGalleryClickListener);

                if (viewModelGalleryClickListener != null) {
                    // read viewModel.galleryClickListener.get()
                    viewModelGalleryClickListenerGet = viewModelGalleryClickListener.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<View.OnClickListener> viewModelCaptureClickListener = null;
                if (viewModel != null) {
                    // read viewModel.captureClickListener
                    viewModelCaptureClickListener = viewModel.getCaptureClickListener();
                }
                updateRegistration(11, viewModelCaptureClickListener);

                if (viewModelCaptureClickListener != null) {
                    // read viewModel.captureClickListener.get()
                    viewModelCaptureClickListenerGet = viewModelCaptureClickListener.get();
                }
            }
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<Boolean> viewModelTorchEnabled = null;
                if (viewModel != null) {
                    // read viewModel.torchEnabled
                    viewModelTorchEnabled = viewModel.getTorchEnabled();
                }
                updateRegistration(12, viewModelTorchEnabled);

                // read viewModel.torchEnabled.get()
                boolean viewModelTorchEnabledGet = ViewDataBinding.safeUnbox(viewModelTorchEnabled != null ? viewModelTorchEnabled.get() : null);
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (viewModelTorchEnabledGet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.torchEnabled.get() ? View.GONE : View.VISIBLE
                viewModelTorchEnabledViewGoneViewVISIBLE = viewModelTorchEnabledGet ? View.GONE : View.VISIBLE;
            }
            // 0x1a000 is 0x2000 | 0x8000 | 0x10000. It shares no slot bit with the sound mask
            // 0x18002, though both feed recordButton.
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<RecordButton.OnRecordListener> viewModelRecordButtonListener = null;
                if (viewModel != null) {
                    // read viewModel.recordButtonListener
                    viewModelRecordButtonListener = viewModel.getRecordButtonListener();
                }
                updateRegistration(13, viewModelRecordButtonListener);

                if (viewModelRecordButtonListener != null) {
                    // read viewModel.recordButtonListener.get()
                    viewModelRecordButtonListenerGet = viewModelRecordButtonListener.get();
                }
            }
            // 0x1c000 is 0x4000 | 0x8000 | 0x10000, the exposure-listener mask.
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField<RangeChangedListener> viewModelExposureSliderListener = null;
                if (viewModel != null) {
                    // read viewModel.exposureSliderListener
                    viewModelExposureSliderListener = viewModel.getExposureSliderListener();
                }
                updateRegistration(14, viewModelExposureSliderListener);

                if (viewModelExposureSliderListener != null) {
                    // read viewModel.exposureSliderListener.get()
                    viewModelExposureSliderListenerGet = viewModelExposureSliderListener.get();
                }
            }
        }
        // Only views whose value was re-read above are touched. Setting only zoomLabel leaves bit
        // 0x40, so just labelText's text is updated.
        if ((dirtyFlags & 0x18002L) != 0) {
            // recordButton receives two separate updates, each under its own mask, so changing
            // soundEnabled alone leaves its record listener untouched.
            ViewListenerBinder.bindRecordEnabled(this.recordButton, viewModelSoundEnabledGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            ViewListenerBinder.bindRecordListener(this.recordButton, viewModelRecordButtonListenerGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ViewListenerBinder.bindCameraPreViewListener(this.cameraPreview, viewModelPreviewListenerGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            // A missing field or view model passes null to bindLinearLayoutClick; the same holds
            // for the gallery, capture and intro buttons below.
            ViewListenerBinder.bindLinearLayoutClick(this.flashButton, viewModelTorchClickListenerGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ViewListenerBinder.bindLinearLayoutClick(this.galleryButton, viewModelGalleryClickListenerGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewListenerBinder.bindLinearLayoutClick(this.captureButton, viewModelCaptureClickListenerGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            // translateView receives a touch listener rather than a click listener.
            ViewListenerBinder.bindTranslateTouchListener(this.translateView, viewModelTranslateListenerGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            ViewListenerBinder.bindLinearLayoutClick(this.introButton, viewModelIntroClickListenerGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // A true torchEnabled makes rangeSeekBar GONE. False shows it.
            this.rangeSeekBar.setVisibility(viewModelTorchEnabledViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            // rangeSeekBar is updated under two masks: 0x19000 for visibility and 0x1c000 for the
            // exposure listener.
            ViewListenerBinder.bindRangeChangedListener(this.rangeSeekBar, viewModelExposureSliderListenerGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewListenerBinder.bindTopViewListener(this.topView, viewModelTopViewListenerGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ViewListenerBinder.bindTextViewClick(this.webText, viewModelWebClickListenerGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // labelText receives both zoomLabel's text and quickZoomClickListener's listener.
            TextBinder.setText(this.labelText, viewModelZoomLabelGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewListenerBinder.bindTextViewClick(this.labelText, viewModelQuickZoomClickListenerGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            // The sensitivity listener goes to the vertical bar, while the exposure listener goes
            // to rangeSeekBar.
            ViewListenerBinder.bindRangeChangedListener(this.verticalRangeSeekBar, viewModelSensitivitySliderListenerGet);
        }
    }
}
