/*
 * Mutable response envelope for a list of chat-room categories. It holds request metadata, an
 * error flag, timing, a count and the CategoryApiModel list, each read and written through plain
 * getters and setters.
 */
package me.parlor.repositoriy.api.models;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomsApiModel {

    private String request_path;
    private String request_ip;
    private String unix_ts;
    private boolean is_error;
    private int elapsed;
    private int category_count;
    /**
     * category_count is stored apart from this list, and nothing here keeps the two in step. The
     * list stays null until it is set or parsed.
     */
    private List<CategoryApiModel> category;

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

    public int getCategory_count() {
        return category_count;
    }

    public void setCategory_count(int category_count) {
        this.category_count = category_count;
    }

    public List<CategoryApiModel> getCategoryApiModel() {
        return category;
    }

    /**
     * Accepts only an ArrayList while the getter returns the wider List type, and stores the
     * reference itself rather than a copy.
     */
    public void setCategoryApiModel(ArrayList<CategoryApiModel> categoryApiModel) {
        this.category = categoryApiModel;
    }

    public boolean is_error() {
        return is_error;
    }

    public void setIs_error(boolean is_error) {
        this.is_error = is_error;
    }

}
