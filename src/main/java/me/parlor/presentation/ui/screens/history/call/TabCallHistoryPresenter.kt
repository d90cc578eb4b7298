/*
 * Loads call-history records for one history tab and shows them through the adapter view. reload
 * and onNext run one request, picked by historyTab, on the io scheduler, with results handled on
 * the main thread. Each result replaces the inherited data list, updates the loading flags and
 * notifies the view. A deletion that succeeds reloads the list, and every failure goes to the
 * view's handleError.
 */
package me.parlor.presentation.ui.screens.history.call

import android.util.Log
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import me.parlor.domain.components.history.ICallHistoryRecord
import me.parlor.domain.components.history.ICallHistoryService
import me.parlor.domain.interactors.user.IUserInteractor
import me.parlor.presentation.naviagtor.INavigator
import me.parlor.presentation.naviagtor.RoutDirectionFactory
import me.parlor.presentation.ui.base.adapter.BaseDataAdapterView
import me.parlor.presentation.ui.base.presenter.DataProviderPresenter
import me.parlor.presentation.ui.screens.history.HistoryTab

class TabCallHistoryPresenter @Inject constructor(
        mNavigator: INavigator?,
        private val callHistoryService: ICallHistoryService,
        private val parlorUserManager: IUserInteractor
) : DataProviderPresenter<BaseDataAdapterView, ICallHistoryRecord>(mNavigator) {

    /**
     * Picks the data source in getRequest: null loads the whole history, TOPIC loads topic calls
     * and any other value loads direct calls. Set it before the first load.
     */
    var historyTab: HistoryTab? = null

    init {
        Log.i(TAG, "TabCallHistoryPresenter: ")
    }

    companion object {
        private val TAG: String = "CallHistoryP"
        private val DATA_FROM_BD = 300
        private val PER_PAGE = 500
    }

    override fun reload() {
        onNext()
    }

    override fun onNext() {
        Log.i(TAG, "onNext: ")
        var request: Observable<List<ICallHistoryRecord>> = getRequest()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // Runs when the chain is subscribed, so the view sees loading with a count of 0 before any
        // data arrives.
        request = request.doOnSubscribe {
            isLoading = true
            onView {
                it?.notifyDataSetChanged(0)
            }
        }.doOnComplete {
            // Runs after the emitted list has already been applied in the subscriber, so the view
            // is notified a second time.
            isLoading = false
            isLoadComplete = true
            onView {
                it?.notifyDataSetChanged(DATA_FROM_BD.toLong())
            }
        }


        addDisposable(request
                .subscribe({ callHistory ->
                    isLoading = false
                    // Each emission replaces the list instead of appending to it, so calling
                    // reload again does not duplicate records.
                    dataList.clear()
                    dataList.addAll(callHistory)
                    onView {
                        it?.notifyDataSetChanged(DATA_FROM_BD.toLong())
                    }
                }, { e ->
                    isLoading = false
                    onView {
                        it?.handleError(e)
                    }
                }))
    }

    private fun getRequest() : Observable<List<ICallHistoryRecord>> {
        when(historyTab) {
            null -> return callHistoryService.getCallHistory()
            // Asks only for the first page, from offset 0 with a size of PER_PAGE (500).
            HistoryTab.TOPIC -> return callHistoryService.getTopicCallHistory(0, PER_PAGE)
            else -> return callHistoryService.getDirectCallHistory(0, PER_PAGE)
        }
    }

    override fun getItemsCount(): Int = dataList.size

    override fun getPerPageCount(): Int {
        return DATA_FROM_BD
    }

    fun showProfile(record: ICallHistoryRecord) {
        mNavigator.navigateTo(RoutDirectionFactory.createProfileDirection(record.remoteUser.parlorId,
                record.remoteUser.nickname))
    }

    fun deleteCallHistoryRecord(callHistoryRecordId: String?) {
        addDisposable(callHistoryService.deleteCallHistoryRecord(callHistoryRecordId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe({
                    // Fetches the list again so that the deleted record drops out of dataList.
                    reload()
                }, { e ->
                    onView {
                        it?.handleError(e)
                    }
                }))
    }

    fun getCurrentUserObjectId(): String {
        return parlorUserManager.currentUser.parlorId.parseId
    }
}
