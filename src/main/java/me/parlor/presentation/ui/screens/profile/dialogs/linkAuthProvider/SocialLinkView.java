/*
 * View contract through which the link dialog receives the user's list of Firebase UserInfo
 * provider entries.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider;

import com.google.firebase.auth.UserInfo;
import com.jenshen.compat.base.view.BaseMvpView;

import java.util.List;

public interface SocialLinkView extends BaseMvpView {

    void handleSocialLinks(List<UserInfo> userInfoList);
}
