/*
 * Turns a loaded list of category pairs into rows of two topic cards. Each pair goes to a
 * TopicHolder along with the current category click listener. The base adapter handles loading
 * through the data provider and the empty state, and it receives the ad holder factory and flag;
 * this class supplies only the data holder and how it is bound.
 */
package me.parlor.presentation.ui.screens.topics

import android.content.Context
import android.util.Pair
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.parlor.databinding.ItemTopicsCardBinding
import me.parlor.presentation.ui.base.adapter.EmptyState
import me.parlor.presentation.ui.base.adapter.LoaderDataProvider
import me.parlor.presentation.ui.base.adapter.base.BaseEmptyHolderRecyclerAdapter
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener
import me.parlor.repositoriy.api.models.CategoryApiModel

class TopicsAdapter(
    context: Context,
    dataProvider: LoaderDataProvider<Pair<CategoryApiModel, CategoryApiModel>>,
    getAdViewHolder: () -> RecyclerView.ViewHolder,
    shouldShowAds: Boolean
) : BaseEmptyHolderRecyclerAdapter<Pair<CategoryApiModel, CategoryApiModel>, RecyclerView.ViewHolder>(context, dataProvider, getAdViewHolder, shouldShowAds) {


    /**
     * Null until setOnCategorySelected is called; it is passed to every TopicHolder bound from
     * then on.
     */
    private var onCategoryClicked: OnItemClickListener<CategoryApiModel>? = null

    init {
        emptyState = EmptyState()
    }

    /**
     * Rows already bound keep the listener they captured, so this takes effect for a row only when
     * it is next bound.
     */
    fun setOnCategorySelected(onCategorySelected: OnItemClickListener<CategoryApiModel>?) {
        onCategoryClicked = onCategorySelected
    }

    override fun createDataViewHolder(parent: ViewGroup?, viewType: Int): TopicHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; passedContext
        // is the context kept by the base adapter.
        val binding = ItemTopicsCardBinding.inflate(LayoutInflater.from(passedContext), parent, false)
        return TopicHolder(binding)
    }

    override fun bindDataViewHolder(holder: RecyclerView.ViewHolder, data: Pair<CategoryApiModel, CategoryApiModel>?, position: Int) {
        // A null pair, or any holder that is not a TopicHolder, is skipped and left showing
        // whatever it held before.
        if (data != null && holder is TopicHolder) {
            val category1 = data.first
            val category2 = data.second
            holder.bind(category1, category2, onCategoryClicked)
        }
    }

}
