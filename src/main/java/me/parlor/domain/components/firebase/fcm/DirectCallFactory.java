/*
 * Builds an outgoing direct-call push from creator to target. It sets the V3 direct-call action
 * and the target's Firebase id, puts a localized calling text naming the creator into msg, alert
 * and the aps alert, and copies both users' image URLs and Parse ids.
 */
package me.parlor.domain.components.firebase.fcm;

import android.content.Context;
import android.util.Log;

import me.parlor.R;
import me.parlor.domain.data.entity.ParlorUser;

public final class DirectCallFactory {



    public static DirectCallModel createCall(Context context, ParlorUser creator, ParlorUser target) {
        DirectCallModel directCallModel = new DirectCallModel();
        directCallModel.setAction(NotificationType.DIRECT_CALL_INVITE_v3);
        directCallModel.setFirebaseId(target.getParlorId().getFirebaseId());

        String allert = context.getString(R.string.direct_call_calling_foramt, creator.getNickName());
        directCallModel.setMsg(allert);
        directCallModel.setAps(new Aps(null, allert, 1));

        directCallModel.setTaget(target);
        directCallModel.setCreater(creator);
        Log.i("newAuth", "createCall " + directCallModel);
        return directCallModel;
    }
}
