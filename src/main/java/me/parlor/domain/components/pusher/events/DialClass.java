/*
 * Binds a message's "dial" object: "ice" as a list of string-to-string maps and "mode" as a plain
 * string.
 */
package me.parlor.domain.components.pusher.events;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

public class DialClass {
    @SerializedName("ice")
    public List<Map<String,String>> ices;
    @SerializedName("mode")
    public String mode;
}
