/*
 * Wraps a list of IceServer entries in one public field.
 */
package me.parlor.domain.components.webrtc.model;

import java.util.ArrayList;

public class ListIceServers {

    public ArrayList<IceServer> iceServers;

    public ListIceServers(){

    }
}
