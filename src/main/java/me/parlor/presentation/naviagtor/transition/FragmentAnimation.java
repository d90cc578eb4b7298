/*
 * Lists the int codes lint accepts for @FragmentAnimation values: NON is 0 and FADE is 1.
 */
package me.parlor.presentation.naviagtor.transition;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        FragmentAnimation.NON,
        FragmentAnimation.FADE
})
@Retention(RetentionPolicy.SOURCE)
public @interface FragmentAnimation {
    int NON = 0;
    int FADE = 1;
}
