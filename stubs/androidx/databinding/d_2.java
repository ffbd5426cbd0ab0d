// Stand-in for androidx.databinding.DataBindingUtil: v(inflater, layoutId) inflates the layout and
// binds it through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;

import com.galnero.bluetooth.device.headset.finder.DataBinderMapperImpl;

public final class d_2 {
    public static ViewDataBinding v(LayoutInflater inflater, int layoutId) {
        return new DataBinderMapperImpl().b(inflater.inflate(layoutId, null, false), layoutId);
    }
}
