/*
 * Contract for starting a call by identifier and ending it.
 */
package me.parlor.domain.components.webrtc;

import android.content.Context;

public interface ICallClient {
    void initCall(Context context, String idCall);
    void breackCall();
}
