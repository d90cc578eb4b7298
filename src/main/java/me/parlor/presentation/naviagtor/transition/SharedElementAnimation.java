/*
 * Keeps an @ElementAnimation id with two parallel lists, views and their names, where index i of
 * one matches index i of the other. add appends to both, so their sizes stay equal when every
 * change goes through it.
 */
package me.parlor.presentation.naviagtor.transition;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedElementAnimation {

    private final int animation;

    private final List<View> elements;
    private final List<String> elementsNames;

    public SharedElementAnimation(@ElementAnimation int animation) {
        this.animation = animation;
        this.elements = new ArrayList<>();
        this.elementsNames = new ArrayList<>();
    }

    public SharedElementAnimation(@ElementAnimation int animation, View element, String elementName) {
        // Both lists are wrapped in ArrayList, because the fixed-size lists from Arrays.asList
        // would make add throw.
        this.elementsNames = new ArrayList<>(Arrays.asList(elementName));
        this.elements = new ArrayList<>(Arrays.asList(element));
        this.animation = animation;
    }

    /**
     * The given lists are stored as they are, so this object and the caller share every change.
     * The caller must pass equal-length, modifiable lists, or add will throw.
     */
    public SharedElementAnimation(@ElementAnimation int animation, List<View> elements, List<String> elemetsNames) {
        this.elementsNames = elemetsNames;
        this.elements = elements;
        this.animation = animation;
    }

    public void add(View view, String key) {
        elements.add(view);
        elementsNames.add(key);
    }

    public int getAnimation() {
        return animation;
    }

    public List<View> getElements() {
        return elements;
    }

    public List<String> getElementsNames() {
        return elementsNames;
    }
}
