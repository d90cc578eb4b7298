/*
 * Describes, through Retrofit annotations, the GET endpoints for reporting a user and for fetching
 * a celebrity chat room; path and query-key names are kept as constants in nested interfaces so
 * the annotations can refer to them.
 */
package me.parlor.repositoriy.api.call;

import io.reactivex.Completable;
import io.reactivex.Observable;

import me.parlor.repositoriy.api.models.ChatRoomsCelebrityApiModel;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ParlorApi {

	String BASE_URL = "https://api.talkroom.example/api/";

	interface Params {

		interface Path {
			final String USER_REPORT = "user/report/";
			final String CHAT_ROOMS_CELEBRITY = "chatrooms/celebrity/";
		}

		interface Query {
			final String TOKEN = "token_id";
			final String USER_ID = "user_id";
			final String REASON = "reason";
			final String USER_OBJECT_ID = "userObjectId";
			final String TARGET = "target";
		}
	}

	/**
	 * Sends the three values as query parameters, for example
	 * user/report/?token_id=t&user_id=7&reason=spam. The Completable ignores any response body and
	 * reports only success or failure.
	 */
	@GET(Params.Path.USER_REPORT)
	Completable userReport(@Query(Params.Query.TOKEN) String tokenId, @Query(Params.Query.USER_ID) long userId, @Query(Params.Query.REASON) String reason);

	@GET(Params.Path.CHAT_ROOMS_CELEBRITY)
	Observable<ChatRoomsCelebrityApiModel> celebrity(@Query(Params.Query.TARGET) String target, @Query(Params.Query.USER_OBJECT_ID) String userObjectId);

}
