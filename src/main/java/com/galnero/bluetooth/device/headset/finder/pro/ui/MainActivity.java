/*
 * Home screen. It builds its views from an inflated layout, shows whether Bluetooth is on, and
 * routes each feature button through the checks its target screen needs. A click stores the button
 * in pendingButton and checks the Android 12+ Bluetooth permissions. The identify and connected
 * screens then go straight to showInterstitialOrProceed. The scan, signals and distance screens go
 * through requestLocationForScan, which also needs location permission and GPS. When a permission
 * request succeeds, the callback replays pendingButton's click so the user's original choice
 * carries on.
 */
package com.galnero.bluetooth.device.headset.finder.pro.ui;

import common.MainThreadExecutor;

import constraints.trackers.TrackerBroadcastReceiver;

import calls.DispatchCall;

import views.MainScreenBinding;

import tasks.OnFailureListener;
import tasks.ListenerHolder;
import tasks.ListenerQueue;
import tasks.OnSuccessListener;
import tasks.TaskImpl;
import tasks.Tasks;
import tasks.TaskStopCallback;

import ads2.BaseAdActivity;
import ads2.DismissDialogListener;
import ads2.PermissionDialogListener;
import ads2.SettingsResultHandler;

import databinding.LayoutDailogLocationPermissionBinding;
import databinding.LayoutDailogBluetoothPermissionBinding;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.WorkSource;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewbinding.ViewBindings;

import app.click.ActivityClickListener;

import com.galnero.bluetooth.device.headset.finder.AppGuidActivity;
import com.galnero.bluetooth.device.headset.finder.BTSignalsActivity;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;
import com.galnero.bluetooth.device.headset.finder.ExitDialog;
import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.IdentifiedDevices;
import com.galnero.bluetooth.device.headset.finder.ScanDevices;
import com.galnero.bluetooth.device.headset.finder.TermsandConditionspage;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

