/*
 * Read-only entry of the relationship_with_profile list: a relationship object id, a name and a
 * relationship type object id, each parsed from the JSON key of the same name and null when that
 * key is absent.
 */
package me.parlor.repositoriy.api.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelationshipWithProfileApiModel {

    @SerializedName("relationshipObjectId")
    @Expose
    private String relationshipObjectId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("relationshipTypeObjectId")
    @Expose
    private String relationshipTypeObjectId;

    public String getRelationshipObjectId() {
        return relationshipObjectId;
    }

    public String getName() {
        return name;
    }

    public String getRelationshipTypeObjectId() {
        return relationshipTypeObjectId;
    }

}
