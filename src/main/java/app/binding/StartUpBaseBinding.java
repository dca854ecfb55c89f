/*
 * Abstract holder for the start-up screen's eight views and its view model; it is filled once
 * through the constructor and read by the concrete binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.ralvilio.minimagnifier.launch.StartUpViewModel;

public abstract class StartUpBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final AppCompatCheckBox checkBox;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final LinearLayout linearLayout;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final FrameLayout frameLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;

  /**
   * Stores every view as passed, with no checks. The slot-to-field mapping lives in the caller,
   * and _localFieldCount tells ViewDataBinding how many observable slots to track.
   */
  public StartUpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, AppCompatCheckBox checkBox, ImageView imageView, LinearLayout linearLayout,
      ProgressBar progressBar, FrameLayout frameLayout, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.progressBar = progressBar;
    this.frameLayout = frameLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Written by the subclass's setViewModel and read at the start of each binding pass; it may be
   * null.
   */
  public StartUpViewModel mViewModel;
}