public class MainActivity extends BaseAdActivity
    implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {

  /**
   * Built with this activity. It is registered in onStart and unregistered in onStop.
   */
  public final TrackerBroadcastReceiver bluetoothStateReceiver = new TrackerBroadcastReceiver(this, 7);

  public LocationManager locationManager;
  public MainScreenBinding binding;

  /**
   * The last clicked feature button, kept so that a permission grant or an activity result can
   * replay the click through performClick.
   */
  public Button pendingButton;

  /**
   * Registered in the constructor because activity result launchers must be registered before the
   * activity reaches STARTED.
   */
  public final ActivityResultLauncher enableBluetoothLauncher;

  public BluetoothAdapter bluetoothAdapter;

  public MainActivity() {
    ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
    SettingsResultHandler callback =
        new SettingsResultHandler(this);
    // Builds the unique registry key the same way registerForActivityResult does, by taking and
    // advancing the component's request counter.
    String key = "activity_rq#" + mNextLocalRequestCode.getAndIncrement();
    this.enableBluetoothLauncher = mActivityResultRegistry.register(key, this, contract, callback);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Inflated without a parent. The root is checked for every required child before it becomes
    // the content view.
    View view = getLayoutInflater().inflate(2131558436, null, false);
    // missingId always holds the id about to be checked. When any lookup fails, the nested ifs
    // fall through to the exception naming that view. For example, if the identify button is
    // absent, missingId is 2131361906 when control reaches the throw.
    int missingId = 2131361905;
    AppCompatButton distanceButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361905);
    if (distanceButton != null) {
      missingId = 2131361906;
      AppCompatButton identifyButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361906);
      if (identifyButton != null) {
        missingId = 2131361907;
        ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(view, 2131361907);
        if (menuButton != null) {
          missingId = 2131361912;
          AppCompatButton connectedButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361912);
          if (connectedButton != null) {
            missingId = 2131361913;
            AppCompatButton scanButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361913);
            if (scanButton != null) {
              missingId = 2131361914;
              AppCompatButton signalsButton = (AppCompatButton) ViewBindings.findChildViewById(view, 2131361914);
              if (signalsButton != null) {
                missingId = 2131361959;
                // The views checked from here on must exist but are not stored in the binding.
                // 2131362179 is fetched again later as the native ad card.
                if (ViewBindings.findChildViewById(view, 2131361959) != null) {
                  missingId = 2131361961;
                  if (ViewBindings.findChildViewById(view, 2131361961) != null) {
                    missingId = 2131362053;
                    if (ViewBindings.findChildViewById(view, 2131362053) != null) {
                      missingId = 2131362054;
                      if (ViewBindings.findChildViewById(view, 2131362054) != null) {
                        missingId = 2131362179;
                        if (ViewBindings.findChildViewById(view, 2131362179) != null) {
                          ConstraintLayout layout = (ConstraintLayout) view;
                          // Unlike the other checks, this id is assigned to missingId only after
                          // its lookup fails, with the same outcome.
                          if (ViewBindings.findChildViewById(view, 2131362351) != null) {
                            MainScreenBinding mainBinding = new MainScreenBinding();
                            mainBinding.distanceButton = distanceButton;
                            mainBinding.identifyButton = identifyButton;
                            mainBinding.menuButton = menuButton;
                            mainBinding.connectedButton = connectedButton;
                            mainBinding.scanButton = scanButton;
                            mainBinding.signalsButton = signalsButton;
                            // Only the six buttons are kept in the binding. Later code reaches the
                            // buttons through it, not through findViewById.
                            binding = mainBinding;
                            setContentView(layout);

                            // Check if the device supports Bluetooth or BLE
                            PackageManager packageManager = getPackageManager();
                            // A device with neither classic nor low-energy Bluetooth gets the
                            // dialog and an early return. No ad is loaded, bluetoothAdapter stays
                            // null, and no button gets a click listener.
                            if (!packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH)
                                && !packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
                              // Display a dialog if Bluetooth is not supported
                              showBluetoothUnsupportedDialog();
                              return;
                            }
                            // The native ad goes into the card that was verified to exist above.
                            // The scan button's background and label then reflect whether the
                            // adapter is present and enabled at creation time.
                            loadNativeAd((MaterialCardView) findViewById(2131362179), 1, 14);

                            // Initialize Bluetooth adapter
                            bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                            // Check if Bluetooth is enabled
                            if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
                              ((AppCompatButton) binding.scanButton).setBackgroundResource(2131231034);
                              ((AppCompatButton) binding.scanButton).setText("Tap to turn on bluetooth");
                            } else {
                              ((AppCompatButton) binding.scanButton).setBackgroundResource(2131231033);
                              ((AppCompatButton) binding.scanButton).setText("Tap to search for bluetooth devices");
                            }

                            // Initialize location manager
                            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

                            // Set click listeners for various buttons
                            ((AppCompatButton) binding.scanButton).setOnClickListener(this);
                            ((AppCompatButton) binding.connectedButton).setOnClickListener(this);
                            ((AppCompatButton) binding.identifyButton).setOnClickListener(this);
                            ((AppCompatButton) binding.signalsButton).setOnClickListener(this);
                            ((AppCompatButton) binding.distanceButton).setOnClickListener(this);
                            ((ImageButton) binding.menuButton).setOnClickListener(new ActivityClickListener(this, 9));
                            // Returning here is the only successful exit. Falling out of any
                            // nested check reaches the exception below.
                            return;
                          }
                          missingId = 2131362351;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // The numeric id is turned into its resource name for the exception message.
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Uses the same missing-view pattern as onCreate. Three views must exist in the dialog layout,
   * but only the OK button is used, and it dismisses the dialog.
   */
  public final void showBluetoothUnsupportedDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    View dialogView =
        getLayoutInflater().inflate(2131558472, null, false);
    int missingId = 2131361903;
    Button btnOkBluetooth = (Button) ViewBindings.findChildViewById(dialogView, 2131361903);
    if (btnOkBluetooth != null) {
      missingId = 2131362094;
      if (ViewBindings.findChildViewById(dialogView, 2131362094) != null) {
        missingId = 2131362441;
        if (ViewBindings.findChildViewById(dialogView, 2131362441) != null) {
          builder.setView((LinearLayout) dialogView);

          AlertDialog alertDialog = builder.create();

          btnOkBluetooth.setOnClickListener(new DismissDialogListener(alertDialog, 1));

          // All three dialogs in this activity use this same window background drawable.
          alertDialog.getWindow().setBackgroundDrawableResource(2131230951);
          alertDialog.show();
          return;
        }
      }
    }
    String resourceName = dialogView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onStart() {
    super.onStart();
    // Listen for Bluetooth adapter state changes
    IntentFilter filter = new IntentFilter();
    filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
    // Paired with unregisterReceiver in onStop, so adapter state broadcasts arrive only while the
    // activity is started.
    registerReceiver(bluetoothStateReceiver, filter);
  }

  @Override
  public final void onStop() {
    super.onStop();
    unregisterReceiver(bluetoothStateReceiver);
  }

  @Override
  public final void onBackPressed() {
    // Back shows the exit dialog instead of the default finish.
    ExitDialog.show(this);
  }

  @Override
  public void onClick(View view) {
    // Stored before any check can return, so every path that defers the action can replay this
    // exact click later.
    pendingButton = (Button) view;

    // A null adapter means the device has no Bluetooth. This check also guards the isEnabled calls
    // below and in requestLocationForScan.
    if (bluetoothAdapter == null) {
      showBluetoothUnsupportedDialog();
      return;
    }

    // Check if the required permissions are granted
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      // BLUETOOTH_SCAN and BLUETOOTH_CONNECT are runtime permissions only from Android 12 (S);
      // older versions go straight to the button dispatch. When either permission needs a
      // rationale, the explanation dialog comes first instead of the system request.
      final boolean needsRationale =
          ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.BLUETOOTH_CONNECT")
              || ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.BLUETOOTH_SCAN");
      if (needsRationale) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutDailogBluetoothPermissionBinding dialogBinding =
            (LayoutDailogBluetoothPermissionBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131558470, null, false);

        View dialogRoot = dialogBinding.root;
        builder.setView(dialogRoot);
        AlertDialog alertDialog = builder.create();
        // The positive button gets a PermissionDialogListener built with 0; the negative button
        // only dismisses.
        dialogBinding.positiveButton.setOnClickListener(new PermissionDialogListener(this, alertDialog, 0));
        dialogBinding.negativeButton.setOnClickListener(new DismissDialogListener(alertDialog, 0));

        alertDialog.getWindow().setBackgroundDrawableResource(2131230951);
        alertDialog.show();
        return;
      } else if (ActivityCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_SCAN") != PackageManager.PERMISSION_GRANTED
          || ActivityCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
        // Both permissions are requested under code 855. onRequestPermissionsResult checks only
        // the first result, BLUETOOTH_SCAN, before replaying the click.
        ActivityCompat.requestPermissions(
                this,
                new String[] {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"},
                855);
        return;
      }
    }

    // Handle different button clicks
    int id = view.getId();
      // These cases match the ids the buttons were found by in onCreate: 2131361913 scan,
      // 2131361906 identify, 2131361914 signals, 2131361905 distance and 2131361912 connected.
      // Each case sets nextIntent before any hand-off.
      switch (id) {
          case 2131361913:
              nextIntent = new Intent(this, ScanDevices.class);
              requestLocationForScan();
              break;
          case 2131361906:
              nextIntent = new Intent(this, IdentifiedDevices.class);
              // Identify only needs the adapter to be on. Otherwise the enable-Bluetooth request
              // is launched, and its result goes to SettingsResultHandler.
              if (bluetoothAdapter.isEnabled()) {
                  nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  showInterstitialOrProceed(10);
              } else {
                  enableBluetoothLauncher.launch(
                          new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
              }
              break;
          // Signals and distance take the same path as scan, so they also need location permission
          // and GPS.
          case 2131361914:
              nextIntent = new Intent(this, BTSignalsActivity.class);
              requestLocationForScan();
              break;
          case 2131361905:
              nextIntent = new Intent(this, FindDistance.class);
              requestLocationForScan();
              break;
          case 2131361912:
              nextIntent = new Intent(this, ConnectedDevices.class);
              if (bluetoothAdapter.isEnabled()) {
                  nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  showInterstitialOrProceed(10);
              } else {
                  enableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
              }
              break;
          default:
              break;
      }
  }

    /**
     * Checks Bluetooth, location permission and GPS before opening the next screen.
     * When GPS is off, asks the location settings API to turn it on.
     */
  public final void requestLocationForScan() {
      // The caller must have set nextIntent and confirmed that bluetoothAdapter is not null.
      // Either fine or coarse location permission is enough.
      if (bluetoothAdapter.isEnabled()) {
          if (ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") ==
                  PackageManager.PERMISSION_GRANTED
                  || ActivityCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") ==
                  PackageManager.PERMISSION_GRANTED) {

              // With GPS already on, the screen opens directly. Otherwise a location settings
              // check is started, and the screen is not opened from this method.
              if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

                  // CLEAR_TOP is set on every hand-off path. If the target screen is already in
                  // the back stack, the activities above it are cleared instead of a duplicate
                  // being stacked.
                  nextIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                  showInterstitialOrProceed(10);

              } else {
                  // Create a location request to check if location is enabled
                  WorkSource workSource = new WorkSource();
                  LocationRequest locationRequest =
                          new LocationRequest(
                                  LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY,
                                  60 * 60 * 1000L,
                                  10 * 60 * 1000L,
                                  0L,
                                  Long.MAX_VALUE,
                                  Long.MAX_VALUE,
                                  Integer.MAX_VALUE,
                                  0.0F,
                                  true,
                                  60 * 60 * 1000L,
                                  0,
                                  0,
                                  null,
                                  false,
                                  workSource,
                                  null);
                  long fastestInterval = locationRequest.minUpdateIntervalMillis;
                  long interval = locationRequest.intervalMillis;
                  // The assignments that follow set intervalMillis to 10000,
                  // minUpdateIntervalMillis to 5000 and the priority unconditionally, so the 1666
                  // written here never survives. Only the maxUpdateAgeMillis change depends on the
                  // original values: it becomes 10000 only if it equalled the original interval.
                  if (fastestInterval == interval / 6L) {
                      locationRequest.minUpdateIntervalMillis = 1666L;
                  }
                  if (locationRequest.maxUpdateAgeMillis == interval) {
                      locationRequest.maxUpdateAgeMillis = 10000L;
                  }
                  locationRequest.intervalMillis = 10000L;
                  locationRequest.minUpdateIntervalMillis = 5000L;
                  locationRequest.priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;

                  ArrayList<LocationRequest> requests = new ArrayList<>();
                  requests.add(locationRequest);
                  Api.ApiOptions.NoOptions options = Api.ApiOptions.NO_OPTIONS;
                  GoogleApi.Settings clientSettings = GoogleApi.Settings.DEFAULT_SETTINGS;
                  Api settingsApi = LocationServices.API;
                  // Settings client bound to this activity for the location API.
                  GoogleApi client =
                          new SettingsClient(this, this, settingsApi, options, clientSettings);
                  LocationSettingsRequest settingsRequest = new LocationSettingsRequest(requests, false, false);
                  TaskApiCall.Builder callBuilder = new TaskApiCall.Builder();
                  callBuilder.autoResolve = true;
                  callBuilder.call = new DispatchCall(settingsRequest, 7);
                  callBuilder.methodKey = 2426;
                  // runCall returns the task that the listeners attach to. The same
                  // SettingsResultHandler type serves as both the success listener and the failure
                  // listener, and both run on the main-thread executor.
                  TaskImpl task = client.runCall(0, callBuilder.build());

                  SettingsResultHandler resultHandler =
                          new SettingsResultHandler(this);
                  MainThreadExecutor executor = Tasks.mainThreadExecutor;
                  ListenerHolder successHolder =
                          new ListenerHolder(executor, (OnSuccessListener) resultHandler);
                  ListenerQueue listeners = task.listenerQueue;
                  listeners.add(successHolder);
                  // Each holder is also registered with the TaskStopCallback obtained for this
                  // activity. dispatch is called after each addition so the queue is processed
                  // with the new listener in it.
                  TaskStopCallback.getOrCreate(this).addListener(successHolder);
                  task.dispatch();

                  SettingsResultHandler failureHandler =
                          new SettingsResultHandler(this);
                  ListenerHolder failureHolder =
                          new ListenerHolder(executor, (OnFailureListener) failureHandler);
                  listeners.add(failureHolder);
                  TaskStopCallback.getOrCreate(this).addListener(failureHolder);
                  task.dispatch();
              }
          } else {

              // Explain the location permission in a dialog
              AlertDialog.Builder builder = new AlertDialog.Builder(this);
              // Without either location permission, an explanation dialog is shown. Its positive
              // listener is built with 1, where the Bluetooth dialog passes 0.
              LayoutDailogLocationPermissionBinding dialogBinding =
                      (LayoutDailogLocationPermissionBinding) DataBindingUtil.inflate(getLayoutInflater(), 2131558471, null, false);
              builder.setView(dialogBinding.root);
              AlertDialog alertDialog = builder.create();
              dialogBinding.positiveButton.setOnClickListener(new PermissionDialogListener(this, alertDialog, 1));
              dialogBinding.negativeButton.setOnClickListener(new DismissDialogListener(alertDialog, 2));
              alertDialog.getWindow().setBackgroundDrawableResource(2131230951);
              alertDialog.show();
          }
      } else {
          // With the adapter off, nothing else is checked. The enable result goes to
          // SettingsResultHandler.
          enableBluetoothLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
      }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Request code 431 with RESULT_OK replays the pending click, which re-runs every check against
    // the new state.
    if (requestCode == 431 && resultCode == RESULT_OK) {
      if (pendingButton != null) pendingButton.performClick();
    }
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      // Codes 655 and 855 share this handling. Only grantResults[0] is examined, and an empty
      // array, as after a cancelled request, leaves the click unreplayed.
      case 655:
      case 855:
        if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

          // If the permissions are granted, programmatically click the pending button
          if (pendingButton != null) pendingButton.performClick();
        }
        break;

      default:
        break;
    }
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    if (bluetoothStateReceiver.isOrderedBroadcast()) {
      unregisterReceiver(bluetoothStateReceiver);
    }
  }

  @Override
  public final boolean onMenuItemClick(MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    // The terms item opens the terms page and finishes this screen. The guide item opens without
    // finishing. Any other id returns false, so the menu does not consume it.
    if (itemId == 2131362240) {
      Intent intent =
          new Intent(this, TermsandConditionspage.class)
              .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
      finish();
      return true;
    } else if (itemId != 2131361875) {
      return false;
    } else {
      startActivity(new Intent(this, AppGuidActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
      return true;
    }
  }
}
