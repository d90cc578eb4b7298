/*
 * Loads profile data from a view model into a profile widget, switches the widget between viewing
 * and editing from the options menu, and saves a ParlorUser built from the widget through the
 * injected presenter. The edit-mode flag lives in the presenter: the fragment reads it through
 * isEditMode and mirrors it onto the widget's editability, its face click listener and which of
 * the two menu items is visible. Created with the route-after-save argument, it runs in the auth
 * flow: it starts in edit mode, hides the profile name view and tracks the registration screen on
 * each resume. Unsaved widget contents and the chosen image slot go into the saved-instance
 * bundle, and the restore flag stops later view model data from overwriting them.
 */
package me.parlor.presentation.ui.screens.profile.own

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.view.MenuProvider
import androidx.fragment.app.viewModels
import com.jenshen.compat.base.view.impl.BaseActivity
import javax.inject.Inject
import me.parlor.R
import me.parlor.databinding.ValidateOnwFragmentBinding
import me.parlor.di.component.ProfileComponent
import me.parlor.domain.components.locale.ILocaleItem
import me.parlor.domain.data.entity.ParlorUser
import me.parlor.domain.model.ViewModelFactory
import me.parlor.presentation.ui.base.observeEvent
import me.parlor.presentation.ui.screens.profile.cropper.MediaProfileFragment
import me.parlor.presentation.ui.screens.profile.edit_profile_name.EditProfileNameFragment
import me.parlor.util.ui.AlertDialogUtil

class OwnProfileFragment : MediaProfileFragment(), OwnProfileView {

    /**
     * Every use goes through a safe call, so while this is null the presenter calls do nothing and
     * isEditMode reads as false.
     */
    @JvmField
    @Inject
    var mPresenter: ProfilePresenter? = null

    private var mEditMenuItem: MenuItem? = null
    private var mSaveMenuItem: MenuItem? = null

    private var binding: ValidateOnwFragmentBinding? = null

    /**
     * Slot of the face the next cropped image is written to; onImageCropped passes it to the
     * widget's setFace.
     */
    private var imageIndex = 0
    /**
     * True once the fragment is rebuilt from a saved bundle; initData then leaves the widget's
     * restored contents in place.
     */
    private var isRestored = false
    private var isAuthFlow = false

