/*
 * Contract for entries in that listener set, each handed the Application through onCreate.
 */
package me.parlor.di.module.application

import android.app.Application

interface IApplicationListener {
    fun onCreate(application: Application)
}
