/*
 * Mutable envelope that ParlorApi.celebrity emits. It has the same request metadata, error flag
 * and timing as ChatRoomsApiModel but holds a single CategoryApiModel in the field room.
 */
package me.parlor.repositoriy.api.models;

public class ChatRoomsCelebrityApiModel {

    private String request_path;
    private String request_ip;
    private String unix_ts;
    private boolean is_error;
    private int elapsed;
    private CategoryApiModel room;

    public String getRequest_path() {
        return request_path;
    }

    public void setRequest_path(String request_path) {
        this.request_path = request_path;
    }

    public String getRequest_ip() {
        return request_ip;
    }

    public void setRequest_ip(String request_ip) {
        this.request_ip = request_ip;
    }

    public String getUnix_ts() {
        return unix_ts;
    }

    public void setUnix_ts(String unix_ts) {
        this.unix_ts = unix_ts;
    }


    public int getElapsed() {
        return elapsed;
    }

    public void setElapsed(int elapsed) {
        this.elapsed = elapsed;
    }

    /**
     * getCategoryApiModel and setCategoryApiModel read and write the room field, so name-based
     * JSON mapping goes through room and not through the accessor names.
     */
    public CategoryApiModel getCategoryApiModel() {
        return room;
    }

    public void setCategoryApiModel(CategoryApiModel categoryApiModel) {
        this.room = categoryApiModel;
    }

    public boolean is_error() {
        return is_error;
    }

    public void setIs_error(boolean is_error) {
        this.is_error = is_error;
    }

}
