// Stand-in for androidx.databinding:databinding-runtime (not served): the bindings' component (none used here).
package androidx.databinding;

public interface DataBindingComponent {
}
