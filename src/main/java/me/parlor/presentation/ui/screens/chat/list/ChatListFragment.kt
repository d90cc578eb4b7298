/*
 * Shows the chat list as one RecyclerView whose ConcatAdapter stacks a native ad slot, then
 * pending invites, then chat rooms. LiveData from ChatsListViewModel feeds the invite and chat
 * adapters and the empty-state view, and one-shot commands scroll the list or open a chat. A tap
 * opens a chat, or for an invite an accept/decline dialog, while a long press or a swipe asks to
 * confirm deletion. While the fragment is resumed, a coroutine refreshes item timestamps every 20
 * seconds; onResume starts it and onPause or onDestroyView cancels it.
 */
package me.parlor.presentation.ui.screens.chat.list

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quameza.diffease.ext.firstPosition
import com.quameza.diffease.ext.updateByPayload
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import me.parlor.R
import me.parlor.app.ParlorApp
import me.parlor.databinding.FragmentChatListBinding
import me.parlor.databinding.FragmentRecyclerBinding
import me.parlor.di.component.chat.ChatListComponent
import me.parlor.domain.data.entity.chat.ChatIntent
import me.parlor.domain.data.entity.chat.ChatUIModel
import me.parlor.domain.model.ViewModelFactory
import me.parlor.domain.model.ads.NativeAdAdapterItem
import me.parlor.presentation.naviagtor.RoutDirection
import me.parlor.presentation.naviagtor.RoutDirectionFactory
import me.parlor.presentation.naviagtor.Screens
import me.parlor.presentation.ui.base.fragment.CustomBaseDiMvpFragment
import me.parlor.presentation.ui.base.observeEvent
import me.parlor.presentation.ui.screens.chat.ChatUICommand
import me.parlor.presentation.ui.screens.chat.list.adapter.ChatsAdapter
import me.parlor.presentation.ui.screens.premium.PremiumActivity
import me.parlor.presentation.ui.widget.recyclerview.SwipeToDeleteCallback
import me.parlor.ui.ads.AdsViewModel
import me.parlor.ui.ads.NativeNormalAdAdapter
import me.parlor.util.extentions.withClickableSpan

