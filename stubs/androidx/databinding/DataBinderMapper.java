// Stand-in for androidx.databinding.DataBinderMapper: getDataBinder(view, layoutId) makes the binding for an
// inflated layout it knows (else null); collectDependencies() names the mappers of the libraries.
package androidx.databinding;

import android.view.View;

import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    public abstract List collectDependencies();
}
