/*
 * A Gson model for the Batch transactional send response; it reads only the token field.
 */
package me.parlor.repositoriy.batch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransactionBatchApiModel {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }

}
