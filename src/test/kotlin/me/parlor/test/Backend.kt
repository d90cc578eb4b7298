package me.parlor.test

import com.parse.ParseUser
import me.parlor.repositoriy.parse.tables.ParseUserWrapper

/** Users of the backend that the tests run against (stubs/backend, started by backend.sh). */
object Backend {
    const val PASSWORD = "secret1"

    /**
     * A user who signed up earlier under a new e-mail address (whoever was signed in signs out) and
     * is signed in now. A complete one has the profile that the profile screen saves.
     */
    fun newUser(name: String, complete: Boolean = false): ParseUser {
        ParseUser.logOut()
        val user = ParseUserWrapper().apply {
            username = "$name${System.nanoTime()}@parlor.example"
            setPassword(PASSWORD)
            signUp()
            if (complete) complete(this, name)
        }
        return ParseUser.logIn(user.username, PASSWORD)
    }

    /**
     * Signs [user] in (nobody: signs out) again until it has stayed so for a while: Parse signs a user in again when a
     * fetch or save of that user which began while they were signed in ends, as the last user's screens may still do.
     */
    fun signInToStay(user: ParseUser?) {
        var stayed = 0
        idleUntil {
            if (ParseUser.getCurrentUser()?.objectId == user?.objectId) stayed++
            else { stayed = 0; if (user == null) ParseUser.logOut() else ParseUser.logIn(user.username, PASSWORD) }
            stayed == 50
        }
    }

    fun complete(user: ParseUser, name: String) = user.run {
        put("nickname", name); put("age", 25); put("gender", "F"); put("country", "US"); put("language", "en")
        save()
    }
}
