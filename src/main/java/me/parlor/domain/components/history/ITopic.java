/*
 * Minimal view of a topic that exposes only its name.
 */
package me.parlor.domain.components.history;

public interface ITopic {

    String getName();
}
