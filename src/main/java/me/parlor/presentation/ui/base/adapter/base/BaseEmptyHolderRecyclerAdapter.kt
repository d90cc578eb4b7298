/*
 * Drives a RecyclerView from a paged LoaderDataProvider, adding one optional ad row at the top, a
 * trailing loading row while a page loads, and a single empty, error or ad row when the provider
 * holds no data. getItemCount, getItemViewType and getItem share the same position layout, so a
 * change to the ad offset or the row counts must be made in all three. A scroll listener
 * registered on attach asks the provider for the next page. Refreshes go through a main-looper
 * Handler that merges requests into one notifyDataSetChanged. Subclasses supply only the data
 * holders, through createDataViewHolder and bindDataViewHolder.
 */
package me.parlor.presentation.ui.base.adapter.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.lang.ref.WeakReference
import me.parlor.databinding.ItemLoaddingHolderBinding
import me.parlor.presentation.ui.base.adapter.EmptyState
import me.parlor.presentation.ui.base.adapter.ErrorHandler
import me.parlor.presentation.ui.base.adapter.ErrorHolder
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.presentation.ui.base.adapter.listeners.OnItemLongClickListener
import me.parlor.presentation.ui.base.adapter.listeners.OnMenuClickListener
import me.parlor.util.RecyclerViewUtils

