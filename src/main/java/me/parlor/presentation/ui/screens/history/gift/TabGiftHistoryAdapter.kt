/*
 * Lists gift history records in a single row layout on top of BaseEmptyHolderRecyclerAdapter.
 * After each data update the provider's list is re-sorted in place. Each row shows a direction
 * arrow, the gift icon, a time label chosen by how recent the record is, and a sent or received
 * text. bind must write the time before the text, because the time step also sets the name field
 * and bindText then overwrites it.
 */
package me.parlor.presentation.ui.screens.history.gift

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import me.parlor.R
import me.parlor.databinding.ElementGiftHistoryItemBinding
import me.parlor.presentation.ui.base.adapter.EmptyState
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.util.TimeUtil

class TabGiftHistoryAdapter(
    context: Context,
    dataProvider: LoaderDataProvider<GiftHistoryWrap>,
    getAdViewHolder: (() -> RecyclerView.ViewHolder),
    shouldShowAds: Boolean
) : BaseEmptyHolderRecyclerAdapter<GiftHistoryWrap, RecyclerView.ViewHolder>(
    context, dataProvider, getAdViewHolder, shouldShowAds
) {

    init {
        emptyState = EmptyState().apply { stringRes = R.string.empty_history }
    }

    /**
     * Every view type gets the same layout, inflated with the context passed to the adapter.
     */
    override fun createDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {

        val binding = ElementGiftHistoryItemBinding.inflate(
            LayoutInflater.from(passedContext), parent, false
        )

        return Holder(binding)
    }

    override fun bindDataViewHolder(
        holder: RecyclerView.ViewHolder,
        data: GiftHistoryWrap?,
        position: Int
    ) {
        if (holder is Holder && data != null) {
            holder.bind(data)
            holder.bindClickListener(data, onItemClick)
        }
    }

    /**
     * Sorting uses GiftHistoryWrap's natural ordering and runs after the base update has finished.
     */
    override fun onDataUpdate(recyclerView: RecyclerView?) {
        super.onDataUpdate(recyclerView)
        Collections.sort<GiftHistoryWrap>(dataProvider.data)
    }


    class Holder(val binding: ElementGiftHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Each holder keeps its own formatters in the default locale: for example 9:05 for today,
         * an abbreviated day name within the week, and 03-07 otherwise.
         */
        var todayFormat: SimpleDateFormat = SimpleDateFormat("H:mm", Locale.getDefault())
        var weekFormat: SimpleDateFormat = SimpleDateFormat("EEE", Locale.getDefault())
        var dateFormat: SimpleDateFormat = SimpleDateFormat("MM-dd", Locale.getDefault())

        fun bind(gift: GiftHistoryWrap) {

            binding.elemHistoryDirection.setImageResource(
                if (gift.isDonated) R.drawable.ic_arrow_outgoing else R.drawable.ic_arrow_incoming)

            binding.elemHistoryIv.setImageResource(gift.giftType.getIconId())

            // The record's priority is read as epoch milliseconds for the time label.
            bindCallCallTime(Date(gift.historyGift.getPriority().toLong()))
            bindText(gift)
        }

        private fun bindText(record: GiftHistoryWrap) {
            val text: CharSequence
            // Gift value 4 uses the vip history string with only the target name; every other gift
            // fills the sent or received string with the gift's name and the target name.
            if (record.giftType.gift == 4) {
                text = binding.elemName.context.getString(
                    R.string.vip_access_history,
                    record.userTargetName
                )
            } else {
                text = binding.elemName.context.getString(
                    if (record.isDonated) R.string.gift_you_sent else R.string.gift_you_recivd,
                    binding.elemName.context.getString(record.giftType.getGiftName()),
                    record.userTargetName
                )
            }
            binding.elemName.text = text
        }

        /**
         * A record from the same date as now shows the clock time, one from the same week shows
         * the day name, and anything older shows the month and day, as TimeUtil decides.
         */
        private fun bindCallCallTime(callTime: Date) {
            val currentDateTime = Date()
            if (TimeUtil.isSameDate(currentDateTime, callTime)) {
                binding.elemHistoryTime.text = todayFormat.format(callTime)
                binding.elemName.text = binding.elemName.context.getString(R.string.gift_you_sent)
            } else if (TimeUtil.isSameWeek(currentDateTime, callTime)) {
                binding.elemHistoryTime.text = weekFormat.format(callTime)
                binding.elemName.text = null
            } else {
                binding.elemHistoryTime.text = dateFormat.format(callTime)
                binding.elemName.text = null
            }
        }

        fun bindClickListener(record: GiftHistoryWrap?, callLogsApiModel: OnItemClickListener<GiftHistoryWrap>?) {
            // A null listener makes the click do nothing; each rebind replaces the previous
            // listener, so a click reports the record bound last.
            itemView.setOnClickListener { v -> callLogsApiModel?.onItemClicked(v, record) }
        }

    }

}
