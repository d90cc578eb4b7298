/*
 * Shows the bundled privacy policy HTML page: launch starts it from a calling activity, and
 * getFilePath gives BaseInfoActivity the asset URL.
 */
package me.parlor.presentation.ui.screens.info;

import android.app.Activity;
import android.content.Intent;

public class PrivacyPolicyActivity extends BaseInfoActivity {

    public static void launch(Activity callingActivity) {
        Intent intent = new Intent(callingActivity, PrivacyPolicyActivity.class);
        callingActivity.startActivity(intent);
    }

    @Override
    public String getFilePath() {
        return "file:///android_asset/text/private_policy.html";
    }
}
