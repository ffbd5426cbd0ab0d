/*
 * A single handler for the activity's settings check, serving as success listener, failure
 * listener and activity result callback. A success, or an activity result of RESULT_OK, clicks
 * activity.pendingButton again so the blocked action is retried; a null pendingButton does
 * nothing. A failure that is a ResolvableApiException with a resolution starts that resolution for
 * a result with request code 431.
 */
package ads2;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.internal.Preconditions;

public final class SettingsResultHandler implements tasks.OnSuccessListener, tasks.OnFailureListener, ActivityResultCallback {
    public final MainActivity activity;

    public SettingsResultHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // Only RESULT_OK retries. A cancelled result leaves pendingButton unclicked.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            if (activity.pendingButton != null) {
                activity.pendingButton.performClick(); // Retrigger the button click
            }
        }
    }

    @Override
    public void onSuccess(Object result) {
        if (activity.pendingButton != null) {
            activity.pendingButton.performClick();
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Other exception types are ignored. A SendIntentException is swallowed, so in that case
        // nothing is retried.
        if (e instanceof ResolvableApiException) {
            try {
                PendingIntent pendingIntent = ((ResolvableApiException) e).mStatus.getResolution();
                boolean hasIntent = pendingIntent != null;

                if (hasIntent) {
                    Preconditions.checkNotNull(pendingIntent);
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 431, null, 0, 0, 0);
                }
            } catch (IntentSender.SendIntentException ex) {
            }
        }
    }
}
