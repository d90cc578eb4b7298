// Stand-in for recyclercore (not served): a view holder that binds one model to its row.
package com.carrotcreative.recyclercore.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerCoreController<T> extends RecyclerView.ViewHolder {
    public RecyclerCoreController(View itemView) {
        super(itemView);
    }

    public abstract void bind(T model);
}
