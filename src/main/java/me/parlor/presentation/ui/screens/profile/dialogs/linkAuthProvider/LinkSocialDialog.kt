/*
 * Dialog that lists the user's sign-in providers in a recycler and links further social accounts.
 * Responses emitted by authFlow are passed to linkSocialFlow, which reports back through
 * handleSocialLinks or showError. onResume also refreshes the list from
 * linkSocialFlow.getActiveProviders. The adapter is set in onActivityCreated, and
 * handleSocialLinks writes to it through a safe cast, so updates that come before the adapter
 * exists are ignored.
 */
package me.parlor.presentation.ui.screens.profile.dialogs.linkAuthProvider

import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.google.firebase.auth.UserInfo
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.presentation.ui.base.BaseParlorDialog
import me.parlor.presentation.ui.base.auth.AuthFlow
import me.parlor.presentation.ui.base.auth.LinkSocialFlow
import me.parlor.util.extentions.subscribeOnCreate

class LinkSocialDialog : BaseParlorDialog(), SocialLinkView {

    companion object {
        @JvmStatic
        fun newInstance(): LinkSocialDialog {
            // Arguments start empty; nothing reads them in this class.
            val args = Bundle()
            val fragment = LinkSocialDialog()
            fragment.arguments = args
            return fragment
        }
    }

    @BindView(R.id.recyclerView)
    lateinit var vContentRecycler: RecyclerView

    /**
     * Created on first access in onCreate, when it is added as a lifecycle observer, and built
     * with this dialog.
     */
    private val authFlow: AuthFlow by lazy { AuthFlow(this) }
    /**
     * Built on first use, either in the stream collection or in onResume; its two callbacks route
     * results and errors back into this dialog.
     */
    private val linkSocialFlow: LinkSocialFlow by lazy { LinkSocialFlow(
        this::handleSocialLinks,
        this::showError
    ) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ParlorApp.get().getProfileComponent().plusProfile().inject(this)
        // Registered on the dialog's own lifecycle, so it goes with the dialog.
        lifecycle.addObserver(authFlow)
    }

    override fun inflateContentView(viewStub: ViewStub) {
        viewStub.layoutResource = R.layout.component_recicler
        viewStub.inflate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title?.setText(R.string.link_other_account)
        // Each collected response is linked with a fresh requireContext(), so it needs the dialog
        // to still be attached when a response arrives.
        subscribeOnCreate {
            authFlow.stream.collect { response -> linkSocialFlow.linkSocialNetwork(requireContext(), response) }
        }
    }

    private fun showError(error: String) {
        Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // A vertical, non-reversed list; the adapter created here is the one that
        // handleSocialLinks looks up again.
        vContentRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = AuthProviderAdapter(context)
        vContentRecycler.adapter = adapter

        adapter.setOnItemAction(object : AuthProviderAdapter.OnItemAction {
            override fun onItemClick(item: AuthProviderAdapter.AuthItem) {

            }

            override fun onItemLongPress(item: AuthProviderAdapter.AuthItem) {
                when (item.isAuth) {
                    true  -> {

                    }
                    false -> {

                    }
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so providers linked while the dialog was in the background
        // are shown when it comes back.
        handleSocialLinks(linkSocialFlow.getActiveProviders())
    }

    override fun handleSocialLinks(strings: List<UserInfo>) {
        try {
           (vContentRecycler.adapter as? AuthProviderAdapter)?.updateAuthState(strings)
        } catch (ignore: IllegalStateException) {

        }
    }
}
