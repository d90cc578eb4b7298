/*
 * Contract for deciding whether a piece of text counts as profane.
 */
package me.parlor.domain.components.profanity;

public interface IProfanityFilter {

    boolean isProfanity(String value);

}
