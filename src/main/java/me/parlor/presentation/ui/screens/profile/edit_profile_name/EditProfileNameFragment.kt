/*
 * Lets the user edit their profile name: onCreate injects the presenter and view-model factory
 * from a component, onCreateView inflates a view binding, and onViewCreated attaches this fragment
 * to the presenter before wiring the UI. Each edit to the name field is restricted to letters,
 * digits, '.' and '_' (at most 32 characters), trimmed, and handed to the presenter, which answers
 * through the EditProfileNameView callbacks for the button state, progress and the result dialogs.
 * On success the new name goes to the activity-scoped OwnProfileViewModel and the fragment
 * navigates back. onDestroyView detaches the presenter and drops the binding.
 */
package me.parlor.presentation.ui.screens.profile.edit_profile_name

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import butterknife.ButterKnife
import javax.inject.Inject
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.FragmentEditProfileNameBinding
import me.parlor.di.component.profile_name.ProfileNameComponent
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.ui.screens.profile.own.OwnProfileViewModel
import me.parlor.util.EmptyTextWatcher

class EditProfileNameFragment : Fragment(R.layout.fragment_edit_profile_name), EditProfileNameView {

    @Inject
    @JvmField
    var mPresenter: EditProfileNamePresenter? = null

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<OwnProfileViewModel>

    /**
     * The owner is the hosting activity, so every fragment in that activity shares this instance.
     * The factory is read lazily on first access, which comes after onCreate has injected it.
     */
    private val ownProfileViewModel: OwnProfileViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Non-null only between onCreateView and onDestroyView, which is why later code reaches it
     * through binding?.
     */
    private var binding: FragmentEditProfileNameBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEditProfileNameBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * onCreate runs before onCreateView and onViewCreated, so injection is complete before the
     * presenter is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val profileNameComponent = ParlorApp.get()
            .getAppComponent()
            .plusApp()
            .plusProfileNameComponent()
        inject(profileNameComponent)
    }

    fun inject(profileNameComponent: ProfileNameComponent) {
        profileNameComponent.injectMembers(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)
        if (mPresenter != null) {
            mPresenter?.attachView(this)
        }
        setupUi()
    }

    private fun setupUi() {
        binding?.let {
            // Rejects input containing anything other than letters, digits and the permitted characters
            val filter = InputFilter { source, start, end, dest, dstart, dend ->
                for (i in start until end) {
                    // Returning "" discards the whole inserted chunk, not just the bad character.
                    // For example, pasting "ab-c" inserts nothing, while returning null keeps the
                    // source unchanged.
                    if (!Character.isLetterOrDigit(source[i]) && !PERMITTED_PROFILE_NAME_CHARACTERS.contains(source[i])) {
                        return@InputFilter ""
                    }
                }
                null
            }

            // The filters run in array order, so characters are rejected first and LengthFilter
            // then cuts the result to 32.
            it.profileProfileName.filters = arrayOf(filter, InputFilter.LengthFilter(MAX_LENGTH))

            it.profileProfileName.addTextChangedListener(object : EmptyTextWatcher() {

                override fun afterTextChanged(s: Editable) {
                    mPresenter?.let { presenter ->
                        // Strip leading and trailing whitespace and control characters
                        val text = s.toString()
                        // Two-pointer trim. st advances past leading characters with code <= ' '
                        // (space and control characters), then len moves back past trailing ones.
                        // For " ab\n", st=1 and len=2, giving "ab". For empty text, len=-1, so the
                        // loop is skipped and the result is "".
                        var len = text.length - 1
                        var st = 0
                        var noSpace = false
                        while (st <= len) {
                            val ch = text[if (!noSpace) st else len]
                            val isSpace = ch.code <= ' '.code
                            if (!noSpace) {
                                if (!isSpace) noSpace = true else st++
                            } else {
                                if (!isSpace) break else len--
                            }
                        }
                        val stripedText = text.subSequence(st, len + 1).toString()
                        presenter.checkProfileName(stripedText)
                    }
                    // setText calls afterTextChanged again, with text that has no spaces, so this
                    // branch runs only once per edit and does not recurse. The cursor is then put
                    // at the end.
                    if (s.toString().isNotEmpty() && s.toString().contains(" ")) {
                        it.profileProfileName.setText(s.toString().replace(Regex(" "), ""))
                        it.profileProfileName.setSelection(it.profileProfileName.text.length)
                    }
                }
            })

            it.setYourProfileNameNowButton.setOnClickListener {
                mPresenter?.changeProfileName()
            }
            setupToolbar(it)
        }
    }

    private fun setupToolbar(binding: FragmentEditProfileNameBinding) {
        // A safe cast: if the fragment is not attached to an AppCompatActivity, the toolbar setup
        // is skipped.
        val activity = activity as AppCompatActivity?
        activity?.let {
            it.setSupportActionBar(binding.toolbar)
            it.title = it.getString(R.string.profile_label_profile_name)
            val supportActionBar = it.supportActionBar
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            binding.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
            setHasOptionsMenu(true)
        }
    }

    override fun setButtonEnabled(available: Boolean) {
        binding?.apply { setYourProfileNameNowButton.isEnabled = available }
    }

    override fun showCheckProfileNameError(message: String) {
        createAlertDialog(
            requireContext().getString(R.string.warning),
            message
        ) {
            it.dismiss()
        }.show()
    }

    /**
     * The shared view model is updated before the dialog opens, so the new name is already visible
     * when navigating back.
     */
    override fun showCheckProfileNameSuccess(profileName: String, message: String) {
        ownProfileViewModel.updateProfileName(profileName)
        createAlertDialog(
            requireContext().getString(R.string.alert_dialog_success),
            message
        ) { dialog ->
            dialog.dismiss()
            // This runs from the dismiss listener, so it fires however the dialog closes: through
            // the OK button, which has a null click listener and just dismisses, or through back
            // or an outside tap.
            hideKeyboard(requireContext(), binding?.profileProfileName)
            requireActivity().onBackPressed()
        }.show()
    }

    override fun showProgress() {
        binding?.apply { progressWidget.showProgress() }
    }

    override fun hideProgress() {
        binding?.apply { progressWidget.hideProgress() }
    }

    /**
     * Returns the builder rather than a dialog; callers must call show().
     */
    private fun createAlertDialog(title: String, message: String,
        onDismissListener: DialogInterface.OnDismissListener
    ) = AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setOnDismissListener(onDismissListener)
        .setPositiveButton(R.string.ok, null)

    @Deprecated("Deprecated in Java")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_profile_name, menu)
        // The shared menu resource is inflated, but both of these actions are hidden on this
        // screen.
        menu.findItem(R.id.action_save_profile).isVisible = false
        menu.findItem(R.id.action_edit_profile).isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared here, so every later use goes through binding?; the presenter's late results
        // reach no view.
        mPresenter?.detachView()
        // Detaching before clearing the binding means presenter results that arrive late reach no
        // view.
        binding = null
    }

    companion object {
        private const val MAX_LENGTH = 32

        private val PERMITTED_PROFILE_NAME_CHARACTERS = mutableListOf('.', '_')

        /**
         * A null view gives a null window token to hideSoftInputFromWindow, and flags 0 requests
         * no special hide behaviour.
         */
        fun hideKeyboard(context: Context, view: View?) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }
}
