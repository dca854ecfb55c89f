/*
 * Holds seven views of a constraint-based layout as public final fields that a subclass
 * constructor fills once from its resolved binding array; the base itself only forwards the
 * binding component, root view and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageThird;

    @NonNull
    public final LinearLayout linearContainer;

    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Each view argument is stored as given, so a subclass must pass its cast slots in this exact
     * argument order or the fields end up holding the wrong views.
     */
    public ConstraintBindingBase(Object bindingComponent, View view, int localFieldCount, ImageView imageFirst, ImageView imageSecond, ImageView imageThird, LinearLayout linearContainer, ConstraintLayout constraintRoot, TextView titleText, TextView subtitleText) {
        super(bindingComponent, view, localFieldCount);
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.linearContainer = linearContainer;
        this.constraintRoot = constraintRoot;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
