/*
 * Shows up to thirteen topics in fixed slots from an inflated layout and reports taps as the topic
 * behind the tapped slot. init gathers the slots into an array in order and tags each with its
 * position, so a tap maps back through the tag to the same index of the list last given to
 * applyTopics. The listener and the list are read only when a tap happens, so either may be set
 * first.
 */
package me.parlor.presentation.ui.widget.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.parlor.R;
import me.parlor.repositoriy.api.models.CategoryApiModel;

public class TopicsGrid2View extends RelativeLayout {

    @BindView(R.id.topic1)
    protected TopicView topic1;

    @BindView(R.id.topic2)
    protected TopicView topic2;

    @BindView(R.id.topic3)
    protected TopicView topic3;

    @BindView(R.id.topic4)
    protected TopicView topic4;

    @BindView(R.id.topic5)
    protected TopicView topic5;

    @BindView(R.id.topic6)
    protected TopicView topic6;

    @BindView(R.id.topic7)
    protected TopicView topic7;

    @BindView(R.id.topic8)
    protected TopicView topic8;

    @BindView(R.id.topic9)
    protected TopicView topic9;

    @BindView(R.id.topic10)
    protected TopicView topic10;

    @BindView(R.id.topic11)
    protected TopicView topic11;

    @BindView(R.id.topic12)
    protected TopicView topic12;

    @BindView(R.id.topic13)
    protected TopicView topic13;


    protected List<CategoryApiModel> topicList;
    protected TopicView[] topicViewList;
    private OnTopicClickListener onTopicClickListener;


    public TopicsGrid2View(Context context) {
        super(context);
        init();
    }

    public TopicsGrid2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicsGrid2View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.widget_topics_grid2, this);
        ButterKnife.bind(this);

        // Array order defines the slot indices: topic1 is index 0 and topic13 is index 12.
        topicViewList = new TopicView[]{
                topic1, topic2, topic3, topic4, topic5, topic6, topic7,
                topic8, topic9, topic10, topic11, topic12, topic13
        };


        for (int i = 0; i < topicViewList.length; i++) {
            // The tag holds the boxed index that onTopicClick casts back to Integer.
            topicViewList[i].setTag(i);
            topicViewList[i].setOnClickListener(this::onTopicClick);
        }
    }



    private void onTopicClick(View view) {
        if (onTopicClickListener != null) {
            int index = (Integer) view.getTag();
            // Taps on slots past the end of the list, or before any list is applied, do nothing;
            // for example, with 5 topics a tap on topic7 (index 6) is ignored.
            if (topicList != null && index < topicList.size()) {
                CategoryApiModel topic = topicList.get(index);
                onTopicClickListener.onClick(topic);
            }
        }

    }


    /**
     * Fills slots 0 through min(13, size) - 1; slots past the end of the list keep whatever they
     * last showed. The list must be non-null.
     */
    public void applyTopics(List<CategoryApiModel> topicList) {
        this.topicList = topicList;
        for (int i = 0; i < Math.min(topicViewList.length, topicList.size()); i++) {
            topicViewList[i].apply(topicList.get(i));
        }
    }

    public void setOnTopicClickListener(OnTopicClickListener onTopicClickListener) {
        this.onTopicClickListener = onTopicClickListener;
    }


}
