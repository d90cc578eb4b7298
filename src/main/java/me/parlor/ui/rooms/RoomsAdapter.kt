/*
 * A RecyclerView list adapter that shows room rows and native ad rows. When isShowPremiumLabel is
 * set, it puts a premium label row at adapter position 0; that row is not part of the submitted
 * list. The item count, the view type and the binding all shift positions by one through
 * getItemPosition, so a list index is one less than its adapter position while the label is shown.
 * View types travel as enum ordinals and are turned back into the enum when holders are created.
 * Taps are forwarded to nullable callbacks that the owner assigns.
 */
package me.parlor.ui.rooms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import javax.inject.Inject

import me.parlor.domain.model.rooms.RoomAdapterItem
import me.parlor.domain.model.rooms.TopicRoom
import me.parlor.domain.model.rooms.TopicRoomAd
import me.parlor.ui.databinding.AdmobNativeNormalContainerBinding
import me.parlor.ui.databinding.RowPremiumLabelBinding
import me.parlor.ui.databinding.RowTopicRoomBinding
import me.parlor.ui.glide.MyAppGlideModule

class RoomsAdapter @Inject constructor() : ListAdapter<RoomAdapterItem, RoomsAdapter.ViewHolder>(
  DIFF_CALLBACK
) {
  /**
   * Called with the bound room when its row is tapped; while null, taps do nothing.
   */
  var onRoomSelected: ((room: TopicRoom) -> Unit)? = null
  var isShowPremiumLabel: Boolean = true
    set(value) {
      field = value
      // A full refresh is needed because adding or removing row 0 shifts every other position by
      // one.
      notifyDataSetChanged()
    }

  var onPremiumLabelClick: (() -> Unit)? = null
  var onPremiumLabelClose: (() -> Unit)? = null

  override fun getItemCount(): Int {
    return if (isShowPremiumLabel) {
      // With 5 items and the label shown, the count is 6.
      super.getItemCount() + 1
    } else {
      super.getItemCount()
    }
  }

  override fun getItemViewType(position: Int): Int {
    return if (isShowPremiumLabel && position == 0) {
      ViewType.PREMIUM_LABEL.ordinal
    } else {
      // With the label shown, adapter position 3 reads list index 2.
      when (getItem(getItemPosition(position))) {
        is TopicRoom -> {
          ViewType.ROOM.ordinal
        }
        is TopicRoomAd -> {
          ViewType.NATIVE_AD.ordinal
        }
        else -> {
          ViewType.ROOM.ordinal
        }
      }
    }
  }


  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // This relies on viewType being an ordinal produced by getItemViewType, so both sides follow
    // the enum's declaration order.
    return when (ViewType.entries[viewType]) {
      ViewType.PREMIUM_LABEL -> ViewHolder.PremiumLabelHolder(
        RowPremiumLabelBinding.inflate(
          inflater, parent, false
        )
      )
      ViewType.NATIVE_AD -> ViewHolder.NativeAdHolder(
        AdmobNativeNormalContainerBinding.inflate(
          inflater, parent, false
        )
      )
      ViewType.ROOM -> ViewHolder.TopicRoomHolder(
        RowTopicRoomBinding.inflate(
          inflater, parent, false
        )
      )
    }
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    when (getItemViewType(position)) {
      ViewType.PREMIUM_LABEL.ordinal -> {
        holder as ViewHolder.PremiumLabelHolder
        // Listeners are set again on every bind because holders are recycled. The callback
        // property is read when the tap happens, so a callback reassigned later still applies.
        holder.itemView.setOnClickListener {
          onPremiumLabelClick?.invoke()
        }
        holder.binding.btnClose.setOnClickListener {
          onPremiumLabelClose?.invoke()
        }
        holder.bind()
      }
      ViewType.NATIVE_AD.ordinal -> {
        val nativeAd = getItem(getItemPosition(position)) as TopicRoomAd
        (holder as ViewHolder.NativeAdHolder).bind(nativeAd)
      }
      ViewType.ROOM.ordinal -> {
        val room = getItem(getItemPosition(position)) as TopicRoom
        holder as ViewHolder.TopicRoomHolder
        // The lambda captures this room, so rebinding a recycled holder ties the tap to its
        // current item.
        holder.itemView.setOnClickListener {
          onRoomSelected?.invoke(room)
        }
        holder.bind(room)
      }
    }
  }

  // Maps an adapter position to a list index, skipping the premium label row.
  private fun getItemPosition(position: Int) = if (isShowPremiumLabel) {
    // With the label shown, adapter position 1 maps to list index 0.
    position - 1
  } else {
    position
  }

  enum class ViewType {
    PREMIUM_LABEL, NATIVE_AD, ROOM
  }

  sealed class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class PremiumLabelHolder(val binding: RowPremiumLabelBinding) : ViewHolder(
      binding.root
    ) {
      fun bind() {

      }
    }

    class TopicRoomHolder(val binding: RowTopicRoomBinding) : ViewHolder(
      binding.root
    ) {
      fun bind(topicRoom: TopicRoom) {
        with(binding) {
          topicTitle.text = topicRoom.name
          // Loading into the ImageView replaces any earlier Glide request on that view, so a
          // recycled row shows the placeholder and then this room's icon.
          Glide.with(topicImage)
            .load(topicRoom.iconUrl)
            .centerCrop()
            .placeholder(MyAppGlideModule.createPlaceholder(topicImage.context))
            .into(topicImage)
        }
      }
    }

    class NativeAdHolder(val binding: AdmobNativeNormalContainerBinding) : ViewHolder(
      binding.root
    ) {
      fun bind(topicRoomAd: TopicRoomAd) {
        // Each bind asks the root view to refresh with the item's adMobId, including when the same
        // ad is rebound.
        binding.root.refreshAd(topicRoomAd.adMobId)
      }
    }
  }

  companion object {
    private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RoomAdapterItem>() {
      override fun areItemsTheSame(oldItem: RoomAdapterItem, newItem: RoomAdapterItem): Boolean {
        // Checking the class first keeps the casts below from failing. Rooms are matched by roomId
        // and ads by adMobKey, while any other subtype of the same class counts as the same item.
        return oldItem::class.java == newItem::class.java && when (oldItem) {
          is TopicRoom -> {
            val topic = newItem as TopicRoom
            oldItem.roomId == topic.roomId
          }
          is TopicRoomAd -> {
            val topicRoomAd = newItem as TopicRoomAd
            oldItem.adMobKey == topicRoomAd.adMobKey
          }
          else -> true
        }
      }

      override fun areContentsTheSame(oldItem: RoomAdapterItem, newItem: RoomAdapterItem): Boolean {
        // Only name and iconUrl decide whether a room row is redrawn. Ads compare adMobId here,
        // while their identity uses adMobKey.
        return oldItem::class.java == newItem::class.java && when (oldItem) {
          is TopicRoom -> {
            val topic = newItem as TopicRoom
            oldItem.name == topic.name && oldItem.iconUrl == topic.iconUrl
          }
          is TopicRoomAd -> {
            val topicRoomAd = newItem as TopicRoomAd
            oldItem.adMobId == topicRoomAd.adMobId
          }
          else -> true
        }
      }
    }
  }
}
