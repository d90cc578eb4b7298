/*
 * Receives the outcome of a validation run: true on pass, false on failure.
 */
package me.parlor.util.valiator;

public interface OnValidationCompete {
    void onValidionton(boolean valid);
}
