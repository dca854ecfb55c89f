/*
 * Declares the views of the camera screen that a data-binding subclass fills in, plus the view
 * model it binds. The constructor forwards the binding component, root view and observable-slot
 * count to ViewDataBinding and stores each view. All thirteen view fields are final and fixed once
 * built, while mViewModel changes through the subclass's setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.jaygoo.widget.RangeSeekBar;
import com.jaygoo.widget.VerticalRangeSeekBar;
import com.ralvilio.minimagnifier.camerax.viewmodel.CameraViewModel;
import com.ralvilio.minimagnifier.widget.AutoTranslateView;
import com.ralvilio.minimagnifier.widget.CameraPreView;
import com.ralvilio.minimagnifier.widget.RecordButton;
import com.ralvilio.minimagnifier.widget.TopView;

/**
 * 抽象类
 */

public abstract class CameraActivityBinding extends ViewDataBinding {

    /**
     * Filled from bindings[16]; rightTranslateView comes from bindings[17].
     */
    @NonNull
    public final AutoTranslateView leftTranslateView;

    @NonNull
    public final AutoTranslateView rightTranslateView;

    @NonNull
    public final RecordButton recordButton;

    @NonNull
    public final CameraPreView cameraPreview;

    @NonNull
    public final VerticalRangeSeekBar verticalRangeSeekBar;

    @NonNull
    public final DrawerLayout drawerLayout;

    /**
     * Comes from bindings[14], the view with id layout_right.
     */
    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Comes from bindings[13], the view with id layout.
     */
    @NonNull
    public final RelativeLayout bottomBar;

    @NonNull
    public final RangeSeekBar rangeSeekBar;

    @NonNull
    public final TopView topView;

    @NonNull
    public final TextView webText;

    @NonNull
    public final TextView labelText;

    /**
     * Comes from bindings[15], id preview_view; executeBindings never updates it.
     */
    @NonNull
    public final PreviewView previewView;

    /**
     * Null until setViewModel is called; executeBindings reads it once per pass and treats null as
     * if every field were empty.
     */
    public CameraViewModel mViewModel;

    /**
     * 抽象类构造函数
     */
    public CameraActivityBinding(Object bindingComponent, View view, int localFieldCount,
                                    AutoTranslateView leftTranslateView, AutoTranslateView rightTranslateView,
                                    RecordButton recordButton, CameraPreView cameraPreview, DrawerLayout drawerLayout, FrameLayout contentFrame,
                                    RelativeLayout bottomBar, RangeSeekBar rangeSeekBar, TopView topView, TextView webText, TextView labelText,
                                    PreviewView previewView, VerticalRangeSeekBar verticalRangeSeekBar) {
        // localFieldCount is how many observable slots ViewDataBinding tracks, and the Impl passes
        // 15. Parameter order differs from field order: verticalRangeSeekBar comes last.
        super(bindingComponent, view, localFieldCount);
        this.leftTranslateView = leftTranslateView;
        this.rightTranslateView = rightTranslateView;
        this.recordButton = recordButton;
        this.cameraPreview = cameraPreview;
        this.drawerLayout = drawerLayout;
        this.contentFrame = contentFrame;
        this.bottomBar = bottomBar;
        this.rangeSeekBar = rangeSeekBar;
        this.topView = topView;
        this.webText = webText;
        this.labelText = labelText;
        this.previewView = previewView;
        this.verticalRangeSeekBar = verticalRangeSeekBar;
    }
}
