/*
 * Feeds a RecyclerView with chat messages held in one list, and picks one of six holder types from
 * whether the message is the sender's own and from its type code. Rows and sticky date headers
 * read the same list by position. The header id is the message's day value, and the header is
 * bound with that position's model. A single message is replaced in place or put at the top, while
 * a batch is sorted and appended. The click listener is stored here and handed to each holder when
 * it binds.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;
import me.parlor.domain.data.entity.chat.MessageType;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.DateHeader;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.MessageHolder;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver.ReceiverGiftMessageHolder;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver.ReceiverPhotoMessageHolder;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.receiver.ReceiverTextMessageHolder;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender.SenderGiftMessageHolder;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender.SenderPhotoMessageHolder;
import me.parlor.presentation.ui.screens.chat.message.adapter.holder.sender.SenderTextMessageHolder;

public class OldChatAdapter extends RecyclerView.Adapter<MessageHolder>
        implements StickyHeaderAdapter<RecyclerView.ViewHolder> {


    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder, so the two
     * methods must stay in step.
     */
    private static final int SENDER_TEXT_MESSAGE_HOLDER = 0;
    private static final int SENDER_PHOTO_MESSAGE_HOLDER = 1;
    private static final int SENDER_GIFT_MESSAGE_HOLDER = 2;

    private static final int RECEIVER_TEXT_MESSAGE_HOLDER = 3;
    private static final int RECEIVER_PHOTO_MESSAGE_HOLDER = 4;
    private static final int RECEIVER_GIFT_MESSAGE_HOLDER = 5;

    /**
     * Backing list in display order: adapter position i is index i here, for rows and headers
     * alike.
     */
    private final List<ChatMessageModel> models;
    private final LayoutInflater inflater;
    private final Context context;

    private OnItemClickListener<ChatMessageModel> onItemClickListener;

    public OldChatAdapter(Context context) {
        this.context = context;
        this.models = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Maps a message to a view type by its side and its type code: 0 is text, 1 is photo, and 2 to
     * 4 are all gift. A received message with code 3 gives RECEIVER_GIFT_MESSAGE_HOLDER, which is
     * 5. Any other code falls out of the switch and throws, so a new code needs a case here and a
     * holder below.
     */
    @Override
    public int getItemViewType(final int position) {
        final ChatMessageModel model = models.get(position);
        MessageType messageType;
        if (model.isSenderMessage()) {
            messageType = model.getMessageType();
            switch (messageType.getType()) {
                case 0:
                    return SENDER_TEXT_MESSAGE_HOLDER;
                case 1:
                    return SENDER_PHOTO_MESSAGE_HOLDER;
                case 2:
                case 3:
                case 4:
                    return SENDER_GIFT_MESSAGE_HOLDER;
            }
        } else {
            messageType = model.getMessageType();
            switch (messageType.getType()) {
                case 0:
                    return RECEIVER_TEXT_MESSAGE_HOLDER;
                case 1:
                    return RECEIVER_PHOTO_MESSAGE_HOLDER;
                case 2:
                case 3:
                case 4:
                    return RECEIVER_GIFT_MESSAGE_HOLDER;
            }
        }

        throw new RuntimeException("Can't support this item type " + messageType.getType());
    }

    /**
     * Inflates the layout for the view type with attachToRoot false, because RecyclerView adds the
     * view itself, and wraps it in the matching holder; an unknown type throws.
     */
    @Override
    public MessageHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        switch (viewType) {
            case SENDER_TEXT_MESSAGE_HOLDER:
                return new SenderTextMessageHolder(context, inflater.inflate(R.layout.item_text_message_sender, parent, false));
            case SENDER_PHOTO_MESSAGE_HOLDER:
                return new SenderPhotoMessageHolder(context, inflater.inflate(R.layout.item_photo_message_sender, parent, false));
            case SENDER_GIFT_MESSAGE_HOLDER:
                return new SenderGiftMessageHolder(context, inflater.inflate(R.layout.item_gift_message_sender, parent, false));
            case RECEIVER_TEXT_MESSAGE_HOLDER:
                return new ReceiverTextMessageHolder(context, inflater.inflate(R.layout.item_text_message_receiver, parent, false));
            case RECEIVER_PHOTO_MESSAGE_HOLDER:
                return new ReceiverPhotoMessageHolder(context, inflater.inflate(R.layout.item_photo_message_receiver, parent, false));
            case RECEIVER_GIFT_MESSAGE_HOLDER:
                return new ReceiverGiftMessageHolder(context, inflater.inflate(R.layout.item_gift_message_receiver, parent, false));
        }
        throw new RuntimeException("Can't support this holder type");
    }

    @Override
    public void onBindViewHolder(final MessageHolder holder, final int position) {
        holder.bindInfo(models.get(position), onItemClickListener, position);
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    /**
     * Matching uses equals. A message already in the list is swapped in at its own index and only
     * that row is refreshed. Otherwise it goes in at index 0: with three stored messages, the new
     * one becomes index 0 and the old ones shift to 1 to 3.
     */
    public void addMessage(final ChatMessageModel message) {
        int indexOf = models.indexOf(message);
        if (indexOf != -1) {
            models.remove(indexOf);
            models.add(indexOf, message);
            notifyItemChanged(indexOf);
        } else {
            models.add(0, message);
            notifyItemInserted(0);
        }
    }

    /**
     * For each incoming message, the first equal stored one is dropped. The incoming list is then
     * sorted in place by its natural order and appended after what remains, and stored messages
     * are not re-sorted against it. The whole list is redrawn.
     */
    public void addMessages(final List<ChatMessageModel> messages) {
        for (ChatMessageModel model : messages) {
            if (models.contains(model)) {
                models.remove(model);
            }
        }

        Collections.sort(messages);
        models.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Only received messages get the flag, and each of their rows is notified so its holder
     * re-reads it.
     */
    public void setIsVipUser(final boolean isVipUser) {
        for (int i = 0; i < models.size(); i++) {
            final ChatMessageModel model = models.get(i);
            if (!model.isSenderMessage()) {
                model.setIsVipFanzone(isVipUser);
                notifyItemChanged(i);
            }
        }
    }

    public boolean isEmpty() {
        return models == null || models.size() == 0;
    }

    /**
     * Rows with the same day value get the same header id, and a position past the end yields -1.
     */
    @Override
    public long getHeaderId(final int i) {
        if (models.size() > i) {
            return models.get(i).getOnlyDayTime();
        } else {
            return -1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(final ViewGroup viewGroup) {
        return DateHeader.createInstacne(inflater, viewGroup);
    }

    /**
     * Binds from the model at the header's position, and a holder that is not a DateHeader is left
     * untouched.
     */
    @Override
    public void onBindHeaderViewHolder(final RecyclerView.ViewHolder viewholder, final int i) {
        if (viewholder instanceof DateHeader) {
            ((DateHeader) viewholder).bind(models.get(i));
        }
    }

    /**
     * Rows already bound keep the listener they captured until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener<ChatMessageModel> listener) {
        this.onItemClickListener = listener;
    }
}
