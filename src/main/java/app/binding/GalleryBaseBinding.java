/*
 * Abstract holder for the gallery screen's six views and its view model; a concrete binding fills
 * these through the constructor and reads them when binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ralvilio.minimagnifier.gallery.GalleryViewModel;
import com.luck.picture.lib.widget.RecyclerPreloadView;

public abstract class GalleryBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final RelativeLayout toolbarLayout;
  @NonNull
  public final RecyclerPreloadView recyclerView;
  @NonNull
  public final RelativeLayout emptyLayout;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView countText;

  /**
   * Each view argument is stored as given. The caller decides which mapped slot feeds which field,
   * and _localFieldCount goes to ViewDataBinding as the number of observable slots.
   */
  public GalleryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, RelativeLayout toolbarLayout, RecyclerPreloadView recyclerView,
      RelativeLayout emptyLayout, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
    this.titleText = titleText;
    this.countText = countText;
  }

  /**
   * Written by the subclass's setViewModel and read at the start of each binding pass; it may be
   * null.
   */
  public GalleryViewModel mViewModel;
}
