package me.parlor.util;

import java.util.List;

public final class ArrayHelper {

    private ArrayHelper() {
    }

    /** The position of the first element equal to value, or 0 when none is. */
    public static <T> int find(List<T> list, T value) {
        int position = list.indexOf(value);
        return position < 0 ? 0 : position;
    }
}
