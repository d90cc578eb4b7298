/*
 * Lists the int codes that lint accepts where @ElementAnimation is used, such as
 * SharedElementAnimation's constructors. SOURCE retention keeps the annotation out of compiled
 * classes.
 */
package me.parlor.presentation.naviagtor.transition;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        ElementAnimation.NONE,
        ElementAnimation.AUTO,
        ElementAnimation.CHANGE_BOUNDS,
        ElementAnimation.CHANGE_CLIP_BOUNDS,
        ElementAnimation.CHANGE_IMAGE_TRANSFORM,
        ElementAnimation.CHANGE_TRANSFORM
})
@Retention(RetentionPolicy.SOURCE)
public @interface ElementAnimation {
    int NONE = 0;
    int AUTO = 1;
    int CHANGE_BOUNDS = 3;
    int CHANGE_CLIP_BOUNDS = 9;
    int CHANGE_IMAGE_TRANSFORM = 11;
    int CHANGE_TRANSFORM = 7;
}
