/*
 * Holds an animation id and a list of view/name pairs for activity transitions. Callers grow the
 * list with add and check it with isHaveViewsToAnimate. It is Parcelable, but only the int travels
 * through the parcel.
 */
package me.parlor.presentation.naviagtor.transition;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.core.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Class use to make activity transitions
 */
public class DirectionAnimation implements Parcelable {

    /**
     * Opaque id returned as is by getAnimation; this class never reads or checks its value.
     */
    private final int animation;

    //List of transitions pairs view->identification
    private final List<Pair<View, String>> animatedList;

    public DirectionAnimation(int animation) {
        this.animation = animation;
        this.animatedList = new ArrayList<>();
    }

    public DirectionAnimation(int animation, View element, String elementName) {
        this.animation = animation;
        // The list is wrapped in an ArrayList because Arrays.asList gives a fixed-size list, and
        // add would then throw UnsupportedOperationException.
        animatedList = new ArrayList<>(Arrays.asList(new Pair<>(element, elementName)));
    }

    public void add(View view, String key) {
        animatedList.add(new Pair<>(view, key));
    }

    /**
     * Returns true once either constructor with a view, or any add call, has put a pair in the
     * list.
     */
    public boolean isHaveViewsToAnimate() {
        return !animatedList.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the id is written, so the Parcel constructor must read exactly one int back in the
        // same order.
        dest.writeInt(this.animation);
    }

    protected DirectionAnimation(Parcel in) {
        this.animation = in.readInt();
        // The list starts empty because pairs are never parcelled, so a copy rebuilt by CREATOR
        // reports no views to animate.
        this.animatedList = new ArrayList<>();
    }

    public List<Pair<View, String>> getAnimatedList() {
        // Returns the live list, not a copy, so changes made through it show up in this object.
        return animatedList;
    }

    public int getAnimation() {
        return animation;
    }

    public static final Parcelable.Creator<DirectionAnimation> CREATOR = new Parcelable.Creator<DirectionAnimation>() {
        @Override
        public DirectionAnimation createFromParcel(Parcel source) {
            return new DirectionAnimation(source);
        }

        @Override
        public DirectionAnimation[] newArray(int size) {
            return new DirectionAnimation[size];
        }
    };
}
