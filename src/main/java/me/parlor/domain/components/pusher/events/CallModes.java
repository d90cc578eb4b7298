/*
 * Four string constants naming call modes, such as "direct-call" and "node-host".
 */
package me.parlor.domain.components.pusher.events;

public interface CallModes {
    String UNKNOW = "unknown";
    String DIRECT_CALL = "direct-call";
    String NODE_HOST = "node-host";
    String  DIRECT_ANSWER = "direct-answer";
}
