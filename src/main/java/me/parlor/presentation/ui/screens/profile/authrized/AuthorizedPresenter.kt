/*
 * Presenter for the authorized profile screen: it runs sign-in, the email lookup for password
 * reset and the reset request as Rx singles, and routes each result or error to the view through
 * onView. Sign-in and the lookup are passed through ioAction before subscribing. The user manager
 * comes from the app component at construction rather than by injection, so ParlorApp.get() must
 * already return the running app when this presenter is built.
 */
package me.parlor.presentation.ui.screens.profile.authrized

import android.content.Intent
import android.util.Log
import androidx.fragment.app.Fragment
import javax.inject.Inject
import me.parlor.app.ParlorApp
import me.parlor.domain.interactors.auth.IAuthInteractor
import me.parlor.presentation.naviagtor.INavigator
import me.parlor.presentation.receiver.INetworkStateReceiver
import me.parlor.presentation.ui.screens.profile.BaseAuthPresenter
import me.parlor.repositoriy.parse.IUsersManager

class AuthorizedPresenter @Inject constructor(
    navigator: INavigator,
    networkStateReceiver: INetworkStateReceiver,
    authInteract: IAuthInteractor
) : BaseAuthPresenter<AuthorizedView>(navigator, networkStateReceiver, authInteract) {

    private val iUsersManager: IUsersManager

    /**
     * Holds the login from the most recent auth call, and stays empty until auth has run.
     */
    var email: String = ""

    init {
        iUsersManager = ParlorApp.get().getAppComponent().userService()
    }

    /**
     * The login is stored as email before the request, so it is kept even if sign-in fails.
     * Success goes to onParseAuthorized with true, and failure goes to the view's handleError.
     */
    fun auth(fragment: Fragment?, code: Int, login: String, password: String?) {
        email = login
        var single = authInteractor.sing(fragment, code, login, password)
        single = single.compose { ioAction(it, true) }
        single.subscribe({ it ->
            onParseAuthorized(it,true)
            Log.i("newAuth_P", "AuthorizedPresenter subscribe: $it" )
        }, { e:Throwable ->
            onView {
                Log.e("newAuth_P", "auth: ", e)
                    it?.handleError(e)
            }
        })
    }

     fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return authInteractor.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The returned id itself is unused: any success just opens the reset-password dialog.
     */
    fun getUserIdByEmailToReqest(email: String) {

        Log.i("show_email" ," em "+email)
        var single = iUsersManager.getUserObjectIdByemail(email)
        single = single.compose { ioAction(it, true) }
        single.subscribe({
            onView {
                it?.showResetPasswordDialog()
            }
        },{ throwable: Throwable ->
            if (throwable.message?.contains("no results found for query") == true)
                onView {
                    it?.showNoEmailDialog()
                }
            else
                onView {
                    it?.handleError(throwable)
                }
        })
    }

    fun forgotPassword(email: String?) {
        // Unlike auth and the email lookup, this single is subscribed without the ioAction
        // transform.
        val single = authInteractor.requestPassword(email)
        single.subscribe({
            onView {
                it?.showInstructionsDialog()
            }
        }, { e:Throwable ->
            onView {
                it?.handleError(e)
            }
        })
    }
}
