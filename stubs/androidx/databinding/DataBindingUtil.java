// Stand-in for androidx.databinding.DataBindingUtil: inflate(...) inflates the layout and binds it
// through the app's mapper.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galnero.bluetooth.device.headset.finder.DataBinderMapperImpl;

public final class DataBindingUtil {
    public static ViewDataBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return new DataBinderMapperImpl().getDataBinder(inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