abstract class BaseEmptyHolderRecyclerAdapter<DATA, VH : RecyclerView.ViewHolder>(
    @JvmField protected val passedContext: Context,
    @JvmField protected val dataProvider: LoaderDataProvider<DATA>,
    private val getAdViewHolder: () -> RecyclerView.ViewHolder? = { null },
    private val shouldShowAds: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Form for callers that show no ads: the ad factory returns null and shouldShowAds is false.
    constructor(context: Context, provider: LoaderDataProvider<DATA>) : this(context, provider, { null }, false)

    @JvmField
    var onItemClick: OnItemClickListener<DATA>? = null
    @JvmField
    var onItemLongClick: OnItemLongClickListener<DATA>? = null
    @JvmField
    var onMenuClick: OnMenuClickListener<DATA>? = null
    @JvmField
    protected var errorHandler = ErrorHandler()
    @JvmField
    protected var emptyState: EmptyState? = null
    @JvmField
    protected val inflater: LayoutInflater

    @JvmField
    protected var weakReference: WeakReference<RecyclerView>? = null
    // Built in init and registered only while the adapter is attached; it calls
    // dataProvider.onNext as scrolling nears the end.
    private val scrollListener: RecyclerView.OnScrollListener
    // Main-looper handler that runs every deferred refresh requested through selfUpdate.
    private val handler: Handler
    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    // Returns whether errorHandler accepts the throwable, which must not be null, and schedules an
    // immediate refresh so the single empty row can switch to ERROR_TYPE.
    fun handleError(throwable: Throwable?): Boolean {
        val handledError = errorHandler.isHandledError(throwable!!)
        selfUpdate(0L)
        return handledError
    }

    @Synchronized
    override fun getItemViewType(position: Int): Int {
        // With no data and an empty state set, the one row is the error row if errorHandler
        // reports an error, otherwise an ad row when ads are on, else the empty row; without an
        // empty state the count is 0, so no row exists.
        if (dataProvider != null && dataProvider.isEmpty && emptyState != null) {
            if (errorHandler.isErrorHandler()) {
                return ERROR_TYPE
            }
            return if (shouldShowAds) AD_CONTENT else EMPTY_TYPE
        } else if (dataItemCount + adsCount > position) {
            // With ads on, position 0 is the ad and data types are asked for one index lower, so
            // position 3 maps to getDataType(2).
            return if (shouldShowAds) {
                if (!shouldShowAd(position)) {
                    getDataType(position - 1)
                } else {
                    AD_CONTENT
                }
            } else {
                getDataType(position)
            }
        } else return if (dataProvider != null && dataProvider.isLoading) LOADING_TYPE else EMPTY_TYPE
    }

    @Synchronized
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        try {
            // The type is recomputed here instead of read from the holder, so a holder created for
            // an older data state can fail the cast; the ClassCastException is caught and a
            // refresh is scheduled so the list is redrawn with current types.
            when (val viewType = getItemViewType(position)) {
                EMPTY_TYPE -> {
                    if (emptyState != null) {
                        (holder as EmptyHolder).bind(
                            emptyState!!,
                            dataProvider != null && dataProvider.isLoading
                        )
                    }
                }

                // Ad rows are only logged; nothing is bound to their holder here.
                AD_CONTENT -> {
                    Log.i("show_key_ads", "shows content AD_CONTENT")
                }

                AD_APP_INSTAL -> {
                    Log.i("show_key_ads", "show content AD_APP_INSTAL")
                }

                LOADING_TYPE -> Unit
                ERROR_TYPE -> (holder as ErrorHolder).bind(errorHandler)
                // Custom types returned by an overridden getDataType reach bindDataViewHolder
                // through the else branch.
                DATA_TYPE -> bindDataViewHolder(
                    holder as VH,
                    getItem(position), position
                )

                else -> bindDataViewHolder(holder as VH, getItem(position), position)
            }
        } catch (e: ClassCastException) {

            selfUpdate(0L)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // Falls back to a data holder when the ad factory returns null, so the ad row still gets a
        // view.
        AD_CONTENT -> getAdViewHolder() ?: createDataViewHolder(parent, viewType)
        AD_APP_INSTAL -> createDataViewHolder(parent, viewType)
        // As in binding, custom types from getDataType reach createDataViewHolder through the else
        // branch.
        DATA_TYPE -> createDataViewHolder(parent, viewType)
        EMPTY_TYPE -> EmptyHolder.createHolder(inflater, parent)
        LOADING_TYPE -> {
            val inflater = LayoutInflater.from(passedContext)
            val viewDataBinding =
                ItemLoaddingHolderBinding.inflate(inflater, parent, false)
            LoadingHolder(viewDataBinding)
        }

        ERROR_TYPE -> ErrorHolder.createHolder(inflater, parent)
        else -> createDataViewHolder(parent, viewType)
    }

    val isLoading: Boolean
        get() = dataProvider.isLoading

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The weak reference lets the handler reach the RecyclerView for onDataUpdate without
        // keeping it alive.
        weakReference = WeakReference(recyclerView)
        recyclerView.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        recyclerView.removeOnScrollListener(scrollListener)
        // Once cleared, later refreshes skip onDataUpdate but still notify the adapter.
        if (weakReference != null) weakReference!!.clear()
    }

    // Maps an adapter position to a data index, subtracting the single ad row when ads are on, so
    // position 3 reads data[2]; returns null while the data list is empty.
    protected fun getItem(position: Int): DATA? {
        if (dataProvider != null && dataProvider.data != null && !dataProvider.data.isEmpty()) {
            val appendedItem = position - adsCount
            return dataProvider.data[if (shouldShowAds) appendedItem else position]
        }
        return null
    }

    // Indexes the data list at the raw position with no ad offset, unlike getItem.
    protected fun getDataItem(position: Int): DATA? {
        return if (dataProvider != null && dataProvider.data != null && !dataProvider.data.isEmpty()) dataProvider.data[position] else null
    }

    // An empty provider gives one row for the empty or error state, or none without an empty
    // state; otherwise data rows, plus one loading row while loading, plus the ad row. Example: 20
    // items, loading, ads on gives 22.
    override fun getItemCount(): Int {
        if (dataProvider != null && dataProvider.isEmpty) {
            return if (emptyState != null) 1 else 0
        }
        return dataItemCount + (if (isLoading) 1 else 0) + adsCount
    }

    protected val dataItemCount: Int
        get() = if (dataProvider != null) dataProvider.itemsCount else 0

    // Only ever turns the refresh indicator off, once the provider has stopped loading; it never
    // starts it.
    protected open fun onDataUpdate(recyclerView: RecyclerView?) {
        if (swipeRefreshLayout != null && swipeRefreshLayout!!.isRefreshing) {
            swipeRefreshLayout!!.isRefreshing =
                dataProvider != null && dataProvider.isLoading
        }
    }

    // Skips scheduling while a refresh is already pending, so a burst of calls yields one
    // notifyDataSetChanged and the first call's delay wins.
    fun selfUpdate(delay: Long) {
        if (!handler.hasMessages(MSG_OBTAIT)) handler.sendEmptyMessageDelayed(MSG_OBTAIT, delay)
    }

    // A pull gesture calls dataProvider.reload; onDataUpdate clears the spinner on a later
    // refresh.
    fun setSwipeRefreshLayout(swipeRefreshLayout: SwipeRefreshLayout?) {
        this.swipeRefreshLayout = swipeRefreshLayout
        if (swipeRefreshLayout != null) this.swipeRefreshLayout!!.setOnRefreshListener {
            if (dataProvider != null) dataProvider.reload()
        }
    }

    protected abstract fun createDataViewHolder(parent: ViewGroup?, viewType: Int): VH
    protected abstract fun bindDataViewHolder(holder: VH, item: DATA?, position: Int)

    protected val adsCount: Int
        get() = if (shouldShowAds) 1 else 0

    protected open fun getDataType(position: Int): Int {
        return DATA_TYPE
    }

    open val onItemClickListener: OnItemClickListener<DATA>?
        get() = onItemClick
    open val onItemLongClickListener: OnItemLongClickListener<DATA>?
        get() = onItemLongClick

    open fun setOnItemClickListener(onItemClickListener: OnItemClickListener<DATA>?) {
        onItemClick = onItemClickListener
    }

    open fun setOnItemLongClickListener(onItemLongClickListener: OnItemLongClickListener<DATA>?) {
        onItemLongClick = onItemLongClickListener
    }

    open fun setOnMenuClickListener(onMenuClickListener: OnMenuClickListener<DATA>?) {
        onMenuClick = onMenuClickListener
    }

    // Only adapter position 0 is an ad; negative positions never are.
    protected fun shouldShowAd(position: Int): Boolean {
        return if (position < 0) {
            false
        } else position == FIRST_ADD_POSITION
    }

    // Row types are distinct values so onCreateViewHolder and onBindViewHolder can tell rows
    // apart; MSG_OBTAIT is the handler's refresh message id.
    companion object {
        private const val TAG = "EmptyHolderAdapter"
        private const val FIRST_ADD_POSITION = 0
        const val DATA_TYPE = 1000
        const val AD_CONTENT = 2001
        const val AD_APP_INSTAL = 2002
        const val EMPTY_TYPE = 1002
        const val LOADING_TYPE = 1003
        const val ERROR_TYPE = 1004
        private const val MSG_OBTAIT = 5001
    }

    init {
        inflater = LayoutInflater.from(passedContext)
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // Request the next page once the last visible item is within half a page of the end
                if (dataProvider != null && !dataProvider.isLoading && dataProvider.hasNext()) {
                    val lastVisibleItem = RecyclerViewUtils.getLastVisibleItemPosition(recyclerView)
                    // Example: itemCount 41 and perPageCount 20 give a threshold of 41 - 1 - 10 =
                    // 30, so the next page is requested once item 30 is visible.
                    if (lastVisibleItem >= itemCount - 1 - dataProvider.perPageCount / 2) {
                        dataProvider.onNext()
                    }
                }
            }
        }

        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                // Calls onDataUpdate only while the RecyclerView is still referenced, then redraws
                // the whole list; an IllegalStateException is logged and dropped instead of
                // propagating.
                if (msg.what == MSG_OBTAIT) {
                    try {
                        if (weakReference != null && weakReference!!.get() != null) onDataUpdate(
                            weakReference!!.get()
                        )
                        notifyDataSetChanged()
                    } catch (e: IllegalStateException) {
                        Log.e("BaseRecyclerAdapter", "selfUpdate: ", e)
                    }
                }
            }
        }
    }
}
