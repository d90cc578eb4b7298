/*
 * A Retrofit interface for the Batch transactional send endpoint, with one method each for the
 * Android and iOS apps. Both take the REST key as the X-Authorization header and a prebuilt JSON
 * body.
 */
package me.parlor.repositoriy.batch;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BatchTransactionalApi {
    String V_1 = "1.0/";
    String BASE_URL = "https://api.batch.com/";

    /**
     * The app key fills the path segment, giving a URL such as 1.0/KEY/transactional/send under
     * BASE_URL.
     */
    @POST(V_1 + "{batch_api_key}/transactional/send")
    Observable<TransactionBatchApiModel> sendMessageV2(@Header("X-Authorization") String api_key,
                                                      @Path("batch_api_key") String batch_api_key,
                                                      @Body RequestBody transObject);

    /**
     * The same URL template as the Android method; only the app key passed in the path differs.
     */
    @POST(V_1 + "{ios_batch_api_key}/transactional/send")
    Observable<TransactionBatchApiModel> sendMessageIOSV2(@Header("X-Authorization") String api_key,
                                         @Path("ios_batch_api_key") String ios_batch_api_key,
                                         @Body RequestBody transObject);

}