class ChatListFragment :
    CustomBaseDiMvpFragment<ChatListComponent, ChatListView, ChatListPresenter>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Resolved lazily, so viewModelFactory must already be injected on first access; bound
     * references such as viewModel::trackInviteViewed also count as an access.
     */
    private val viewModel: ChatsListViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var adsVmFactory: ViewModelFactory<AdsViewModel>

    /**
     * First read in onCreate through initAd, so adsVmFactory has to be injected before that point;
     * the ViewModel is scoped to this fragment.
     */
    private val adsViewModel: AdsViewModel by lazy {
        ViewModelProvider(this, adsVmFactory).get(AdsViewModel::class.java)
    }

    @Inject
    lateinit var nativeNormalAdAdapter: NativeNormalAdAdapter

    private lateinit var binding: FragmentChatListBinding

    private val invitesAdapter: ChatsAdapter by lazy {
        // Only invite rows get the appearance callback, so the view model records when an invite
        // was seen and never does so for ordinary chats.
        ChatsAdapter(::onItemClicked, ::onItemLongClicked, trackViewWhenAppeared = viewModel::trackInviteViewed)
    }

    @VisibleForTesting
    internal val chatsAdapter: ChatsAdapter by lazy {
        ChatsAdapter(::onItemClicked, ::onItemLongClicked)
    }

    private val concatAdapter: ConcatAdapter by lazy {
        // With view types not isolated, the three adapters share one pool of raw view-type ids, so
        // their types must not clash; the swipe filter below works on these same ids.
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            nativeNormalAdAdapter,
            invitesAdapter,
            chatsAdapter
        )
    }
    /**
     * Holds the running timestamp refresh job, or null when none is running.
     */
    private var timeUpdater: Job? = null

    override fun createComponent(): ChatListComponent {
        return ParlorApp.get().getFireBaseComponent().plusChatListComponent()
    }

    override fun injectMembers(fragmentComponent: ChatListComponent?) {
        fragmentComponent?.injectMembers(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        initAd()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Asked for before the view is inflated; presenter may be null, in which case nothing is
        // requested.
        presenter?.getActionsMessage()

        binding = FragmentChatListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.include) {
            // Pull-to-refresh from the shared recycler layout is switched off for this screen.
            swipeRefreshView.isEnabled = false
            recyclerView.layoutManager = FixedLinearLayoutManager(requireContext())
            recyclerView.adapter = concatAdapter
            provideTouchListener(this)
        }
        initSubscribers()
    }

    private fun provideTouchListener(recyclerBinding: FragmentRecyclerBinding) {
        val itemTouchHelper =
            ItemTouchHelper(object : SwipeToDeleteCallback(
                partName = getString(R.string.delete),
                color = ContextCompat.getColor(requireContext(), android.R.color.holo_red_light)
            ) {

                // Raw view-type ids handed to the swipe callback; they are the shared ids
                // described at concatAdapter.
                override fun getFilterViewTypes() = listOf(0, 12, -1)

                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    runCatching {
                        // bindingAdapterPosition is relative to the adapter that bound the holder,
                        // not to the ConcatAdapter, which is why it is used directly as an index
                        // into chatsAdapter.
                        val position = viewHolder.bindingAdapterPosition
                        val item = chatsAdapter.getItem(position)

                        // runCatching swallows lookup failures, for example NO_POSITION (-1) when
                        // the row is already gone; the position is passed on so the row can be
                        // re-bound when the dialog closes.
                        deleteChatThread(item, position)
                    }
                }
            })
        itemTouchHelper.attachToRecyclerView(recyclerBinding.recyclerView)
    }

    private fun initSubscribers() {

        val viewModel = viewModel

        with(viewModel) {
            subscribeOnCommands(viewModel)
            subscribeOnInvites(viewModel)
            subscribeOnChatRooms(viewModel)
            subscribeOnEmptyState(viewModel)
        }
    }

    private fun subscribeOnInvites(model: ChatsListViewModel) {
        model.invites.observe(viewLifecycleOwner) {
            invitesAdapter.update(it, true)
        }
    }

    private fun subscribeOnChatRooms(model: ChatsListViewModel) {
        model.chatRooms.observe(viewLifecycleOwner) {
            chatsAdapter.update(it, true)
        }
    }

    private fun subscribeOnEmptyState(model: ChatsListViewModel) {
        model.isEmpty().observe(viewLifecycleOwner) {
            showEmptyState(it)
        }
    }

    private fun subscribeOnCommands(model: ChatsListViewModel) {
        // Commands are observed with the fragment as owner, while the list data above uses
        // viewLifecycleOwner.
        model.command.observeEvent(this) {
            when (it) {
                is ChatUICommand.ScrollToTop -> {
                    // post defers the check until pending layout has run, so firstPosition
                    // reflects the updated list. Only a user already near the top is pulled back:
                    // at position 1 the list jumps to 0, at position 10 it stays put.
                    binding.include.recyclerView.post {
                        runCatching {
                            val recyclerView = binding.include.recyclerView
                            if (recyclerView.firstPosition() < 3) {
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
                is ChatUICommand.OpenChat -> {
                    val chat = it.chat
                    // The command is ignored unless both the companion and its userId are
                    // non-null.
                    chat.companion?.userId?.also { userId ->

                        openChat(chat.chatId, userId)
                    }
                }
                else -> Unit
            }
        }
    }

    @VisibleForTesting
    internal fun showEmptyState(isVisible: Boolean) {
        binding.emptyView.isVisible = isVisible
        // LinkMovementMethod is what lets the ClickableSpan inside the subtitle receive taps.
        binding.emptyViewSubtitle.movementMethod = LinkMovementMethod.getInstance()
        // The subtitle span is rebuilt on every empty-state change; the link part navigates to the
        // topics list.
        binding.emptyViewSubtitle.setText(
            SpannableStringBuilder(getString(R.string.chat_list_empty_state_subtitle))
                .withClickableSpan(
                    clickablePart = getString(R.string.chat_list_empty_state_link),
                    withUnderline = false,
                    color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                ) {
                    ParlorApp.get().appNavigator.navigateTo(RoutDirection(Screens.TOPICS_LIST))
                },
            TextView.BufferType.SPANNABLE
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_empty, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onNavigationButtonClickEvent() {
        startActivity(PremiumActivity.startIntent(requireContext(), true))
    }

    override fun onResume() {
        super.onResume()
        viewModel.trackChatListViewed()
        setAppBarTitle(getString(R.string.nav_messages))

        // A new job is started on every resume; onPause cancels the previous one, so only one runs
        // at a time.
        timeUpdater = createTimeUpdaterJob()

        // The ad slot is shown only to users without premium.
        nativeNormalAdAdapter.isShowAd = !hasPremium
    }

    override fun onPause() {
        super.onPause()
        canselTimeUpdater()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling again here is harmless, because canselTimeUpdater leaves the field null after
        // the first call.
        canselTimeUpdater()
    }

    internal fun onItemClicked(item: ChatUIModel) {
        // Invites must be accepted before the chat can open, so they go through a dialog; other
        // rows open directly.
        if (item.isInvite) {
            showAcceptInviteDialog(item)
        } else {
            openChat(item.chatId, item.companionId)
        }
    }

    private fun openChat(chatId: String, companionId: String) {
        viewModel.trackChatOpened()

        ParlorApp.get().appNavigator.navigateTo(
            RoutDirectionFactory.createChatDirectionWith(
                ChatIntent(
                    chatId = chatId,
                    userId = companionId
                )
            )
        )
    }

    /**
     * The neutral button has no listener and only closes the dialog, leaving the invite untouched.
     */
    private fun showAcceptInviteDialog(item: ChatUIModel) {
        AlertDialog.Builder(requireActivity())
            .setTitle("${item.title} ${getString(R.string.invited_you_to_chat)}")
            .setPositiveButton(R.string.accept) { _, _ ->
                viewModel.acceptInvite(item.chatId)
            }
            .setNegativeButton(R.string.decline) { _, _ ->
                viewModel.declineInvite(item.chatId)
            }
            .setNeutralButton(R.string.cancel, null)
            .show()
    }

    internal fun onItemLongClicked(chatRoom: ChatUIModel) {
        deleteChatThread(chatRoom)
    }

    @VisibleForTesting
    internal fun deleteChatThread(chat: ChatUIModel, position: Int? = null) {
        // Skipped when the fragment is detached, so a late swipe or long press shows nothing.
        context?.also {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.remove_chat_dialog_title)
                .setMessage(R.string.remove_chat_dialog_message)
                .setPositiveButton(R.string.remove_chat_dialog_yes) { dialog, _ ->
                    viewModel.removeChat(chat.chatId)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.remove_chat_dialog_no) { dialog, _ ->
                    dialog.dismiss()
                }
                .setOnDismissListener {
                    // Runs however the dialog closes. A swiped row is re-bound so it returns from
                    // its swiped state, while a long press passes no position and nothing is
                    // refreshed.
                    position?.also {
                        chatsAdapter.notifyItemChanged(it)
                    }
                }
                .show()
        }
    }

    /**
     * Nulling the field makes later calls no-ops until onResume creates a new job.
     */
    private fun canselTimeUpdater() {
        timeUpdater?.cancel()
        timeUpdater = null
    }

    // Periodically refreshes the time shown in chat items
    private fun createTimeUpdaterJob() = lifecycleScope.launch {
        if (isActive) {
            // The first refresh waits a full 20 seconds after resume. delay is cancellable, so
            // cancelling the job ends the loop by throwing out of delay.
            delay(TimeUnit.SECONDS.toMillis(20L))
            while (true) {
                runCatching {
                    // Re-binds every chat row from 0 to itemCount with the time payload;
                    // runCatching keeps an adapter error from ending the loop.
                    chatsAdapter.updateByPayload(0, chatsAdapter.itemCount, "time_update_payload")
                }
                // The else branch exits the loop once the job has been cancelled.
                if (isActive) {
                    delay(TimeUnit.SECONDS.toMillis(20L))
                } else {
                    break
                }
            }
        }
    }

    private fun initAd() {
        // The callback gets a nullable pair. A null result submits a null list, leaving the ad
        // adapter empty, while a pair becomes a single-item list.
        adsViewModel.loadAdSlotByKey("nativeKeyMessagesTopScroll") {
            val ad = it?.let { NativeAdAdapterItem(it.first, it.second) }
            nativeNormalAdAdapter.submitList(ad?.let { items -> listOf(items) })
        }
    }

    companion object {
        const val TAG = "ChatListPresenter"

        fun newInstance(): Fragment = ChatListFragment()
    }
}
