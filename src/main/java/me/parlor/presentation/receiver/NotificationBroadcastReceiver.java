/*
 * Receives broadcasts, picks out push messages that Batch recognises, turns their extras into a
 * push model with PushFactory and passes that model to NavigationService to act on. Intents that
 * are not Batch pushes, have no extras or yield a null model are ignored after logging, and any
 * exception from building or handling the model ends in a log line. Two helpers sit alongside:
 * logBundle writes a Bundle to the log as JSON, and isAppInForeground reports whether the app is
 * in front of the user, with a separate check below API 21.
 */
package me.parlor.presentation.receiver;

import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.legacy.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.batch.android.Batch;

import java.util.Set;

import me.parlor.domain.components.firebase.fcm.BasePushModel;
import me.parlor.domain.components.firebase.fcm.PushFactory;
import me.parlor.presentation.service.NavigationService;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationBroadcastReceiver extends WakefulBroadcastReceiver {

    public static final String TAG = "NotificationReceiver";

    public NotificationBroadcastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Logs every incoming intent with its extras before any filtering.
        Log.i("newAuth", "onRec: " + intent + " extracts " + intent.getExtras());

        if (Batch.Push.isBatchPush(intent)) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // Any exception while building or handling the model is logged and dropped,
                // so a bad push never reaches the caller.
                try {
                    BasePushModel pushModel = PushFactory.createPushModel(extras);
                    if (pushModel != null) {
                        Log.i("newAuth", "model to push " + pushModel.toString());
                        NavigationService.handlePush(context, pushModel);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "Failed to handle push", e);
                }

            }

        }
    }

    /**
     * Converts each key and value with JSONObject.wrap, which exists from API 19 (KITKAT) on, so
     * on older devices the logged object is empty; a value that put rejects is left out.
     */
    public static void logBundle(Bundle bundle){
        if (bundle == null) {
            Log.i("newAuth", "bundle2string() called with: bundle = [" + null + "]");
            return;
        }

        JSONObject json = new JSONObject();

        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    json.put(key, JSONObject.wrap(bundle.get(key)));
                }
            } catch (JSONException e) {
            }
        }
        Log.i("newAuth", "logBundle: " + json);
    }

    /**
     * Below API 21 compares the package of the top activity in the first running task with this
     * app's package, ignoring case. From 21 on, counts the app as in front when its own process is
     * foreground or visible, and otherwise returns whether the keyguard is in restricted input
     * mode, so a locked screen also yields true.
     */
    private boolean isAppInForeground(Context context) {
        if (Build.VERSION.SDK_INT < 21) {

            ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
            String currentActivity = componentInfo.getPackageName().toLowerCase();
            String myPackage = context.getPackageName().toLowerCase();
            return currentActivity.equals(myPackage);

        } else {
            ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(appProcessInfo);
            if (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) {
                return true;
            }

            KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            return km.inKeyguardRestrictedInputMode();
        }

    }
}
