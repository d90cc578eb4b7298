/*
 * Lists the string values lint accepts where @SharedElementsKeys is used; SOURCE retention keeps
 * the check at compile time only.
 */
package me.parlor.presentation.naviagtor.transition;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@StringDef({
        SharedElementsKeys.SHARED_LOGO,
        SharedElementsKeys.USER_AVATAR
})
@Retention(RetentionPolicy.SOURCE)
public @interface SharedElementsKeys {
    String SHARED_LOGO = "parlor_logo";
    String USER_AVATAR = "user_avatar";
}