    @Inject lateinit var viewModelFactory: ViewModelFactory<OwnProfileViewModel>
    /**
     * Scoped to the activity rather than the fragment, so the same instance outlives this
     * fragment's recreation and is shared with any fragment of the activity that asks for this
     * view model type.
     */
    private val viewModel: OwnProfileViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory },
    )

    private var profileData: ProfileUIData = ProfileUIData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only present on recreation; a missing profile falls back to an empty ProfileUIData.
        savedInstanceState?.let {
            imageIndex = it.getInt(KEY_IMAGE_INDEX)
            isRestored = it.getBoolean(KEY_RESTORE_STATE)
            profileData = it.getParcelable(KEY_PROFILE) ?: ProfileUIData()
        }

        mPresenter?.attachView(this)
        val isShouldRoutAfterSave = arguments?.getBoolean(IS_SHOULD_ROUT_AFTER_SAVE) ?: false
        isAuthFlow = isShouldRoutAfterSave
        mPresenter?.setRutOnSave(isShouldRoutAfterSave)

        // Edit mode is seeded from the argument only on first creation, so after recreation the
        // presenter's current mode is left as it was: the auth flow opens in edit mode, otherwise
        // in view mode.
        if(savedInstanceState == null) {
            setEditMode(isShouldRoutAfterSave)
        }

        initMenu()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ValidateOnwFragmentBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    override fun onResume() {
        super.onResume()
        if (isAuthFlow) {
            viewModel.trackRegistrationScreen()
        }
    }

    override fun inject(profileComponent: ProfileComponent) {
        profileComponent
                .plusProfile()
                .inject(this)
    }

    /**
     * The provider is tied to this fragment's lifecycle, so the activity drops its menu items when
     * the fragment is destroyed; runCatching turns a failure here into an ignored Result.
     */
    private fun initMenu() = runCatching {
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_profile_view, menu)

                mSaveMenuItem = menu.findItem(R.id.action_save_profile)
                // onCreateMenu can run after edit mode changed, so visibility is read from the
                // presenter here; until then the items are null and initEditMode skips them.
                mSaveMenuItem!!.isVisible = isEditMode

                mEditMenuItem = menu.findItem(R.id.action_edit_profile)
                mEditMenuItem!!.isVisible = !isEditMode
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when(menuItem.itemId){
                    R.id.action_edit_profile -> {
                        // The presenter flips its flag first, so isEditMode already returns the
                        // new mode when the widget and menu are updated.
                        toggleEditState()
                        initEditMode(isEditMode)
                        true
                    }
                    R.id.action_save_profile -> {
                        val user = parlorUserFromProfileView()
                        if (!TextUtils.isEmpty(user.getImgUrl())) {
                            mPresenter?.updateProfile(user)
                        } else {
                            // Without an image, ask whether to save anyway or pick one first
                            AlertDialogUtil.showAlertDialog(
                                activity,
                                { _, _ ->
                                    if (viewModel.trackSaveProfile(isAuthFlow, user).isSuccess) {
                                        mPresenter?.updateProfile(user)
                                    }
                                },
                                { _, _ ->
                                    imageIndex = 0
                                    showMediaPicker()
                                },
                                R.string.warning,
                                R.string.other_users_will_see,
                                R.string.i_know,
                                R.string.add_image
                            )
                        }
                        // Returns from onMenuItemSelected itself, reporting the save item as
                        // handled.
                        return true
                    }
                    else -> false
                }
            }
        }, this)
    }

    private fun toggleEditState() {
        mPresenter?.toggleEditState()
    }

    /**
     * Only re-applies the presenter's current edit mode to the widget and menu after a save.
     */
    override fun onProfileSave(user: ParlorUser) {
        initEditMode(isEditMode)
    }

    override fun shareProfileIntent(profileDeepLink: String) {
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_profile))
        sharingIntent.putExtra(Intent.EXTRA_TEXT, profileDeepLink)
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_using)))
    }

    override fun showProgress() {
        // Once onDestroyView has cleared binding, the cast of null throws and runCatching swallows
        // it, so the call does nothing.
        runCatching { (binding as ValidateOnwFragmentBinding).progressWidget.showProgress() }
    }

    override fun hideProgress() {
        runCatching { (binding as ValidateOnwFragmentBinding).progressWidget.hideProgress() }
    }

    override fun handleError(throwable: Throwable) {
        // Progress is hidden before the error is handed to the hosting activity, and only when
        // that activity is a BaseActivity.
        hideProgress()
        runCatching {
            Log.e("CropperFragment", "handleError: ", throwable)
            (activity as? BaseActivity?)?.handleError(throwable)
        }
    }

    private fun setUpUserData(data: ProfileUIData) {
        binding?.activityProfileProfileWidget?.bindModel(data.countries)
        binding?.activityProfileProfileWidget?.setProfile(data.profile)

        // In the auth flow the name view is hidden, so the rename and share listeners are never
        // set.
        if (isAuthFlow) {
            binding?.activityProfileProfileWidget?.hideProfileNameView()
        } else {
            binding?.activityProfileProfileWidget?.setProfileNameChangeClickListener { openEditProfileNamePage() }
            binding?.activityProfileProfileWidget?.setShareProfileClickListener { mPresenter?.shareProfile() }
        }
    }

    private fun openEditProfileNamePage() {
        val nameFragment = EditProfileNameFragment()

        activity?.supportFragmentManager?.beginTransaction()?.apply {
            // Added over the activity's content container and kept on the back stack, so Back
            // removes the name page and shows this fragment again.
            add(R.id.content, nameFragment)
            // hidden under the name page: shown again, it puts its toolbar back as the action bar
            hide(this@OwnProfileFragment)
            addToBackStack(null)
            commit()
        }
    }

    private fun initEditMode(isEdit: Boolean) {
        binding?.activityProfileProfileWidget?.setEditable(isEdit)

        if (isEdit) {
            // The widget reports which face was tapped; storing it first lets onImageCropped place
            // the cropped image in that slot.
            binding?.activityProfileProfileWidget?.setOnFaceClickListener { i ->
                imageIndex = i
                showMediaPicker()
            }
        } else {
            binding?.activityProfileProfileWidget?.setOnFaceClickListener(null)
        }

        // Both items are null until the menu is first created, in which case only the widget is
        // updated here.
        if (mEditMenuItem != null && mSaveMenuItem != null) {
            mEditMenuItem!!.isVisible = !isEdit
            mSaveMenuItem!!.isVisible = isEdit
        }
    }

    /**
     * Reads the current, possibly unsaved, widget values; with no view the result is a default
     * ParlorUser.
     */
    private fun parlorUserFromProfileView() = binding?.activityProfileProfileWidget?.let { widget ->
        ParlorUser(
            nickName = widget.nickName,
            age = widget.age,
            country = widget.country,
            language = widget.language,
            gender = widget.gender,
            faces = widget.faces,
            profileName = widget.profileName,
        )
    } ?: ParlorUser()

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here; later widget calls
        // then do nothing through the safe calls.
        binding = null
    }

    override fun onImageCropped(uri: Uri) {
        Log.e("CropperFragment", "onImageCropped: $uri")
        binding?.activityProfileProfileWidget?.setFace(imageIndex, uri)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(KEY_IMAGE_INDEX, imageIndex)
        outState.putBoolean(KEY_RESTORE_STATE, true)
        // The profile is replaced by what the widget currently shows, so unsaved edits survive
        // recreation along with the stored countries.
        outState.putParcelable(KEY_PROFILE, profileData.copy(profile = parlorUserFromProfileView()))
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Without a bundle these reset to slot 0 and not-restored.
        imageIndex = savedInstanceState?.getInt(KEY_IMAGE_INDEX) ?: 0
        isRestored = savedInstanceState?.getBoolean(KEY_RESTORE_STATE) ?: false
        // This runs before the view lifecycle starts, and LiveData observers only receive once it
        // is started, so isRestored is already set when initData first runs.
        savedInstanceState?.getParcelable<ProfileUIData>(KEY_PROFILE)?.let(::setUpUserData)
    }

    private fun subscribe() {
        subscribeProfileName(viewModel)
        subscribeOnData(viewModel)
        subscribeOnShowProgress(viewModel)
        subscribeOnError(viewModel)
    }

    private fun subscribeProfileName(model: OwnProfileViewModel) {
        model.profileNameLD.observe(viewLifecycleOwner) {
            binding?.activityProfileProfileWidget?.setProfileName(it)
        }
    }

    private fun subscribeOnData(model: OwnProfileViewModel) {
        model.data.observe(viewLifecycleOwner) { (countries, parlorUser) ->
            if (parlorUser == null) {
                requireActivity().finish()
                return@observe
            }
            initData(countries, parlorUser)
        }
    }

    private fun subscribeOnShowProgress(model: OwnProfileViewModel) {
        model.showProgress.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding?.progressWidget?.showProgress()
            } else {
                binding?.progressWidget?.hideProgress()
            }
        }
    }

    private fun subscribeOnError(model: OwnProfileViewModel) {
        model.showError.observeEvent(viewLifecycleOwner) {
            (activity as? BaseActivity?)?.handleError(it)
        }
    }

    private fun initData(countries: List<ILocaleItem>, profile: ParlorUser) {
        // After a restore the widget already holds the saved data, and filling it again would
        // discard unsaved edits.
        if (!isRestored) {
            ProfileUIData(countries, profile).also { data ->
                setUpUserData(data)
                this.profileData = data
            }
        }

        // Runs even after a restore, so editability and menu visibility always follow the
        // presenter's mode.
        initEditMode(isEditMode)
    }

    private val isEditMode: Boolean get() = mPresenter?.isEditMode ?: false

    private fun setEditMode(value: Boolean) {
        mPresenter?.isEditMode = value
    }

    companion object {
        /**
         * Argument key read in onCreate; newInstance is the one place in this class that writes
         * it.
         */
        private const val IS_SHOULD_ROUT_AFTER_SAVE = "isShouldRouthAfterSave"
        private const val KEY_IMAGE_INDEX = "imageIndex"
        /**
         * onSaveInstanceState always writes true under this key, so any restored bundle marks the
         * fragment as restored.
         */
        private const val KEY_RESTORE_STATE = "restoreState"
        private const val KEY_PROFILE = "profile"

        @JvmStatic
        fun newInstance(isShouldRoutAfterSave: Boolean): OwnProfileFragment {
            val bundle = Bundle().apply {
                putBoolean(IS_SHOULD_ROUT_AFTER_SAVE, isShouldRoutAfterSave)
            }
            return OwnProfileFragment().apply {
                arguments = bundle
            }
        }
    }
}
