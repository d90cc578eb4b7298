/*
 * RecyclerView adapter base that lays out a LoaderDataProvider's items with an optional ad row at
 * position 0, a trailing loading row while a page loads, and a single empty, error or ad row when
 * the provider has no data. getItemCount and getItemViewType must describe the same layout:
 * onCreateViewHolder builds holders by type and onBindViewHolder recomputes the type to bind,
 * handing data rows to the subclass's createDataViwHolder and bindDataViewHolder. Refreshes go
 * through selfUpdate, which posts one message to a main-thread Handler that calls onDataUpdate and
 * then notifyDataSetChanged. While attached, a scroll listener asks the provider for the next page
 * near the end of the list.
 */
package me.parlor.presentation.ui.base.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;

import me.parlor.R;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemLongClickListener;
import me.parlor.presentation.ui.base.adapter.listeners.OnMenuClickListener;
import me.parlor.presentation.ui.base.adapter.base.ads.NativeAppInstallAdViewHolder;
import me.parlor.presentation.ui.base.ads.NativeContentAdViewHolder;
import me.parlor.util.RecyclerViewUtils;

public abstract class BaseEmptyHolderRecyclerAdapter<DATA, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter {

    /**
     * View type codes. Values from getDataType should differ from the ad, empty, loading and error
     * codes, since onCreateViewHolder and onBindViewHolder route those to the built-in holders and
     * send every other value to the subclass.
     */
    public static final int DATA_TYPE = 1000;
    /**
     * AdsProvider.getAddType returns one of these two ad codes.
     */
    public static final int AD_CONTENT = 2001;
    public static final int AD_APP_INSTAL = 2002;
    public static final int EMPTY_TYPE = 1002;
    public static final int LOADING_TYPE = 1003;
    public static final int ERROR_TYPE = 1004;

    private static final String TAG = "EmptyHolderAdapter";


    /**
     * Selectable {@linkplain OnItemClickListener}
     */
    @Nullable
    protected OnItemClickListener<DATA> onItemClickListener;
    /**
     * Selectable {@linkplain OnItemLongClickListener}
     */
    @Nullable
    protected OnItemLongClickListener<DATA> onItemLongClickListener;
    /**
     * Selectable {@linkplain OnMenuClickListener}
     */
    @Nullable
    protected OnMenuClickListener<DATA> onMenuClickListener;
    /**
     * {@linkplain LayoutInflater} instance
     */
    protected LayoutInflater inflater;

    /**
     * When null and the provider is empty, the list has no rows at all; when set, that case shows
     * a single empty, error or ad row.
     */
    protected EmptyState emptyState;

    /**
     * ErrorHandler
     */
    protected ErrorHandler errorHandler;

    /**
     * Adapter's host {@linkplain Context}
     */
    protected Context context;

    /**
     * {@linkplain LoaderDataProvider} instance
     */
    protected final LoaderDataProvider<DATA> dataProvider;
    /**
     * Attached to recycler view
     */
    protected WeakReference<RecyclerView> weakReference;

    /**
     * When set, position 0 holds the ad row and every data row sits one position later.
     */
    @Nullable
    protected AdsProvider adsProvider;

    @Nullable
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The only message code the handler reacts to; while one is pending, selfUpdate calls wait for
     * it instead of queuing another.
     */
    private static final int MSG_OBTAIT = 5001;

    /**
     * Key passed to getAdsList for ad rows; stays null with the two-argument constructor.
     */
    private String mKey;


