package me.parlor.test

import com.parse.ParseUser
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

/** Users of the backend that the tests run against (stubs/backend, started by backend.sh). */
object Backend {
    const val PASSWORD = "secret1"

    /** Signs up a new user under a new e-mail address (whoever was signed in signs out); that user stays signed in. */
    fun newUser(name: String): ParseUser = ParseUserWrapper().apply {
        ParseUser.logOut()
        username = "$name${System.nanoTime()}@parlor.example"
        setPassword(PASSWORD)
        signUp()
    }
}
