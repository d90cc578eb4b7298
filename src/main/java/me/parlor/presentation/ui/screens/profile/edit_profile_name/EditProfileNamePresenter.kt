/*
 * Drives the screen where the user picks a new profile name. Each keystroke goes through
 * checkProfileName, which checks the name locally and then asks the server whether it is
 * available; only a server answer for the latest stored name may enable the button.
 * changeProfileName sends that stored name with the current user id, and on success handleResult
 * copies the new name into the local current user. Network calls run on the io scheduler and their
 * results are handled on the Android main thread.
 */
package me.parlor.presentation.ui.screens.profile.edit_profile_name

import com.parse.ParseUser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject
import me.parlor.domain.components.user.UserMapper
import me.parlor.domain.components.user.current.ICurrentUserManager
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.domain.interactors.user.IUserInteractor
import me.parlor.repositoriy.api.IApiManager
import me.parlor.repositoriy.api.models.ChangeProfileNameApiModel
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

/**
 * Presenter for the profile name edit screen. Until attachView is called, and after detachView,
 * every view update is a no-op.
 */
class EditProfileNamePresenter @Inject constructor(
    private val parlorUserManager: IUserInteractor,
    private val apiManager: IApiManager,
    private val currentParlorUser: ICurrentUserManager
) {

    private var view: EditProfileNameView? = null
    /**
     * Holds the last name passed to checkProfileName; it is compared with each answer's name so
     * that late answers are dropped, and it is the name changeProfileName sends.
     */
    private val profileName: AtomicReference<String> = AtomicReference()

    fun checkProfileName(profileName: String) {
        this.profileName.set(profileName)

        when {
            // Names that fail the pattern never reach the server; for example "john doe" (space)
            // or a 33-character name disables the button at once.
            profileName.isEmpty() || !checkProfileNameIsValid(this.profileName.get()) -> {
                view?.setButtonEnabled(false)
            }
            else -> apiManager.checkProfileName(profileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ checkProfileNameApiModel ->
                        if (profileName == this.profileName.get()) {
                            view?.setButtonEnabled(checkProfileNameApiModel.isAvailable)
                        }
                    }, {
                        // A failed check disables the button only while its name is still the
                        // latest one.
                        if (profileName == this.profileName.get()) {
                            view?.setButtonEnabled(false)
                        }
                    })
        }
    }

    /**
     * Sends whatever name checkProfileName stored last, so that method must have run first.
     */
    fun changeProfileName() {
        view?.showProgress()
        view?.setButtonEnabled(false)

        // map wraps the change request in an inner stream and flatMap subscribes to it, so the
        // request runs once the user id is known.
        parlorUserManager.currentUserObjectId
                .subscribeOn(Schedulers.io())
                .map { userId -> apiManager.changeProfileName(profileName.get(), userId).subscribeOn(Schedulers.io()) }
                .flatMap { it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { changeProfileNameApiModel -> handleResult(changeProfileNameApiModel) },
                    { error ->
                        view?.showCheckProfileNameError(error.message)
                        // After a failure, only a later successful check in checkProfileName
                        // enables the button again.
                        view?.setButtonEnabled(false)
                        view?.hideProgress()
                    })
    }

    /**
     * Hides progress first; on success it updates the local profile before the view shows the
     * success message.
     */
    private fun handleResult(changeProfileNameApiModel: ChangeProfileNameApiModel) {
        view?.hideProgress()
        if (changeProfileNameApiModel.isOk) {
                updateProfile(getParlorUser())
                view?.showCheckProfileNameSuccess(profileName.get(), changeProfileNameApiModel.message)
            } else {
            view?.showCheckProfileNameError(changeProfileNameApiModel.message)
            view?.setButtonEnabled(false)
            }
    }

    private fun updateProfile(parlorUserFromProfileView: ParlorUser) {
        // Passes the current Parse user and the rebuilt profile to UserMapper.mapping, then hands
        // that Parse user to currentParlorUser.update.
        val parlorUserAdapter = ParseUser.getCurrentUser() as ParseUserWrapper
        UserMapper.mapping(parlorUserAdapter, parlorUserFromProfileView)
        currentParlorUser.update(parlorUserAdapter)
    }

    /**
     * Starts from a default ParlorUser, so any field not copied here keeps its default value.
     */
    private fun getParlorUser(): ParlorUser {
        val currentUser = parlorUserManager.getCurrentUser()
        return ParlorUser().copy(
                profileName = this.profileName.get(),
                age = currentUser.age,
                gender = currentUser.getGender(),
                nickName = currentUser.nickName,
                language = currentUser.getLanguage(),
                country = currentUser.getCountry(),
                faces = currentUser.getFaces()
        )
    }

    /**
     * Regex.matches must match the whole string, not just a part of it.
     */
    private fun checkProfileNameIsValid(profileName: String): Boolean {
        return profileName.matches(Regex(PROFILE_NAME_PATTERN))
    }

    fun attachView(view: EditProfileNameView) {
        this.view = view
    }

    /**
     * A name change answered after this still updates the local profile.
     */
    fun detachView() {
        view = null
    }

    companion object {
        /**
         * Allows 1 to 32 characters, each an ASCII letter, digit, underscore or dot.
         */
        private const val PROFILE_NAME_PATTERN = "[a-zA-Z0-9_.]{1,32}"
    }
}
