/*
 * Abstract holder for a web screen's views and its view model: a web view, two image views, a
 * title, a divider and a DefaultView.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralvilio.minimagnifier.web.WebActivityViewModel;
import com.ralvilio.minimagnifier.widget.DefaultView;

public abstract class WebActivityBaseBinding extends ViewDataBinding {
  @NonNull
  public final DefaultView defaultView;
  @NonNull
  public final ImageView leftImage;
  @NonNull
  public final ImageView rightImage;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final View divider;
  @NonNull
  public final WebView webView;

  /**
   * Stores each view as given. The caller picks which view fills which field, and _localFieldCount
   * goes to ViewDataBinding as the number of observable slots.
   */
  public WebActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DefaultView defaultView, ImageView leftImage, ImageView rightImage, TextView titleText,
      View divider, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultView = defaultView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.divider = divider;
    this.webView = webView;
  }

  /**
   * Starts null, and nothing in this class assigns it.
   */
  public WebActivityViewModel mViewModel;
}
