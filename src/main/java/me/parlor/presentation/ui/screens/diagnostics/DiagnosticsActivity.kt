package me.parlor.presentation.ui.screens.diagnostics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The hidden diagnostics screen: the call, ad and ICE server logs that the app keeps on the device.
 */
class DiagnosticsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, DiagnosticsFragment())
                .commit()
        }
    }

    companion object {
        /** The intent that opens this screen. */
        @JvmStatic
        fun push(): (Context) -> Intent = { context -> Intent(context, DiagnosticsActivity::class.java) }
    }
}