    /**
     * Makes empty instance of RecyclerAdapter
     *
     * @param context      Adapter's host {@linkplain Context}
     * @param dataProvider {@linkplain LoaderDataProvider} instance
     * @param key          Ads key
     */
    public BaseEmptyHolderRecyclerAdapter(Context context, LoaderDataProvider<DATA>
            dataProvider, String key) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataProvider = dataProvider;
        this.mKey = key;
        errorHandler = createDefaultErrorHandler();
    }

    public BaseEmptyHolderRecyclerAdapter(Context context, LoaderDataProvider<DATA>
            dataProvider) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataProvider = dataProvider;
        errorHandler = createDefaultErrorHandler();
    }

    public BaseEmptyHolderRecyclerAdapter(Context context, LoaderDataProvider<DATA>
            dataProvider, @Nullable AdsProvider adsProvider, String key) {
        this(context, dataProvider, key);
        this.adsProvider = adsProvider;
        this.mKey = key;
    }

    protected ErrorHandler createDefaultErrorHandler() {
        return new ErrorHandler();
    }

    /**
     * A refresh is scheduled whether or not the error was handled, so the list re-reads
     * errorHandler state; the error row shows only when the provider is empty and emptyState is
     * set.
     */
    public boolean handleError(Throwable throwable) {
        boolean isHandled = errorHandler.isHandledError(throwable);
        selfUpdate(0);
        return isHandled;

    }

    /**
     * The type is recomputed here rather than read from the holder, so a holder whose class does
     * not match the type now computed for its position raises ClassCastException, which is caught
     * and turned into a full refresh instead of a crash.
     */
    @Override
    public synchronized void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            int viewType = getItemViewType(position);
            switch (viewType) {
                case EMPTY_TYPE:
                    // Shows the progress bar instead of the message while the provider is still
                    // loading.
                    if (emptyState != null) {
                        ((EmptyHolder) holder).bind(emptyState, dataProvider.isLoading());
                    }
                    break;
                case LOADING_TYPE:
                    // Only the subclass hook runs; LoadingHolder.bind is not called.
                    bindLoadingHolder();
                    break;
                case ERROR_TYPE:
                    ((ErrorHolder) holder).bind(errorHandler);
                    break;
                // Both ad row types fetch with the same mKey; the kind of ad requested depends on
                // adsProvider's own type, not on this row's type.
                case AD_CONTENT: {
                    Log.i("show_key_ads", "show content AD_CONTENT");
                    ((NativeContentAdViewHolder) holder).bind(adsProvider.getAdsList(mKey));
                    break;
                }
                case AD_APP_INSTAL: {
                    Log.i("show_key_ads", "show content AD_APP_INSTAL");
                    ((NativeAppInstallAdViewHolder) holder).bind(adsProvider.getAdsList(mKey));
                    break;
                }
                default:
                    // getItem shifts by one when ads are on, so with ads position 3 binds data
                    // item 2.
                    bindDataViewHolder((VH) holder, getItem(position), position);
            }
        } catch (ClassCastException e) {
            selfUpdate(0);
        }
    }


    /**
     * Calls on bind error holder.
     */
    protected void bindErrorHolder() {

    }

    /**
     * Calls on bind loading holder.
     */
    protected void bindLoadingHolder() {
    }

    /**
     * Calls on bind data view holder.
     *
     * @param holder   View object
     * @param dataItem Displayed data object model
     * @param position Item position
     */
    protected abstract void bindDataViewHolder(VH holder, @Nullable DATA dataItem, int position);


    /**
     * Gets selectable {@linkplain OnItemClickListener}
     */
    @Nullable
    public OnItemClickListener<DATA> getOnItemClickListener() {
        return onItemClickListener;
    }

    /**
     * Sets selectable {@linkplain OnItemClickListener}
     */
    public void setOnItemClickListener(@Nullable OnItemClickListener<DATA> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets selectable {@linkplain OnItemLongClickListener}
     */
    @Nullable
    public OnItemLongClickListener<DATA> getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    /**
     * Sets selectable {@linkplain OnItemLongClickListener}
     */
    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener<DATA> onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    /**
     * Gets selectable {@linkplain OnMenuClickListener}
     */
    @Nullable
    public OnMenuClickListener<DATA> getOnMenuClickListener() {
        return onMenuClickListener;
    }

    /**
     * Sets selectable {@linkplain OnMenuClickListener}
     */
    public void setOnMenuClickListener(@Nullable OnMenuClickListener<DATA> onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }

    /**
     * Create view holder for any current ViewType
     *
     * @param parent   Holder's parent
     * @param viewType ViewType
     * @return ViewHolder for ViewType
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case EMPTY_TYPE:
                return EmptyHolder.createHolder(inflater, parent);
            case LOADING_TYPE:
                return LoadingHolder.createHolder(inflater, parent);
            case ERROR_TYPE:
                return ErrorHolder.createHolder(inflater, parent);
            case AD_CONTENT: {
                return NativeContentAdViewHolder.createHolder(inflater, parent);
            }
            case AD_APP_INSTAL: {
                // Inflates the app-install layout directly, unlike the other holders that use a
                // createHolder factory.
                return new NativeAppInstallAdViewHolder(inflater.inflate(R.layout.ad_app_install, parent, false));
            }
            default:
                return createDataViwHolder(parent, viewType);
        }
    }

    /**
     * Create {@linkplain RecyclerView.ViewHolder} for show {@linkplain #DATA_TYPE} data
     *
     * @param parent   Holder's parent
     * @param viewType ViewType
     * @return View holder fo data
     */
    protected abstract VH createDataViwHolder(ViewGroup parent, int viewType);


    /**
     * Gets true if loader is loading
     */
    public boolean isLoading() {
        return dataProvider.isLoading();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Held weakly so the adapter and its pending handler messages do not keep the RecyclerView
        // alive.
        weakReference = new WeakReference<>(recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Removing the listener stops paging requests from a list this adapter no longer serves.
        recyclerView.removeOnScrollListener(scrollListener);
        if (weakReference != null) {
            weakReference.clear();
        }
    }

    /**
     * Gets data item by adapter position, skipping the ad slot if ads are shown.
     *
     * @param position Adapter position.
     * @return data item.
     */
    @Nullable
    protected DATA getItem(int position) {
        if (dataProvider == null) {
            return null;
        }
        if (dataProvider.getData() == null || dataProvider.getData().isEmpty()) {
            return null;
        }
        // Example with ads on: position 1 gives data item 0. getItemViewType types position 0 as
        // the ad row, so onBindViewHolder never reaches this offset with position 0.
        if (adsProvider == null) {
            return dataProvider.getData().get(position);
        } else {
            return dataProvider.getData().get(position - 1);
        }
    }

    /**
     * Indexes the data list directly with no ad offset, for callers that already hold a data
     * index.
     */
    @Nullable
    protected DATA getDataItem(int position) {
        if (dataProvider == null) {
            return null;
        }
        if (dataProvider.getData() == null || dataProvider.getData().isEmpty()) {
            return null;
        }
        return dataProvider.getData().get(position);
    }

    @Override
    public int getItemCount() {
        // Empty data yields one row when emptyState is set and zero otherwise; the ad count is not
        // added here, so an empty list with ads is that single row typed as AD_CONTENT.
        if (dataProvider.isEmpty()) {
            return emptyState == null ? 0 : 1;
        }
        // Example: 10 items with ads while a page loads gives 10 + 1 + 1 = 12 rows, with the ad at
        // 0, data at 1 to 10 and the loading row at 11.
        return getDataItemCount() + getAdsCount() + (isLoading() ? 1 : 0);
    }

    /**
     * Gets data size for dataProvider
     *
     * @return size
     */
    protected int getDataItemCount() {
        return dataProvider.getItemsCount();
    }

    /**
     * Gets ads size
     *
     * @return size
     */
    protected int getAdsCount() {
        return adsProvider == null ? 0 : 1;
    }

    @Override
    public final synchronized int getItemViewType(int position) {
        Log.i("show_key_ads", "getItemViewType " + position);
        // For the single row of an empty list, error wins over the ad, and the ad wins over the
        // empty message.
        if (dataProvider.isEmpty() && emptyState != null) {
            if (errorHandler.isErrorHandler()) {
                return ERROR_TYPE;
            } else if (adsProvider != null) {
                return AD_CONTENT;
            }
            return EMPTY_TYPE;
        } else if ((getDataItemCount() + getAdsCount()) > position) {
            // Positions below data count plus ad count are ad or data rows; the data type is asked
            // with the data index, which is position - 1 when ads are on.
            if (adsProvider != null) {
                if (adsProvider.isTimeForShowAd(position)) {
                    return adsProvider.getAddType(position);
                }
                return getDataType(position - 1);
            } else {
                return getDataType(position);
            }
        } else if (dataProvider.isLoading()) {
            // Past the data rows, a loading provider gives the trailing loading row.
            return LOADING_TYPE;
        }
        // Reached for positions past the data rows when nothing is loading.
        return EMPTY_TYPE;
    }

    /**
     * Gets data type for data item with position
     *
     * @param position Position
     * @return data type
     */
    protected int getDataType(int position) {
        // Subclasses override this to return several data types; the position here is a data
        // index, not an adapter position.
        return DATA_TYPE;
    }


    /**
     * If you need set {@link SwipeRefreshLayout} for {@linkplain RecyclerView}
     */
    public void setSwipeRefreshLayout(@Nullable SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
        if (swipeRefreshLayout != null) {
            // Pull-to-refresh restarts loading through the provider's reload.
            swipeRefreshLayout.setOnRefreshListener(dataProvider::reload);
        }
    }

    /**
     * Calls on data update
     */
    protected void onDataUpdate(RecyclerView recyclerView) {

        // Only turns the indicator off once loading has ended; an indicator that is not showing is
        // left alone.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(dataProvider.isLoading());
        }
    }


    /**
     * Bound to the main looper so onDataUpdate and notifyDataSetChanged run on the UI thread
     * whichever thread calls selfUpdate; RecyclerView throws IllegalStateException when notified
     * during layout or scroll, and that is logged rather than rethrown.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_OBTAIT) {
                try {
                    if (weakReference != null && weakReference.get() != null) {
                        onDataUpdate(weakReference.get());
                    }
                    BaseEmptyHolderRecyclerAdapter.this.notifyDataSetChanged();
                } catch (IllegalStateException e) {
                    Log.e("BaseRecyclerAdapter", "selfUpdate: ", e);
                }
            }
        }
    };

    /**
     * Call data update in main thread
     *
     * @param delayMills Time for waiting
     */
    public void selfUpdate(long delayMills) {
        // Calls coalesce: while a message is pending, later calls are ignored even with a shorter
        // delay, so selfUpdate(500) then selfUpdate(0) refreshes once, after about 500 ms.
        if (!handler.hasMessages(MSG_OBTAIT)) {
            handler.sendEmptyMessageDelayed(MSG_OBTAIT, delayMills);
        }
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Skips while a page is loading, so crossing the threshold asks for one page at a
            // time, and stops once the provider reports no further pages.
            if (dataProvider.isLoading() || !dataProvider.hasNext()) {
                return;
            }

            // Load next page once the last visible item reaches half a page from the end
            final int lastItemPosition = RecyclerViewUtils.getLastVisibleItemPosition(recyclerView);
            // Example: 20 per page and 42 rows give a threshold of 42 - 1 - 10 = 31, so a last
            // visible position of 31 or more asks for the next page.
            if (lastItemPosition >= getItemCount() - 1 - (dataProvider.getPerPageCount() / 2)) {
                dataProvider.onNext();
            }
        }
    };


    /**
     * Loading holder. Contains progress bar
     */
    public static class LoadingHolder extends RecyclerView.ViewHolder {
        /**
         * Layout inflated for every loading row.
         */
        private static int res = R.layout.item_loadding_holder;

        @BindView(R.id.loadding_progress)
        ProgressBar progressBar;

        public static LoadingHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
            return new LoadingHolder(inflater.inflate(res, parent, false));
        }

        private LoadingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind() {
        }
    }

    /**
     * Empty Holder. Contains message text view and progress bar
     */
    public static class EmptyHolder extends RecyclerView.ViewHolder {
        private static int res = R.layout.item_empty_holder;

        @BindView(R.id.content_progress)
        ProgressBar prgoress;

        @BindView(R.id.empty_text)
        TextView textView;

        public static EmptyHolder createHolder(LayoutInflater inflater, ViewGroup parent) {
            return new EmptyHolder(inflater.inflate(res, parent, false));
        }

        private EmptyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * While loading only the progress bar shows. Otherwise a non-empty message wins over
         * stringRes; when the message is empty and stringRes is 0, the text view keeps whatever
         * visibility and text it had from an earlier bind.
         */
        public void bind(EmptyState emptyState, boolean showProgress) {
            if (showProgress) {
                textView.setVisibility(View.GONE);
                prgoress.setVisibility(View.VISIBLE);
            } else {
                prgoress.setVisibility(View.GONE);
                if (TextUtils.isEmpty(emptyState.message)) {
                    if (emptyState.stringRes != 0) {
                        textView.setVisibility(View.VISIBLE);
                        textView.setText(emptyState.stringRes);
                    }
                } else {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(emptyState.message);
                }
            }
        }
    }
}
