/*
 * Shows gift models as a RecyclerView list, one GiftHolder per row inflated from the item_gift
 * layout. addModels merges each new batch into the shared models list, and onBindViewHolder passes
 * each row its model and the current click listener. Binding reads the listener at bind time, so
 * it should be set before rows are bound.
 */
package me.parlor.presentation.ui.screens.purchases.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import me.parlor.R;
import me.parlor.domain.data.entity.purchases.GiftModel;
import me.parlor.presentation.ui.base.adapter.listeners.OnItemClickListener;

public class GiftAdapter extends RecyclerView.Adapter<GiftHolder> {

    private final Context context;
    private LayoutInflater inflater;
    private List<GiftModel> models;
    private OnItemClickListener<GiftModel> onItemClickListener;

    public GiftAdapter(Context context) {
        this.context = context;
        models = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public GiftHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gift, parent, false);
        return new GiftHolder(context, view);
    }

    @Override
    public void onBindViewHolder(GiftHolder holder, int position) {
        holder.bindInfo(models.get(position), onItemClickListener);
    }

    @Override
    public int getItemCount() {
        return models != null ? models.size() : 0;
    }

    public void addModels(List<GiftModel> newModels) {
        // Removes an existing equal entry before the append, so a re-sent gift moves to the end
        // and is not shown twice. Example: [A, B] plus [B, C] gives [A, B, C]. remove(Object)
        // drops only the first equal entry.
        for (GiftModel model : newModels) {
            if (models.contains(model)) models.remove(model);
        }
        models.addAll(newModels);
        // The whole list is redrawn, because removals and appends can shift any position.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<GiftModel> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
