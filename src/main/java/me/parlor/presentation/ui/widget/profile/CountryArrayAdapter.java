/*
 * An ArrayAdapter over ILocaleItem rows. It lets ArrayAdapter inflate or reuse each row, then
 * writes the item's title into it, both in the closed spinner and in its drop-down list.
 */
package me.parlor.presentation.ui.widget.profile;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import me.parlor.domain.components.locale.ILocaleItem;

/**
 * The country spinner's rows: each shows its country's title.
 */
public class CountryArrayAdapter extends ArrayAdapter<ILocaleItem> {

    public CountryArrayAdapter(Context context, int resource, List<ILocaleItem> items) {
        super(context, resource, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return withTitle(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return withTitle(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * The title replaces the text that ArrayAdapter set from the item's toString. A null item
     * leaves that text unchanged.
     */
    private View withTitle(View view, int position) {
        ILocaleItem item = getItem(position);
        if (view instanceof TextView && item != null) {
            ((TextView) view).setText(item.getTitle());
        }
        return view;
    }
}
