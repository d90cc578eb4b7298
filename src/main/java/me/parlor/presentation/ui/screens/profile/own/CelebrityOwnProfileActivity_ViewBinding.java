/*
 * Looks up the activity's profile widget, ad banner and progress widget by id and assigns them to
 * its fields, using the decor view as the root when none is given. The unbind method nulls those
 * fields again. It can run only once.
 */
package me.parlor.presentation.ui.screens.profile.own;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.parlor.R;
import me.parlor.presentation.ui.widget.profile.SimpleProfileViewWidget;
import me.parlor.presentation.ui.widget.progress.ProgressWidget;

public class CelebrityOwnProfileActivity_ViewBinding implements Unbinder {
    private CelebrityOwnProfileActivity target;

    public CelebrityOwnProfileActivity_ViewBinding(CelebrityOwnProfileActivity target) {
        // The decor view holds the whole content layout, so this only works after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CelebrityOwnProfileActivity_ViewBinding(CelebrityOwnProfileActivity target, View source) {
        this.target = target;

        // A view that is missing or of another type fails here. The field name is passed in so the
        // failure can name it.
        target.mProfileViewWidget = Utils.findRequiredViewAsType(source, R.id.activity_profile_profile_widget, "field 'mProfileViewWidget'", SimpleProfileViewWidget.class);
        target.mProfileAdBanner = Utils.findRequiredViewAsType(source, R.id.activity_profile_ad_banner, "field 'mProfileAdBanner'", RelativeLayout.class);
        target.mProgressWidget = Utils.findRequiredViewAsType(source, R.id.progressWidget, "field 'mProgressWidget'", ProgressWidget.class);
    }

    @Override
    public void unbind() {
        CelebrityOwnProfileActivity target = this.target;
        // A second unbind throws, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProfileViewWidget = null;
        target.mProfileAdBanner = null;
        target.mProgressWidget = null;
    }
}
