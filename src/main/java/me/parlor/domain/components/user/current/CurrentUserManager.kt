/*
 * Caches the signed-in user as a ParlorUser mapped from a ParseUserWrapper by UserMapper. getUser
 * fills the cache on first use from Parse's current user, and update refreshes it later. The
 * companion helpers wrap a user in a Single that fails with a ban error when the account is
 * disabled.
 */
package me.parlor.domain.components.user.current

import com.parse.ParseUser

import io.reactivex.Single
import io.reactivex.SingleSource

import javax.inject.Inject

import me.parlor.domain.components.user.UserMapper
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.domain.data.errors.AuthorizationError
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

class CurrentUserManager @Inject constructor() : ICurrentUserManager {

    /**
     * Null until the first update; getUser reads it once into a local before checking it.
     */
    @Volatile private var user: ParlorUser? = null

    override fun update(userWrapper: ParseUserWrapper) {
        val mappingUser = UserMapper.mapping(userWrapper)
        val mUser       = this.user
        // Refresh the profile fields, keeping the rest of the cached user
        this.user = if (mUser != null) {
            // Fields not named in copy keep their cached values; with no cached user, the freshly
            // mapped one is stored whole.
            mUser.copy(
                emailAddress    = mappingUser.emailAddress,
                password        = mappingUser.password,
                nickName        = mappingUser.nickName,
                gender          = mappingUser.getGender(),
                age             = mappingUser.age,
                language        = mappingUser.getLanguage(),
                country         = mappingUser.getCountry(),
                puns            = mappingUser.getPuns(),
                userAgent       = mappingUser.userAgent,
                parlorVersion   = mappingUser.parlorVersion,
                pushProvider    = mappingUser.pushProvider,
                pushProviders    = mappingUser.pushProviders,
                faces           = mappingUser.getFaces(),
                parlorId        = mappingUser.parlorId,
                isCelebrity     = mappingUser.isCelebrity,
                isVipCelebrity  = mappingUser.isVipCelebrity,
                enable          = mappingUser.enable
            )
        } else mappingUser
    }

    override fun getUser(): ParlorUser {
        val cached = user
        if (cached != null) return cached

        // Runs only on a cache miss; if Parse has no current user, or it is not a
        // ParseUserWrapper, the cast throws instead of returning.
        update(ParseUser.getCurrentUser() as ParseUserWrapper)

        // Non-null here because update always assigns a user.
        return this.user!!
    }

    companion object {
        @JvmStatic
        fun isEnable(parlorUser: ParlorUser): SingleSource<ParlorUser> {
            // Emits once per subscriber: the user itself when enable is true, else
            // AuthorizationBannedError; a disposed emitter gets nothing.
            return Single.create<ParlorUser> { emitter ->
                if (!emitter.isDisposed) {
                    if (parlorUser.enable) emitter.onSuccess(parlorUser)
                    else emitter.onError(AuthorizationError.AuthorizationBannedError())
                }
            }
        }

        @JvmStatic
        fun isEnable(parseUserWrapper: ParseUserWrapper): SingleSource<ParseUserWrapper> {
            return Single.create<ParseUserWrapper> { emitter ->
                if (!emitter.isDisposed) {
                    if (parseUserWrapper.isEnable) emitter.onSuccess(parseUserWrapper)
                    else emitter.onError(AuthorizationError.AuthorizationBannedError())
                }
            }
        }

        @JvmStatic
        fun onSingleMapping(parseUser: ParseUserWrapper) : Single<ParlorUser> {
            // Single.just maps immediately at call time, not when the Single is subscribed.
            return Single.just(UserMapper.mapping(parseUser))
        }
    }


}
