/*
 * Routes broadcasts for many unrelated screens and trackers through one receiver. The kind fixed
 * at construction picks a branch of onReceive, and that branch casts target to the one type it
 * expects, so a mismatched pair throws ClassCastException on the first broadcast it handles. The
 * Bluetooth branches read the device and RSSI extras, turn RSSI into a 0 to 100 percentage, skip
 * addresses they have already listed, append to parallel lists on the target and then rebuild its
 * list adapter. The other branches forward to tracker state, update button text, record
 * connectivity, or pass the intent on to other receivers.
 */
package constraints.trackers;

import logging.Logger;

import connectivity.NetworkWatcher;

import app.click.BatteryListAdapter;
import app.click.DeviceListAdapter;
import app.click.PairedDeviceAdapter;

import tasks.AdRetryTask;

import ads2.BaseAdActivity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatButton;

import com.galnero.bluetooth.device.headset.finder.BTSignalsActivity;
import com.galnero.bluetooth.device.headset.finder.BTSignalsDetails;
import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.FindDistancedetails;
import com.galnero.bluetooth.device.headset.finder.ScanDevices;
import com.galnero.bluetooth.device.headset.finder.ScanDevicesDetails;
import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.gms.ads.internal.util.zzci;
import com.google.android.gms.ads.internal.util.zzs;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TrackerBroadcastReceiver extends BroadcastReceiver {

    /**
     * Fixed for each instance. Values 0 to 10 each have their own branch, and any other value,
     * such as 11, reaches the default branch.
     */
    public final int kind;

    /**
     * Each branch casts this to its own type. The no-argument constructor leaves it null, and only
     * kind 8 checks it for null.
     */
    public Object target;

    /**
     * kind and obj must agree: 0 BatteryTracker, 1 BTSignalsActivity, 2 BTSignalsDetails, 3
     * FindDistance, 4 FindDistancedetails, 5 ScanDevices, 6 ScanDevicesDetails, 7 MainActivity, 8
     * NetworkWatcher, 9 androidx.fragment.app.g, 10 zzci, and any other value zzs.
     */
    public TrackerBroadcastReceiver(Object obj, int kind){
        super();
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Gives kind 8 with no target, so every broadcast stops at that branch's null check and
     * changes nothing.
     */
    public TrackerBroadcastReceiver(){
        super();
        this.kind = 8;
    }

    /**
     * Returns true only when an active network exists and its capabilities report a cellular or
     * Wi-Fi transport. No active network, missing capabilities, or a network with neither
     * transport all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = connectivityManager.getActiveNetwork();
        if (network != null) {
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
            return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
        }
        return false;
    }

    /**
     * Dispatch depends only on kind, so one instance serves one target type. Within a branch, the
     * intent's action and extras decide what changes, and actions a branch does not handle are
     * ignored.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        DeviceListAdapter deviceListAdapter;
        BatteryListAdapter bl;
        switch (kind) {
            case 0: {
                Object obj = target;
                // mode picks which pair of broadcasts this tracker follows: 0 the charging state,
                // 1 the battery low or okay state, and any other value the device storage state.
                switch (((BatteryTracker)obj).mode) {
                    case 0: {
                        String action2 = intent.getAction();
                        // A null action ends the branch before logging, so neither the log line
                        // nor any setState call happens.
                        if (action2 == null) break;
                        Logger.get().debug(BatteryChargingTag.tag, "Received ".concat(action2));
                        // Both the power connected/disconnected pair and the charging/discharging
                        // pair map to TRUE/FALSE. Any other action is logged but leaves the state
                        // unchanged.
                        switch (action2) {
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                ((BatteryTracker)obj).setState(Boolean.TRUE);
                                break;
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                ((BatteryTracker)obj).setState(Boolean.FALSE);
                                break;
                            case "android.os.action.CHARGING":
                                ((BatteryTracker)obj).setState(Boolean.TRUE);
                                break;
                            case "android.os.action.DISCHARGING":
                                ((BatteryTracker)obj).setState(Boolean.FALSE);
                                break;
                        }
                        break;
                    }
                    case 1: {
                        if (intent.getAction() == null) break;
                        Logger.get().debug(BatteryNotLowTag.tag, "Received " + intent.getAction());
                        String action=intent.getAction();
                        if(action!=null) {
                            // BATTERY_OKAY sets TRUE and BATTERY_LOW sets FALSE. Other actions are
                            // only logged.
                            switch (action) { 
                                case "android.intent.action.BATTERY_OKAY":
                                    ((BatteryTracker)obj).setState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.BATTERY_LOW":
                                    ((BatteryTracker)obj).setState(Boolean.FALSE);
                                    break;
                            }
                        }
                        break;
                    }

                    default: {
                        if (intent.getAction() == null) break;
                        Logger.get().debug(StorageNotLowTag.tag, "Received " + intent.getAction());
                        String action=intent.getAction();
                        if(action!=null) {
                            // Same shape as mode 1 but logged under the storage tag:
                            // DEVICE_STORAGE_OK sets TRUE and DEVICE_STORAGE_LOW sets FALSE.
                            switch (action) { 
                                case "android.intent.action.DEVICE_STORAGE_OK":
                                    ((BatteryTracker)obj).setState(Boolean.TRUE);
                                    break;
                                case "android.intent.action.DEVICE_STORAGE_LOW":
                                    ((BatteryTracker)obj).setState(Boolean.FALSE);
                                    break;
                            }
                        }
                        break;
                    }
                    }
                    // Every mode ends here, so the outer switch never falls through into case 1.
                    return;
            }
                    
            case 1: {
                // The intent must carry EXTRA_DEVICE, because the device is dereferenced right
                // away with no null check.
                BTSignalsActivity btsig=(BTSignalsActivity)target;
                Set<BluetoothDevice> set = btsig.bluetoothAdapter.getBondedDevices();
                BluetoothDevice remoteDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // The alias is used only on API 30 and above, where getAlias exists, and only when
                // it is non-empty; otherwise the plain name is used. A null or empty result is
                // replaced with UnKnown just below.
                if(Build.VERSION.SDK_INT < 30 || remoteDevice.getAlias()==null || remoteDevice.getAlias().equals("")){
                    btsig.currentStatus = remoteDevice.getName();
                }
                else{
                    btsig.currentStatus = remoteDevice.getAlias();
                }
                if (btsig.currentStatus == null || btsig.currentStatus.isEmpty()) {
                    String value = "UnKnown";
                    btsig.currentStatus = value;
                }
                // statusText holds the hardware address and serves as the key for skipping devices
                // already listed.
                btsig.statusText = remoteDevice.getAddress();
                // RSSI in dBm becomes a rough percentage, (rssi + 109) * 1.25, truncated toward
                // zero. For example, -69 gives 40 * 1.25 = 50, -29 gives exactly 100, and -100
                // gives 11.25, stored as 11. A missing extra defaults to Short.MIN_VALUE, -32768,
                // which gives -40823 before clamping.
                int i = (int)((intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE) + 109) * 1.25);
                btsig.selectedIndex = i;
                // After clamping, an RSSI of -109 or lower reads 0 and -29 or higher reads 100, so
                // the example -40823 becomes 0.
                if (i < 0)
                {
                    btsig.selectedIndex = 0;
                }
                else if (i > 100)
                {
                    btsig.selectedIndex = 100;
                }
                // Buckets use the clamped value: above 75, 51 to 75, 26 to 50, 1 to 25, and 0
                // takes the last resource.
                if(btsig.selectedIndex > 75){
                    btsig.signalStrength = 2131230944;
                }
                else if(btsig.selectedIndex <= 75 && btsig.selectedIndex > 50){
                    btsig.signalStrength = 2131230927;
                }
                else if(btsig.selectedIndex <= 50 && btsig.selectedIndex > 25){
                    btsig.signalStrength = 2131230926;
                }
                else if(btsig.selectedIndex <= 25 && btsig.selectedIndex > 0){
                    btsig.signalStrength = 2131230925;
                }
                else{
                    btsig.signalStrength = 2131230923;
                }
                // A device whose address is already listed adds no new row. Its list entries keep
                // the name and signal values from its first result, even though the fields on
                // btsig were overwritten above.
                if(!btsig.deviceAddresses.contains(btsig.statusText)){
                    btsig.scanCancelled=true;
                    // The five lists grow together so that index i in each refers to the same
                    // device. Note that deviceTypes receives the clamped percentage and
                    // deviceRssis receives the bucket value.
                    btsig.foundDevices.add(remoteDevice);
                    btsig.deviceNames.add(btsig.currentStatus);
					btsig.deviceAddresses.add(btsig.statusText);
					btsig.deviceTypes.add(btsig.selectedIndex);
					btsig.deviceRssis.add(btsig.signalStrength);
                    // A new adapter over the same lists is built for every new device and
                    // installed before AdRetryTask with the adapter and 3 is posted to the UI
                    // thread.
                    bl=new BatteryListAdapter(btsig,btsig.deviceNames,btsig.deviceAddresses,btsig.deviceRssis,btsig.deviceTypes);
                    btsig.deviceList.setAdapter(bl);
                    btsig.runOnUiThread(new AdRetryTask(bl,3));
                }

                return;
            }
            case 2: {
				String action=intent.getAction();
				// Only ACTION_FOUND results for the device this details screen holds are used;
				// results for any other address are ignored.
				if(action!=null && !action.isEmpty() && (BluetoothDevice.ACTION_FOUND).equals(action)){
					BluetoothDevice foundDevice = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    BTSignalsDetails btsd=(BTSignalsDetails)target;
					if (btsd.device.getAddress().equals(foundDevice.getAddress())) {
                        // Uses the same percentage formula and clamp as kind 1. A reading of 0,
                        // which includes a missing RSSI extra, shows No Signals.
                        int rs = (int) ((intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE) + 109) * 1.25);
                        if (rs < 0) {
                            rs = 0;
                        } else if (rs > 100) {
                            rs = 100;
                        }
                        if (rs > 0)  {
                            btsd.distanceText.setText(rs + "%");
                        }
                        else {
                            btsd.distanceText.setText("No Signals");
                        }
                        // Removing before posting keeps at most one pending updateRunnable. Each
                        // matching result pushes it back, so it runs 2000 ms after the latest
                        // matching result, not once per result.
                        btsd.handler.removeCallbacks(btsd.updateRunnable);
                        btsd.handler.postDelayed(btsd.updateRunnable, 2000);
                    }
                }
                return;
            }
            case 3: {
                // Unlike kind 2, the action is not checked here. A null alias and null name are
                // stored as they are, with no fallback text.
                BluetoothDevice remoteDevice2 = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                FindDistance fd=(FindDistance)target;
                if(Build.VERSION.SDK_INT < 30 || remoteDevice2.getAlias()==null || remoteDevice2.getAlias().equals("")){
                    fd.deviceName = remoteDevice2.getName();
                }
                else{
                    fd.deviceName = remoteDevice2.getAlias();
                }
                fd.deviceAddress = remoteDevice2.getAddress();
                // Every device in this list gets the same icon value.
                fd.iconResId = 2131230928;
                // New devices are detected by address, and fd.scanning is set only when a new
                // device is added.
                if(!fd.deviceAddresses.contains(fd.deviceAddress)){
                    fd.devices.add(remoteDevice2);
					fd.deviceNames.add(fd.deviceName);
					fd.deviceAddresses.add(fd.deviceAddress);
					fd.deviceIcons.add(fd.iconResId);
                    fd.scanning = true;
                    // The adapter is kept in fd.adapter and also installed on the list.
                    // AdRetryTask here receives this receiver and 5, unlike the adapter and 3
                    // passed in kind 1.
                    deviceListAdapter = fd.adapter = new DeviceListAdapter(fd,fd.deviceNames,fd.deviceAddresses,fd.deviceIcons);
                    fd.deviceList.setAdapter(deviceListAdapter);
                    fd.runOnUiThread(new AdRetryTask(this,5));
                }
            return;
            }
            case 4: {
                String action=intent.getAction();
                if(action!=null && !action.isEmpty() && (BluetoothDevice.ACTION_FOUND).equals(action)){
                    BluetoothDevice foundDevice2 = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    FindDistancedetails fdd=(FindDistancedetails)target;
                    // Results are used only while discovery is running and only for the device
                    // being measured.
                    if(fdd.bluetoothAdapter.isDiscovering()){
                        if (fdd.device.getAddress().equals(foundDevice2.getAddress())) {
                            // This percentage is not clamped before the button check. RSSI -41
                            // gives 68 * 1.25 = 85, just enough to show the button, and values
                            // above 100 are possible: -20 gives 111.
                            int rss = (int) ((intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE) + 109) * 1.25);
                            fdd.signalLevel = rss;
                            if(fdd.signalLevel >= 85){
                                fdd.actionButton.setVisibility(View.VISIBLE);
                            }
                            else if(fdd.signalLevel < 85){
                                fdd.actionButton.setVisibility(View.INVISIBLE);
                            }
                            // Map the signal percentage to an approximate distance in metres
                            if (fdd.signalLevel <= 0) {
                                // A level of 0 or less, including a missing RSSI extra, is stored
                                // as 0 with distance 0, which later prints as unknown.
                                fdd.distance = 0.00;
                                fdd.signalLevel = 0;
                            } else if(fdd.signalLevel > 0 && fdd.signalLevel < 30){
                                // The bands narrow as the level rises. Below 30 gives 5 and 30 to
                                // 39 gives 4, while from 50 to 54 each step of one takes 0.1 off
                                // 2.0, so 52 gives 1.8.
                                fdd.distance = 5;     
                            } else if(fdd.signalLevel >= 30 && fdd.signalLevel < 40){
                                fdd.distance = 4;
                            } else if(fdd.signalLevel >= 40 && fdd.signalLevel < 45){
                                fdd.distance = 3;
                            } else if(fdd.signalLevel >= 45 && fdd.signalLevel < 50){
                                fdd.distance = 2.5;
                            } else if(fdd.signalLevel >= 50 && fdd.signalLevel < 55){
                                if (fdd.signalLevel == 50) {
                                    fdd.distance = 2.0;
                                } else if (fdd.signalLevel == 51) {
                                    fdd.distance = 1.9;
                                } else if (fdd.signalLevel == 52) {
                                    fdd.distance = 1.8;
                                } else if (fdd.signalLevel == 53) {
                                    fdd.distance = 1.7;
                                } else if (fdd.signalLevel == 54) {
                                    fdd.distance = 1.6;
                                }
                            } else if(fdd.signalLevel >= 55 && fdd.signalLevel < 67){
                                // For example, a level of 60 falls in the 59 to 60 step and gives
                                // 1.3.
                                if (fdd.signalLevel >= 55 && fdd.signalLevel < 57) {
                                    fdd.distance= 1.5;
                                } else if (fdd.signalLevel >= 57 && fdd.signalLevel < 59) {
                                    fdd.distance = 1.4;
                                } else if (fdd.signalLevel >= 59 && fdd.signalLevel < 61) {
                                    fdd.distance = 1.3;
                                } else if (fdd.signalLevel >= 61 && fdd.signalLevel < 64) {
                                    fdd.distance = 1.2;
                                } else if (fdd.signalLevel >= 64 && fdd.signalLevel < 67) {
                                    fdd.distance = 1.1;
                                }
                            } else if(fdd.signalLevel >= 67 && fdd.signalLevel < 75){
                                if (fdd.signalLevel >= 67 && fdd.signalLevel < 69) {
                                    fdd.distance = 1.0;
                                } else if (fdd.signalLevel >= 69 && fdd.signalLevel < 71) {
                                    fdd.distance = 0.9;
                                } else if (fdd.signalLevel >= 71 && fdd.signalLevel < 72) {
                                    fdd.distance = 0.8;
                                } else if (fdd.signalLevel >= 72 && fdd.signalLevel < 73) {
                                    fdd.distance = 0.7;
                                } else if (fdd.signalLevel >= 73 && fdd.signalLevel < 75) {
                                    fdd.distance = 0.6;
                                }
                            } else if(fdd.signalLevel >= 75 && fdd.signalLevel < 79){
                                if (fdd.signalLevel >= 75 && fdd.signalLevel < 77) {
                                    fdd.distance = 0.5;
                                } else if (fdd.signalLevel >= 77 && fdd.signalLevel < 79) {
                                    fdd.distance = 0.4;
                                }
                            } else if (fdd.signalLevel >= 79) {
                                // Every level in this top band gets a distance before the level is
                                // capped at 100, so 111 gives 0.1 and is then stored as 100.
                                if (fdd.signalLevel >= 79 && fdd.signalLevel < 85) {
                                    fdd.distance = 0.3;
                                } else if (fdd.signalLevel >= 85 && fdd.signalLevel < 88) {
                                    fdd.distance = 0.2;
                                } else if (fdd.signalLevel >= 88) {
                                    fdd.distance = 0.1;
                                }
                                if(fdd.signalLevel > 100){
                                    fdd.signalLevel = 100;
                                }
                            }
                            // Distance 0 prints unknown. Distances above 2 (2.5, 3, 4 or 5) print
                            // with a < prefix, so a level of 35 gives < 4.0m. Distances of 2 or
                            // less print plainly, so 60 gives 1.3m.
                            if(fdd.distance == 0.00){
                                fdd.distanceView.setText("unknown");
                            }
                            else if(fdd.distance > 2){
                                fdd.distanceView.setText("< " + fdd.distance + "m");
                            }
                            else if(fdd.distance > 5){
                                fdd.distanceView.setText("Out of range");
                            }
                            else{
                                fdd.distanceView.setText(fdd.distance + "m");
                            }      
                        
                            // Works the same way as the kind 2 timer: updateTask runs 2000 ms
                            // after the latest matching result.
                            fdd.handler.removeCallbacks(fdd.updateTask);
                            fdd.handler.postDelayed(fdd.updateTask, 2000);
                        }
                    }
                }
            return;
            }
            // target must be a ScanDevices, and both discovery results and new connections are
            // handled. isPaired is reset on every broadcast and set below for a bonded device.
            case 5: {
                ScanDevices sd=(ScanDevices)target;
                sd.isPaired=false;
                String action1=intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action1) || BluetoothDevice.ACTION_ACL_CONNECTED.equals(action1)) {
                BluetoothDevice foundDevice2 = (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // If EXTRA_RSSI is absent, as can happen for ACL_CONNECTED, the Short.MIN_VALUE
                // default clamps to 0 percent.
                short rssi2 = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                int percentage = (int) ((rssi2 + 109) * 1.25);
                if (percentage < 0) {
                    percentage = 0;
                } else if (percentage > 100) {
                    percentage = 100;
                }
                // The type comes from the last four characters of the class's string form. The
                // first matching suffix wins, and any other ending is labelled Unkwown. This runs
                // even for devices that are skipped as already listed just below.
                String device_type = foundDevice2.getBluetoothClass().toString();

                if(device_type.endsWith("010c")){
                    sd.deviceType="Laptop";
                    sd.typeIcon=2131230906;
                }
                else if(device_type.endsWith("020c")){
                    sd.deviceType="Smart Phone";
                    sd.typeIcon=2131230907;
                }
                else if(device_type.endsWith("030c")){
                    sd.deviceType="User";
                    sd.typeIcon=2131230908;
                }
                else if(device_type.endsWith("0404")){
                    sd.deviceType="Car Kit";
                    sd.typeIcon=2131230902;
                }else{
                    sd.deviceType="Unkwown";
                    sd.typeIcon=2131230904;
                }

                // Everything below runs once per address, because scannedDevices holds each
                // address already shown. Later found or connected results for the same device
                // change only deviceType, typeIcon and isPaired.
                if (!sd.scannedDevices.contains(foundDevice2.getAddress())) {
                String currAddress = foundDevice2.getAddress();
                // A device counts as paired when its address matches any bonded device. The loop
                // keeps going after a match, which does not change the result.
                Set<BluetoothDevice> set = sd.bluetoothAdapter.getBondedDevices();
                if (set.size() > 0) {
                    for (BluetoothDevice device : set) {  
                        if (device.getAddress().equals(currAddress)) {
                        sd.isPaired = true;
                        }
                    }
                }

                if (sd.isPaired) {
                sd.pairedStatus = "Paired";
                }
                else {
                sd.pairedStatus="Not Paired";
                }

                
                        
                // The description uses the alias on API 30 and above and the name below that,
                // without the Unkwown fallback that deviceNames gets further down.
                sd.scannedDevices.add(foundDevice2.getAddress());
                if (Build.VERSION.SDK_INT >= 30) {
                        sd.deviceDescriptions.add("Name:" + foundDevice2.getAlias() + "\nMAC:" + foundDevice2.getAddress() + "\nSignal Strength:" + percentage + "%" + "\nType:" + sd.deviceType + "\nStatus:" + sd.pairedStatus);
                }
                else{
                    sd.deviceDescriptions.add("Name:" + foundDevice2.getName() + "\nMAC:" + foundDevice2.getAddress() + "\nSignal Strength:" + percentage + "%" + "\nType:" + sd.deviceType  + "\nStatus:" + sd.pairedStatus);
                }
                sd.devices.add(foundDevice2);
                // foundCount counts distinct addresses. A count of 1 reads 1 Device Found, and any
                // other count uses the plural.
                sd.foundCount = sd.foundCount + 1;
                if(sd.foundCount==1){
                    sd.countText.setText(sd.foundCount + " Device Found");
                }
                else{
                    sd.countText.setText(sd.foundCount + " Devices Found");
                }
                
                // On API 30 and above, a null alias falls back to the name and then to Unkwown;
                // below 30, only the name and Unkwown are tried.
                if (Build.VERSION.SDK_INT >= 30) {
                    if(foundDevice2.getAlias() == null){

                        if (foundDevice2.getName() != null) {
                            sd.deviceNames.add(foundDevice2.getName()); 
                            }else{
                            sd.deviceNames.add("Unkwown"); 
                            }
                    }
                    else{
                    sd.deviceNames.add(foundDevice2.getAlias()); // device name
                    }
                }else{
                    if (foundDevice2.getName() != null) {
                            sd.deviceNames.add(foundDevice2.getName()); 
                    }else{
                            sd.deviceNames.add("Unkwown"); 
                    }
                }
               
                // These lists are appended in the same order as deviceNames, keeping one index per
                // device.
                sd.deviceAddresses.add(foundDevice2.getAddress()); // device ID
                sd.typeIcons.add(sd.typeIcon); 
                sd.signalPercents.add(percentage);
                sd.pairedStatuses.add(sd.pairedStatus); // status

                // toArray copies the names and statuses into new arrays, so a fresh adapter over
                // fresh arrays is built for every new device, and the list view is looked up again
                // each time.
                String[] names = sd.deviceNames.toArray(new String[sd.deviceNames.size()]);
                String[] statuses = sd.pairedStatuses.toArray(new String[sd.pairedStatuses.size()]);
                    
                sd.listAdapter = new PairedDeviceAdapter(sd,names, statuses);
                sd.deviceList = (ListView) sd.findViewById(2131361988);
                sd.deviceList.setAdapter(sd.listAdapter);
                sd.listAdapter.notifyDataSetChanged();
                    
                }
            }
        return;
            }
            case 6: {
                // The action is logged before anything else, which requires a non-null action
                // because of the toString call.
                Log.d("TEST_TAG", "onReceive: Comming action " + intent.getAction().toString());
                String action3 = intent.getAction();      
                ScanDevicesDetails sdd=(ScanDevicesDetails)target;         
                // A pairing request only dismisses the dialog and leaves the status text as it is.
                if (BluetoothDevice.ACTION_PAIRING_REQUEST.equals(action3)) {
                    System.out.println("requesting");
                    sdd.dialog.dismiss();
                }

                else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action3)) {
                    System.out.println("bonding");
                    // The bond state is read from sdd.device, not from the intent's extras, so a
                    // bond change for any device refreshes the state of this screen's own device.
                    // Bonded hides the button and shows Paired, bonding shows Pairing, and none
                    // shows the button again.
                    if (sdd.device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    sdd.actionButton.setVisibility(View.INVISIBLE);
                    sdd.statusText.setText("Paired");
                    sdd.iconView.setImageResource(2131230941);
                    }
                    else if (sdd.device.getBondState() == BluetoothDevice.BOND_BONDING) {
                    sdd.actionButton.setVisibility(View.INVISIBLE);
                    sdd.statusText.setText("Pairing");
                    }
                    else if (sdd.device.getBondState() == BluetoothDevice.BOND_NONE) {
                    sdd.actionButton.setVisibility(View.VISIBLE);
                    sdd.statusText.setText("Not Paired");
                    }

                }
            return;
            }
            case 7: {
                MainActivity mainActivity = (MainActivity)target;
                String action = intent.getAction();
                if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                    // A missing state extra defaults to BluetoothAdapter.ERROR, which matches no
                    // case and leaves the button unchanged. The cases are the adapter's STATE_OFF,
                    // STATE_TURNING_ON, STATE_ON and STATE_TURNING_OFF values.
                    int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                    switch (state) {
                        case 10:
                            ((AppCompatButton) mainActivity.binding.scanButton).setBackgroundResource(2131231034);
                            ((AppCompatButton) mainActivity.binding.scanButton).setText("Tap to turn on bluetooth");
                            break;
                        case 11:
                            ((AppCompatButton) mainActivity.binding.scanButton).setBackgroundResource(2131231034);
                            ((AppCompatButton) mainActivity.binding.scanButton).setText("Please wait,Bluetooth is turing on...");
                            break;

                        // The on and turning-off states share one background, and the off and
                        // turning-on states share the other.
                        case 12:
                            ((AppCompatButton) mainActivity.binding.scanButton).setBackgroundResource(2131231033);
                            ((AppCompatButton) mainActivity.binding.scanButton).setText("Tap to search for bluetooth devices");
                            break;
                        case 13:
                            ((AppCompatButton) mainActivity.binding.scanButton).setBackgroundResource(2131231033);
                            ((AppCompatButton) mainActivity.binding.scanButton).setText("Bluetooth is turning off...");
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            // Re-checks connectivity on every broadcast and writes the result to isAdEnable. owner
            // must be a BaseAdActivity.
            case 8: {
                NetworkWatcher redWid=(NetworkWatcher)target;
                if(redWid!= null){
                    // The flag is overwritten on every broadcast, so it reflects the latest check:
                    // true only for an active cellular or Wi-Fi network.
                    boolean connected = isNetworkConnected(context);
                    BaseAdActivity bdActivity=(BaseAdActivity)redWid.owner;
                    bdActivity.isAdEnable = connected;
                }
            return;
            }
            case 9: {
                androidx.fragment.app.g gg=(androidx.fragment.app.g)target;
                // Context and intent are not looked at; every broadcast leads to the same single
                // call on the target.
                gg.h();
            return;
            }
            case 10: {
                zzci zzciVar = (zzci)target;
                // Holds the target's monitor for both the search and the callbacks, so other code
                // synchronizing on the same object waits until every matching receiver has run.
                synchronized (zzciVar) {
                    ArrayList arrayList = new ArrayList();
                    // Each entry pairs a receiver key with an IntentFilter value. A receiver is
                    // picked when its filter lists this intent's action; data and categories are
                    // not checked.
                    for (Object obj : zzciVar.b.entrySet()){
                        Map.Entry entry = (Map.Entry) obj;
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    // Matches are collected first and called afterwards, so a receiver that
                    // changes the map during its onReceive cannot disturb the entry iteration.
                    // Calls run in the map's iteration order on this thread.
                    int size=arrayList.size();
                    for(int i=0; i< size; i++){
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }
            return;
            }
            default: {
                zzs zzsVar=(zzs)target;
                // Only USER_PRESENT and SCREEN_OFF change the target's field e, to true and false
                // respectively. Any other action, or a null one, leaves it as it was, since both
                // comparisons accept a null action without throwing.
                if (Objects.equals(intent.getAction(), Intent.ACTION_USER_PRESENT)) {
                    zzsVar.e = true;
                } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                    zzsVar.e = false;
                }
            return;
            }
        }
    }
        
}
