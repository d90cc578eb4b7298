// Stand-in for the Firebase Kotlin extensions (not served): the receiver of Firebase.database.
package com.google.firebase.ktx

object Firebase
