/*
 * Asset paths of the prompt sounds that AudioController plays.
 */
package me.parlor.domain.components.twilio;

public @interface AudioFiles {
    String START_TOLKING = "sounds/start_talking.wav";
    String MATCH = "sounds/match.wav";
    String SEARCH = "sounds/yakuza.wav";
    String SORT_BEEP = "sounds/shortbeep.wav";
}
