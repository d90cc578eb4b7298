/*
 * Screen ids for values marked @Screens. With SOURCE retention the annotation is gone after
 * compiling, so ids read back from a Parcel are not checked.
 */
package me.parlor.presentation.naviagtor;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Screens {
    int SPLASH = 100;
    int AUTH = 101;
    int OWN_PROFILE = 102;

    int USER_PROFILE = 103;
    int CELEBRITIES_LIST = 104;
    int CELEBRITY_PROFILE = 105;

    int CHATS_LIST = 201;
    int HISTORY = 202;
    int TOPICS_LIST = 203;
    int FRIENDS = 204;
    int MENU = 205;

    int DIRECT_CHAT = 2011;
    int DIRECT_CALL = 2012;
    int TOPICS_SETTING = 2031;
}
