/*
 * Binds the web screen's view model to its views. Four ObservableFields from the model supply a
 * reload listener, a WebViewClient, a WebChromeClient and a click listener, each watched in its
 * own local field slot. A change in any of them, a new model, or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits,
 * re-registers only the affected observables, reads their values and pushes them to the default
 * view, left image and web view through ViewListenerBinder.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.ui.bind.ViewListenerBinder;

import com.ralvilio.minimagnifier.R;
import com.ralvilio.minimagnifier.web.WebActivityViewModel;
import com.ralvilio.minimagnifier.widget.DefaultView;

public class WebActivityBinding extends WebActivityBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only slots 4 to 6 are found by id. Slots 0 to 3 are resolved by mapBindings from the
        // views themselves, and their tags are cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_title, 4);
        sViewsWithIds.put(R.id.right_image, 5);
        sViewsWithIds.put(R.id.web_divider, 6);
    }

    // Pending change bits: 0x1 reload listener, 0x2 web view client, 0x4 chrome client,
    // 0x8 click listener, 0x10 model, 0x20 everything
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    public WebActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public WebActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 4 is the number of observed fields, matching local ids 0 to 3 used by onFieldChange
        // and updateRegistration.
        super(bindingComponent, view, 4, (DefaultView) bindings[3], (ImageView) bindings[1], (ImageView) bindings[5], (TextView) bindings[4], (View) bindings[6], (WebView) bindings[2]);
        mDirtyFlags = -1;
        defaultView.setTag(null);
        leftImage.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        webView.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Variable id 1 is the model; any other id is refused by returning false.
        if (1 == variableId) {
            setModel((WebActivityViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone makes every branch in executeBindings run, because each mask
            // there contains it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, which fixes which
        // observable type each case casts to.
        switch (localFieldId) {
            case 0:
                return onChangeActionState((ObservableField<DefaultView.OnReloadClickListener>) object, fieldId);
            case 1:
                return onChangeWebClient((ObservableField<WebViewClient>) object, fieldId);
            case 2:
                return onChangeChromeClient((ObservableField<WebChromeClient>) object, fieldId);
            case 3:
                return onChangeClickListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeClickListener(ObservableField<View.OnClickListener> observable, int fieldId) {
        // Only field id 0, a change of the whole field, marks the click-listener bit. Returning
        // true lets the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeActionState(ObservableField<DefaultView.OnReloadClickListener> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeChromeClient(ObservableField<WebChromeClient> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeWebClient(ObservableField<WebViewClient> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable WebActivityViewModel viewModel) {
        // The model is stored before the flag is raised, so the rebind that follows reads the new
        // one. Because 0x10 is in every branch mask, all four observables are fetched again.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and then clearing under the lock means a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        WebActivityViewModel viewModel = this.mViewModel;

        View.OnClickListener clickListener = null;
        DefaultView.OnReloadClickListener onReloadClickListener = null;
        WebViewClient webViewClient = null;
        WebChromeClient webChromeClient = null;

        // 0x3f covers every defined bit. When none is set, nothing is read, and the views are also
        // left alone because each apply mask below is a subset of it.
        if ((0x3fL & dirtyFlags) != 0) {

            // For example, if only the reload listener changed, the flags are 0x1: this branch
            // runs and the other three masks (0x32, 0x34, 0x38) do not.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<DefaultView.OnReloadClickListener> listener = null;
                if (viewModel != null) {
                    listener = viewModel.getDefaultViewListener();
                }
                // This is called even with null, so after the model is removed the old observable
                // in slot 0 is no longer watched.
                updateRegistration(0, listener);
                if (listener != null) {
                    onReloadClickListener = listener.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {

                ObservableField<WebViewClient> client = null;
                if (viewModel != null) {
                    client = viewModel.getWebViewClient();
                }
                updateRegistration(1, client);

                if (client != null) {
                    webViewClient = client.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                ObservableField<WebChromeClient> client = null;
                if (viewModel != null) {
                    client = viewModel.getWebChromeClient();
                }
                updateRegistration(2, client);

                if (client != null) {
                    webChromeClient = client.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {

                ObservableField<View.OnClickListener> listener = null;

                if (viewModel != null) {
                    listener = viewModel.getRetryClickListener();
                }
                updateRegistration(3, listener);

                if (listener != null) {
                    clickListener = listener.get();
                }
            }
        }

        // With a null model every value stays null and the views are bound with null.
        if ((0x31L & dirtyFlags) != 0) {
            ViewListenerBinder.bindReloadClickListener(this.defaultView, onReloadClickListener);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            ViewListenerBinder.bindImageViewClick(this.leftImage, clickListener);
        }
        // When both are dirty, the chrome client is applied before the web view client.
        if ((0x34L & dirtyFlags) != 0) {
            ViewListenerBinder.bindWebChromeClient(this.webView, webChromeClient);
        }
        if ((0x32L & dirtyFlags) != 0) {
            ViewListenerBinder.bindWebViewClient(this.webView, webViewClient);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
