/*
 * Declares two GET calls on the same puns/ path that differ only in their query keys: one checks a
 * profile name, and the other assigns it to an object id.
 */
package me.parlor.repositoriy.api.call;

import io.reactivex.Single;

import me.parlor.repositoriy.api.models.ChangeProfileNameApiModel;
import me.parlor.repositoriy.api.models.CheckProfileNameApiModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PunsApi {

    String BASE_URL = "https://api.talkroom.example/";

    interface Params {

        interface Path {
            final String PUNS = "puns/";
        }

        interface Query {
            final String CHECK = "check";
            final String ASSIGN = "assign";
            final String OBJECT_ID = "objectId";
        }
    }

    @GET(Params.Path.PUNS)
    Single<CheckProfileNameApiModel> checkProfileName(@Query(Params.Query.CHECK) String username);

    /**
     * For example, changeProfileName("bob", "a1") requests puns/?assign=bob&objectId=a1.
     */
    @GET(Params.Path.PUNS)
    Single<ChangeProfileNameApiModel> changeProfileName(@Query(Params.Query.ASSIGN) String username, @Query(Params.Query.OBJECT_ID) String objectId);

}
