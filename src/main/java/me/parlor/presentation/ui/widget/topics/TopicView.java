package me.parlor.presentation.ui.widget.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import me.parlor.R;
import me.parlor.repositoriy.api.models.CategoryApiModel;

/**
 * One topic: its picture with its title over it.
 */
public class TopicView extends FrameLayout {

    @BindView(R.id.topicTitle)
    TextView mTopicTitle;

    @BindView(R.id.topicImage)
    ImageView mTopicImage;

    public TopicView(Context context) {
        this(context, null);
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_topic, this, true);
        ButterKnife.bind(this);
    }

    /** Shows the topic: a local picture when it has one, else the picture at its icon address. */
    public void apply(CategoryApiModel topic) {
        mTopicTitle.setText(topic.getTitle() != null ? topic.getTitle() : topic.getName());
        if (topic.getImageResourceId() != 0) {
            mTopicImage.setImageResource(topic.getImageResourceId());
        } else {
            Glide.with(this).load(topic.getIcon_url()).into(mTopicImage);
        }
    }
}
