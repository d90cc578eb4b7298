/*
 * Maps a CallFilter.Age onto index positions in the age_filter_values string array and back,
 * keeping a range seek bar and an optional listener in sync. Positions are list indices, not ages.
 * setAgePosition turns ages into indices, the seek bar listener stores the new indices, and
 * getCurrentAgeFilter parses the entries at those indices back into numbers. updateRange does
 * nothing until a seek bar has been attached.
 */
package me.parlor.presentation.ui.screens.topics.settting;

import android.content.Context;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.Arrays;
import java.util.List;

import me.parlor.R;
import me.parlor.repositoriy.settings.models.CallFilter;

public class RageAgeAdapter {
    private List<String> valuesList;
    private int startPosition;
    private int endPosition;
    CrystalRangeSeekbar rangeSeekbar;
    OnValueSetChangeListener valueUPdateCallBack;

    public RageAgeAdapter(Context context) {
        this.valuesList = getAgeList(context);
    }

    /**
     * A null age, or a null bound, selects the list end on that side. For example, Age(null, 30)
     * gives start 0 and sets the end to the index of the entry "30".
     */
    public void setAgePosition(CallFilter.Age age) {
        if (age == null) {
            startPosition = 0;
            endPosition = valuesList.size() - 1;
        } else {
            if (age.getFrom() == null) {
                startPosition = 0;
            } else {
                startPosition = valuesList.indexOf(String.valueOf(age.getFrom()));
            }
            if (age.getTo() == null) {
                endPosition = valuesList.size() - 1;
            } else {
                endPosition = valuesList.indexOf(String.valueOf(age.getTo()));
            }
        }
        updateRange();
    }

    private void updateRange() {
        if (rangeSeekbar == null)
            return;
        rangeSeekbar.setMinStartValue(startPosition).setMaxStartValue(endPosition).apply();
    }

    public void setRangeSeekbar(CrystalRangeSeekbar rangeSeekbar) {
        this.rangeSeekbar = rangeSeekbar;
        // The bar's range runs over indices 0 to size-1, so its thumbs report positions rather
        // than ages.
        rangeSeekbar.setMinValue(0).setMaxValue(valuesList.size() - 1).apply();
        rangeSeekbar.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            startPosition = Integer.parseInt(String.valueOf(minValue));
            endPosition = Integer.parseInt(String.valueOf(maxValue));

            if (valueUPdateCallBack != null)
                valueUPdateCallBack.onUpdateValue(valuesList.get(startPosition), valuesList.get(endPosition),
                        getCurrentAgeFilter());
        });
    }

    public void setValueUPdateCallBack(OnValueSetChangeListener valueUPdateCallBack) {
        this.valueUPdateCallBack = valueUPdateCallBack;
        // Registering a listener reports the current selection at once. If no position has been
        // set yet, both indices are still 0, so the first entry is reported as both start and end.
        if (valueUPdateCallBack != null)
            valueUPdateCallBack.onUpdateValue(valuesList.get(startPosition), valuesList.get(endPosition),
                    getCurrentAgeFilter());

    }

    public CallFilter.Age getCurrentAgeFilter() {
        return new CallFilter.Age(parseValue(startPosition), parseValue(endPosition));
    }


    /**
     * Entries that do not parse as integers become null bounds. This matches setAgePosition, which
     * maps a null bound back to the list end.
     */
    private Integer parseValue(int position) {
        try {
            return Integer.parseInt(valuesList.get(position));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public interface OnValueSetChangeListener {
        void onUpdateValue(String startValue, String endValue, CallFilter.Age age);
    }

    private List<String> getAgeList(Context context) {
        return Arrays.asList(context.getResources().getStringArray(R.array.age_filter_values));
    }
}
