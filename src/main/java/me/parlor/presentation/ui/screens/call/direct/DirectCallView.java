/*
 * Declares the callbacks a direct-call screen receives as a call moves from the incoming or
 * waiting page, through both sides accepting, to its end with a timeout flag, plus timer and
 * audio-state updates.
 */
package me.parlor.presentation.ui.screens.call.direct;

import com.jenshen.compat.base.view.BaseMvpView;

import me.parlor.domain.components.firebase.fcm.DirectCallModel;
import me.parlor.domain.components.twilio.AudioState;
import me.parlor.repositoriy.parse.tables.ParseUserWrapper;

public interface DirectCallView extends BaseMvpView {
    public void showIncomingCallPage(final DirectCallModel callModel);

    public void showWatingPage(final DirectCallModel callModel);

    public void onCallFinish(boolean timeOut);

    void startTimer();

    void stopTimer();

    void onBothAcepted(final ParseUserWrapper userModel);

    void setupAudioState(AudioState audioState);
}
