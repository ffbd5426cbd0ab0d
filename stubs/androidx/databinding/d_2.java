// Stand-in for androidx.databinding.DataBindingUtil: v(inflater, layoutId) inflates the layout and
// binds it through the app's mapper (then the mappers it depends on).
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.galnero.bluetooth.device.headset.finder.DataBinderMapperImpl;

public final class d_2 {
    public static ViewDataBinding v(LayoutInflater inflater, int layoutId) {
        View view = inflater.inflate(layoutId, null, false);
        DataBinderMapper mapper = new DataBinderMapperImpl();
        ViewDataBinding binding = mapper.b(view, layoutId);
        if (binding == null) {
            for (Object dependency : mapper.collectDependencies()) {
                binding = ((DataBinderMapper) dependency).b(view, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }
}
