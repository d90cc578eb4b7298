// Stand-in for the Facebook SDK login (a sign-in service, not served): the started flow hands back a token
// for this device's one local account, and the Graph "me" request answers with that account.
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {
    private final JSONObject jsonObject;

    GraphResponse(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }

    @Override
    public String toString() {
        return "{Response: responseCode: 200, graphObject: " + jsonObject + "}";
    }
}
