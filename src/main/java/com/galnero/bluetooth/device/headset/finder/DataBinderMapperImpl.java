/*
 * Maps the two permission dialog layouts to their generated binding classes for the data binding
 * library. layoutIds turns a layout resource id into a local index of 1 or 2. getDataBinder uses
 * that index, checks the root view's tag, gathers the tagged views with mapBindings and builds the
 * matching binding. collectDependencies adds the base adapters mapper so its bindings are looked
 * up as well.
 */
package com.galnero.bluetooth.device.headset.finder;

import databinding.LayoutDailogBluetoothPermissionBinding;
import databinding.LayoutDailogLocationPermissionBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled by the static block below. SparseIntArray.get returns 0 for an id that was never put,
     * and getDataBinder treats that as a layout it does not handle.
     */
    final public static SparseIntArray layoutIds = new SparseIntArray(2);

    @Override
    public final List collectDependencies() {
        ArrayList result = new ArrayList(1);
        // Returned so the library also asks this dependency mapper for layouts it knows.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    static {
        layoutIds.put(R.layout.layout_dailog_bluetooth_permission, 1);
        layoutIds.put(R.layout.layout_dailog_location_permission, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        // For example, the bluetooth permission layout gives 1 and the location one gives 2; any
        // other id gives 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag the layout variant cannot be matched, so the call throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/layout_dailog_bluetooth_permission_0".equals(tag)) {
                        // Five slots, filled as the casts below show: 0 is the LinearLayoutCompat
                        // root, 1 an ImageView, 2 a TextView, and 3 and 4 the two buttons.
                        Object[] bindings = new Object[5];
                        ViewDataBinding.mapBindings(view, bindings, LayoutDailogBluetoothPermissionBinding.viewsWithIds, true);
                        Button firstButton = (Button) bindings[3];
                        Button secondButton = (Button) bindings[4];
                        ImageView imageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        LayoutDailogBluetoothPermissionBinding binding =
                                new LayoutDailogBluetoothPermissionBinding(view, firstButton, secondButton);
                        // All bits are set while setup runs. dirtyFlags is then set to 1 inside a
                        // block synchronized on the binding, before requestRebind asks for the
                        // first rebind.
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) bindings[0]).setTag(null);
                        // Stores the binding on the view under a fixed tag key, so it can be
                        // fetched from the view later.
                        view.setTag(2131361975, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    // A tagged root whose tag is not this layout's expected value throws, showing
                    // the tag it got.
                    throw new IllegalArgumentException("The tag for layout_dailog_bluetooth_permission is invalid. Received: " + tag);
                // The same steps as case 1, with the location permission binding class and tag.
                case 2:
                    if ("layout/layout_dailog_location_permission_0".equals(tag)) {
                        Object[] bindings = new Object[5];
                        ViewDataBinding.mapBindings(view, bindings, LayoutDailogLocationPermissionBinding.viewsWithIds, true);
                        Button firstButton = (Button) bindings[3];
                        Button secondButton = (Button) bindings[4];
                        ImageView imageView = (ImageView) bindings[1];
                        TextView textView = (TextView) bindings[2];
                        LayoutDailogLocationPermissionBinding binding =
                                new LayoutDailogLocationPermissionBinding(view, firstButton, secondButton);
                        binding.dirtyFlags = -1L;
                        ((LinearLayoutCompat) bindings[0]).setTag(null);
                        view.setTag(2131361975, binding);
                        synchronized (binding) {
                            binding.dirtyFlags = 1L;
                        }
                        binding.requestRebind();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for layout_dailog_location_permission is invalid. Received: " + tag);
            }
        }
        return null;
    }
}
