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

/**
 * Binds CameraViewModel's observable fields to the camera views. In dirtyFlags, bit N for N from 0
 * to 14 marks observable slot N, 0x8000 marks a new view model, and 0x10000 marks a full rebind.
 */
public class CameraActivityBindingImpl extends CameraActivityBinding {

    /**
     * No included layouts, so there are no nested bindings to map or ask about pending work.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views found by id are listed. Their binding indices 13 to 17 come after the 0 to 12
     * used by the other views.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout, 13);
        sViewsWithIds.put(R.id.layout_right, 14);
        sViewsWithIds.put(R.id.preview_view, 15);
        sViewsWithIds.put(R.id.left_translate_view, 16);
        sViewsWithIds.put(R.id.right_translate_view, 17);
    }
    @NonNull
    public final LinearLayout flashButton;
    @NonNull
    public final LinearLayout switchButton;
    @NonNull
    public final LinearLayout zoomButton;
    @NonNull
    public final TranslateView translateView;
    @NonNull
    public final LinearLayout settingsButton;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to the full-rebind bit
     * before any binding runs.
     */
    public long dirtyFlags = -1;
    public CameraActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, indices 0 to 17. A new view index needs this
        // raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public CameraActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 local observable slots, ids 0 to 14. This must match the cases in onFieldChange and
        // the updateRegistration calls.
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
        // Views at indices 0 to 12 get their tags cleared. The id-located views at 13 to 17 keep
        // theirs.
        this.recordButton.setTag(null);
        this.cameraPreview.setTag(null);
        this.drawerLayout.setTag(null);
        this.flashButton = (android.widget.LinearLayout) bindings[10];
        this.flashButton.setTag(null);
        this.switchButton = (android.widget.LinearLayout) bindings[11];
        this.switchButton.setTag(null);
        this.zoomButton = (android.widget.LinearLayout) bindings[12];
        this.zoomButton.setTag(null);
        this.translateView = (com.ralvilio.minimagnifier.widget.TranslateView) bindings[8];
        this.translateView.setTag(null);
        this.settingsButton = (android.widget.LinearLayout) bindings[9];
        this.settingsButton.setTag(null);
        this.rangeSeekBar.setTag(null);
        this.topView.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        this.verticalRangeSeekBar.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind. Until it runs, no listener, text or visibility is
        // applied.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x10000 is in every block mask below, so any bits it drops
            // are re-read anyway.
            dirtyFlags = 0x10000L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Nonzero flags mean executeBindings still has work to do.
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
            // Any other type passed for id 1 throws ClassCastException.
            setViewModel((com.ralvilio.minimagnifier.camerax.viewmodel.CameraViewModel) variable);
        }
        else {
            // False tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Its dirty bit is 1 shifted left by
        // the slot, so slot 12 gives 0x1000. The cast is unchecked and relies on that slot holding
        // the field of that type.
        switch (localFieldId) {
            case 0 :
                return onChangeLeftClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 1 :
                return onChangeEnabledFlag((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangePreviewState((ObservableField<CameraPreView.OnCameraPreViewListener>) object, fieldId);
            case 3 :
                return onChangeTopState((ObservableField<RangeChangedListener>) object, fieldId);
            case 4 :
                return onChangeTranslateState((ObservableField<TranslateView.TranslateListener>) object, fieldId);
            case 5 :
                return onChangeTopViewState((ObservableField<TopView.TopViewListener>) object, fieldId);
            case 6 :
                return onChangeHintText((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeRecordClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 8 :
                return onChangeFlashClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 9 :
                return onChangeSettingsClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 10 :
                return onChangeSwitchClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 11 :
                return onChangeZoomClick((ObservableField<View.OnClickListener>) object, fieldId);
            case 12 :
                return onChangeBusyFlag((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onChangeRecordState((ObservableField<RecordButton.OnRecordListener>) object, fieldId);
            case 14 :
                return onChangeFlashState((ObservableField<RangeChangedListener>) object, fieldId);
        }
        // Unknown slots request no rebind.
        return false;
    }
    /**
     * Slot 0, bit 0x1. fieldId 0 is what ObservableField reports when its value is set. Other ids
     * return false and request no rebind. The value becomes settingsButton's click listener.
     */
    public final boolean onChangeLeftClick(ObservableField<View.OnClickListener> LeftClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2. Drives recordButton's enabled state.
     */
    public final boolean onChangeEnabledFlag(ObservableField<Boolean> EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4. Rebinds the cameraPreview listener.
     */
    public final boolean onChangePreviewState(ObservableField<CameraPreView.OnCameraPreViewListener> PreviewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8. Rebinds the verticalRangeSeekBar listener.
     */
    public final boolean onChangeTopState(ObservableField<RangeChangedListener> TopState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10. Rebinds the translateView touch listener.
     */
    public final boolean onChangeTranslateState(ObservableField<TranslateView.TranslateListener> TranslateState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20. Rebinds the topView listener.
     */
    public final boolean onChangeTopViewState(ObservableField<TopView.TopViewListener> TopViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40. The text goes to labelText, not hintText.
     */
    public final boolean onChangeHintText(ObservableField<String> HintText, int fieldId) {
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
    public final boolean onChangeRecordClick(ObservableField<View.OnClickListener> RecordClick, int fieldId) {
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
    public final boolean onChangeFlashClick(ObservableField<View.OnClickListener> FlashClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200. Becomes hintText's click listener.
     */
    public final boolean onChangeSettingsClick(ObservableField<View.OnClickListener> SettingsClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400. Becomes switchButton's click listener.
     */
    public final boolean onChangeSwitchClick(ObservableField<View.OnClickListener> SwitchClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800. Becomes zoomButton's click listener.
     */
    public final boolean onChangeZoomClick(ObservableField<View.OnClickListener> ZoomClick, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000. Controls rangeSeekBar visibility.
     */
    public final boolean onChangeBusyFlag(ObservableField<Boolean> BusyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, bit 0x2000. Rebinds the recordButton listener.
     */
    public final boolean onChangeRecordState(ObservableField<RecordButton.OnRecordListener> RecordState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, bit 0x4000. Rebinds rangeSeekBar's range listener.
     */
    public final boolean onChangeFlashState(ObservableField<RangeChangedListener> FlashState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Null is allowed. Each slot then registers null, dropping listeners on the old model's
     * fields, and the views get null listeners, false or INVISIBLE.
     */
    public void setViewModel(@Nullable CameraViewModel ViewModel) {
        // Assigned before the flag is set, so the rebind reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8000 is in every block mask, so all 15 fields are re-read and re-registered.
            dirtyFlags |= 0x8000L;
        }
        // Tells observers of this binding that property 1 changed. The rebind itself is scheduled
        // next.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Each read block and its matching view update share one mask. If the two drift apart, a view
     * receives the local default: null, false, or 0, which is View.VISIBLE.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock. A change arriving during binding then sets fresh bits and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelHintTextGet = null;
        View.OnClickListener viewModelSettingsClickGet = null;
        TranslateView.TranslateListener viewModelTranslateStateGet = null;
        CameraPreView.OnCameraPreViewListener viewModelPreviewStateGet = null;
        int viewModelBusyFlagViewGoneViewVISIBLE = 0;
        boolean viewModelEnabledFlagGet = false;
        View.OnClickListener viewModelSwitchClickGet = null;
        View.OnClickListener viewModelZoomClickGet = null;
        RangeChangedListener viewModelFlashStateGet = null;
        RecordButton.OnRecordListener viewModelRecordStateGet = null;
        // One snapshot, so every block reads the same model even if setViewModel runs meanwhile.
        CameraViewModel viewModel = mViewModel;
        View.OnClickListener viewModelFlashClickGet = null;
        View.OnClickListener viewModelLeftClickGet = null;
        TopView.TopViewListener viewModelTopViewStateGet = null;
        RangeChangedListener viewModelTopStateGet = null;
        View.OnClickListener viewModelRecordClickGet = null;

        // 0x1ffff covers bits 0 to 16, every bit that can be stored.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // Each mask is 0x18000 plus one slot bit. For example, 0x18001 is the full rebind
            // 0x10000 plus the view model 0x8000 plus slot 0's 0x1.
            if ((dirtyFlags & 0x18001L) != 0) {
                ObservableField<View.OnClickListener> viewModelLeftClick = null;
                if (viewModel != null) {
                    // read viewModel.leftClick
                    viewModelLeftClick = viewModel.getIntroClickListener();
                }
                // Registers even a null field, so a field from a replaced view model stops
                // triggering rebinds. Every block below follows this pattern.
                updateRegistration(0, viewModelLeftClick);

                if (viewModelLeftClick != null) {
                    // read viewModel.leftClick.get()
                    viewModelLeftClickGet = viewModelLeftClick.get();
                }
            }
            if ((dirtyFlags & 0x18002L) != 0) {
                ObservableField<Boolean> viewModelEnabledFlag = null;
                if (viewModel != null) {
                    // read viewModel.enabledFlag
                    viewModelEnabledFlag = viewModel.getSoundEnabled();
                }
                // A missing field or a null value unboxes to false, which disables the record
                // button.
                updateRegistration(1, viewModelEnabledFlag);

                // read viewModel.enabledFlag.get()
                viewModelEnabledFlagGet = ViewDataBinding.safeUnbox(viewModelEnabledFlag != null ? viewModelEnabledFlag.get() : null);
            }
            if ((dirtyFlags & 0x18004L) != 0) {
                ObservableField<CameraPreView.OnCameraPreViewListener> viewModelPreviewState = null;
                if (viewModel != null) {
                    // read viewModel.previewState
                    viewModelPreviewState = viewModel.getPreviewListener();
                }
                updateRegistration(2, viewModelPreviewState);

                if (viewModelPreviewState != null) {
                    // read viewModel.previewState.get()
                    viewModelPreviewStateGet = viewModelPreviewState.get();
                }
            }
            if ((dirtyFlags & 0x18008L) != 0) {
                ObservableField<RangeChangedListener> viewModelTopState = null;
                if (viewModel != null) {
                    // read viewModel.topState
                    viewModelTopState = viewModel.getSensitivitySliderListener();
                }
                updateRegistration(3, viewModelTopState);

                if (viewModelTopState != null) {
                    // read viewModel.topState.get()
                    viewModelTopStateGet = viewModelTopState.get();
                }
            }
            if ((dirtyFlags & 0x18010L) != 0) {
                ObservableField<TranslateView.TranslateListener> viewModelTranslateState = null;
                if (viewModel != null) {
                    // read viewModel.translateState
                    viewModelTranslateState = viewModel.getTranslateListener();
                }
                updateRegistration(4, viewModelTranslateState);

                if (viewModelTranslateState != null) {
                    // read viewModel.translateState.get()
                    viewModelTranslateStateGet = viewModelTranslateState.get();
                }
            }
            if ((dirtyFlags & 0x18020L) != 0) {
                ObservableField<TopView.TopViewListener> viewModelTopViewState = null;
                if (viewModel != null) {
                    // read viewModel.topViewState
                    viewModelTopViewState = viewModel.getTopViewListener();
                }
                updateRegistration(5, viewModelTopViewState);

                if (viewModelTopViewState != null) {
                    // read viewModel.topViewState.get()
                    viewModelTopViewStateGet = viewModelTopViewState.get();
                }
            }
            if ((dirtyFlags & 0x18040L) != 0) {
                ObservableField<String> viewModelHintText = null;
                if (viewModel != null) {
                    // read viewModel.hintText
                    viewModelHintText = viewModel.getZoomLabel();
                }
                updateRegistration(6, viewModelHintText);

                if (viewModelHintText != null) {
                    // read viewModel.hintText.get()
                    viewModelHintTextGet = viewModelHintText.get();
                }
            }
            if ((dirtyFlags & 0x18080L) != 0) {
                ObservableField<View.OnClickListener> viewModelRecordClick = null;
                if (viewModel != null) {
                    // read viewModel.recordClick
                    viewModelRecordClick = viewModel.getQuickZoomClickListener();
                }
                updateRegistration(7, viewModelRecordClick);

                if (viewModelRecordClick != null) {
                    // read viewModel.recordClick.get()
                    viewModelRecordClickGet = viewModelRecordClick.get();
                }
            }
            if ((dirtyFlags & 0x18100L) != 0) {
                ObservableField<View.OnClickListener> viewModelFlashClick = null;
                if (viewModel != null) {
                    // read viewModel.flashClick
                    viewModelFlashClick = viewModel.getTorchClickListener();
                }
                updateRegistration(8, viewModelFlashClick);

                if (viewModelFlashClick != null) {
                    // read viewModel.flashClick.get()
                    viewModelFlashClickGet = viewModelFlashClick.get();
                }
            }
            if ((dirtyFlags & 0x18200L) != 0) {
                ObservableField<View.OnClickListener> viewModelSettingsClick = null;
                if (viewModel != null) {
                    // read viewModel.settingsClick
                    viewModelSettingsClick = viewModel.getWebClickListener();
                }
                updateRegistration(9, viewModelSettingsClick);

                if (viewModelSettingsClick != null) {
                    // read viewModel.settingsClick.get()
                    viewModelSettingsClickGet = viewModelSettingsClick.get();
                }
            }
            if ((dirtyFlags & 0x18400L) != 0) {
                ObservableField<View.OnClickListener> viewModelSwitchClick = null;
                if (viewModel != null) {
                    // read viewModel.switchClick
                    viewModelSwitchClick = viewModel.getGalleryClickListener();
                }
                updateRegistration(10, viewModelSwitchClick);

                if (viewModelSwitchClick != null) {
                    // read viewModel.switchClick.get()
                    viewModelSwitchClickGet = viewModelSwitchClick.get();
                }
            }
            if ((dirtyFlags & 0x18800L) != 0) {
                ObservableField<View.OnClickListener> viewModelZoomClick = null;
                if (viewModel != null) {
                    // read viewModel.zoomClick
                    viewModelZoomClick = viewModel.getCaptureClickListener();
                }
                updateRegistration(11, viewModelZoomClick);

                if (viewModelZoomClick != null) {
                    // read viewModel.zoomClick.get()
                    viewModelZoomClickGet = viewModelZoomClick.get();
                }
            }
            // 0x19000 is 0x18000 plus slot 12's bit 0x1000.
            if ((dirtyFlags & 0x19000L) != 0) {
                ObservableField<Boolean> viewModelBusyFlag = null;
                if (viewModel != null) {
                    // read viewModel.busyFlag
                    viewModelBusyFlag = viewModel.getTorchEnabled();
                }
                updateRegistration(12, viewModelBusyFlag);

                // read viewModel.busyFlag.get()
                boolean viewModelBusyFlagGet = ViewDataBinding.safeUnbox(viewModelBusyFlag != null ? viewModelBusyFlag.get() : null);
                if ((dirtyFlags & 0x19000L) != 0) {
                    if (viewModelBusyFlagGet) {
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                    }
                }

                // read viewModel.busyFlag.get() ? View.GONE : View.VISIBLE
                viewModelBusyFlagViewGoneViewVISIBLE = viewModelBusyFlagGet ? View.GONE : View.VISIBLE;
            }
            // 0x1a000 is 0x18000 plus slot 13's bit 0x2000.
            if ((dirtyFlags & 0x1a000L) != 0) {
                ObservableField<RecordButton.OnRecordListener> viewModelRecordState = null;
                if (viewModel != null) {
                    // read viewModel.recordState
                    viewModelRecordState = viewModel.getRecordButtonListener();
                }
                updateRegistration(13, viewModelRecordState);

                if (viewModelRecordState != null) {
                    // read viewModel.recordState.get()
                    viewModelRecordStateGet = viewModelRecordState.get();
                }
            }
            // 0x1c000 is 0x18000 plus slot 14's bit 0x4000.
            if ((dirtyFlags & 0x1c000L) != 0) {
                ObservableField<RangeChangedListener> viewModelFlashState = null;
                if (viewModel != null) {
                    // read viewModel.flashState
                    viewModelFlashState = viewModel.getExposureSliderListener();
                }
                updateRegistration(14, viewModelFlashState);

                if (viewModelFlashState != null) {
                    // read viewModel.flashState.get()
                    viewModelFlashStateGet = viewModelFlashState.get();
                }
            }
        }
        // Only views whose value was re-read above are touched. Setting only hintText leaves bit
        // 0x40, so just labelText's text is updated.
        if ((dirtyFlags & 0x18002L) != 0) {
            ViewListenerBinder.bindRecordEnabled(this.recordButton, viewModelEnabledFlagGet);
        }
        if ((dirtyFlags & 0x1a000L) != 0) {
            ViewListenerBinder.bindRecordListener(this.recordButton, viewModelRecordStateGet);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            ViewListenerBinder.bindCameraPreViewListener(this.cameraPreview, viewModelPreviewStateGet);
        }
        if ((dirtyFlags & 0x18100L) != 0) {
            ViewListenerBinder.bindLinearLayoutClick(this.flashButton, viewModelFlashClickGet);
        }
        if ((dirtyFlags & 0x18400L) != 0) {
            ViewListenerBinder.bindLinearLayoutClick(this.switchButton, viewModelSwitchClickGet);
        }
        if ((dirtyFlags & 0x18800L) != 0) {
            ViewListenerBinder.bindLinearLayoutClick(this.zoomButton, viewModelZoomClickGet);
        }
        if ((dirtyFlags & 0x18010L) != 0) {
            ViewListenerBinder.bindTranslateTouchListener(this.translateView, viewModelTranslateStateGet);
        }
        if ((dirtyFlags & 0x18001L) != 0) {
            // settingsButton takes leftClick from slot 0, not settingsClick.
            ViewListenerBinder.bindLinearLayoutClick(this.settingsButton, viewModelLeftClickGet);
        }
        if ((dirtyFlags & 0x19000L) != 0) {
            // A true busyFlag makes rangeSeekBar GONE. False shows it.
            this.rangeSeekBar.setVisibility(viewModelBusyFlagViewGoneViewVISIBLE);
        }
        if ((dirtyFlags & 0x1c000L) != 0) {
            ViewListenerBinder.bindRangeChangedListener(this.rangeSeekBar, viewModelFlashStateGet);
        }
        if ((dirtyFlags & 0x18020L) != 0) {
            ViewListenerBinder.bindTopViewListener(this.topView, viewModelTopViewStateGet);
        }
        if ((dirtyFlags & 0x18200L) != 0) {
            ViewListenerBinder.bindTextViewClick(this.hintText, viewModelSettingsClickGet);
        }
        if ((dirtyFlags & 0x18040L) != 0) {
            // labelText receives both hintText's text and recordClick's listener.
            TextBinder.setText(this.labelText, viewModelHintTextGet);
        }
        if ((dirtyFlags & 0x18080L) != 0) {
            ViewListenerBinder.bindTextViewClick(this.labelText, viewModelRecordClickGet);
        }
        if ((dirtyFlags & 0x18008L) != 0) {
            ViewListenerBinder.bindRangeChangedListener(this.verticalRangeSeekBar, viewModelTopStateGet);
        }
    }
}
