/*
 * Plain holder for one ICE server entry: public url, username and credential fields, all three
 * printed by toString.
 */
package me.parlor.domain.components.webrtc.model;

public class IceServer {

    public String credential;
    public String url;
    public String username;

    public IceServer(){}

    @Override
    public String toString() {
        return "IceServer{" +
                "credential='" + credential + '\'' +
                ", url='" + url + '\'' +
                ", username='" + username + '\'' +
                '}';
    }
}
