/*
 * View holder for a date header: a static factory inflates the header layout without attaching it,
 * ButterKnife fills the date field in the constructor, and bind writes the message's date text.
 */
package me.parlor.presentation.ui.screens.chat.message.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.parlor.R;
import me.parlor.domain.data.entity.chat.ChatMessageModel;

public class DateHeader extends RecyclerView.ViewHolder {

    @BindView(R.id.textView)
    TextView date;

    public static DateHeader createInstacne(final LayoutInflater inflater, final ViewGroup viewGroup) {
        return new DateHeader(inflater.inflate(R.layout.item_date_meessage_header, viewGroup, false));
    }

    public DateHeader(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(final ChatMessageModel messageModel) {
        date.setText(messageModel.getDate());
    }
}
