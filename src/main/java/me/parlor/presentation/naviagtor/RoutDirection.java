/*
 * Describes one navigation target as a Screens id plus an optional Parcelable payload. It can
 * chain a follow-up route through nextDirection, so a screen such as splash can carry the
 * destination to open after it. Instances pass between activities as Parcelables, so writeToParcel
 * and the Parcel constructor must keep the same field order.
 */
package me.parlor.presentation.naviagtor;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

public final class RoutDirection implements Parcelable {
    private final int direction;
    private Parcelable data;
    private RoutDirection nextDirection;

    public RoutDirection(@Screens int direction) {
        this.direction = direction;
    }

    public RoutDirection(@Screens int direction, Parcelable data) {
        this.direction = direction;
        this.data = data;
        Log.i("newAuth", "RoutDirection to string data " + toString());
    }

    /**
     * Builds a chain: the new route opens currentDirection first and keeps nextDirection as the
     * route to follow.
     */
    public RoutDirection(RoutDirection nextDirection, Parcelable data, @Screens int currentDirection) {
        this.direction = currentDirection;
        this.data = data;
        this.nextDirection = nextDirection;
    }

    public Parcelable getData() {
        return data;
    }

    public int getDirection() {
        return direction;
    }

    public RoutDirection getNextDirection() {
        return nextDirection;
    }

    public boolean isHaveNextDirection() {
        return nextDirection != null;
    }

    public void setData(Parcelable data) {
        this.data = data;
    }

    public void setNextDirection(RoutDirection nextDirection) {
        this.nextDirection = nextDirection;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A class marker is written first so the reader can get a class loader for the nested
        // nextDirection. The order is marker, next route, id, then the data class or null, then
        // the data.
        dest.writeSerializable(RoutDirection.class);
        dest.writeParcelable(this.nextDirection, flags);
        dest.writeInt(this.direction);
        if (data != null) {
            // The data class is written first so its class loader can be used on reading.
            dest.writeSerializable(data.getClass());
            dest.writeParcelable(this.data, flags);
        } else dest.writeSerializable(null);
    }


    protected RoutDirection(Parcel in) {
        // Reads in exactly the order written, and a null nextDirection comes back as null.
        this.nextDirection = in.readParcelable(((Class) in.readSerializable()).getClassLoader());
        this.direction = in.readInt();
        Class<?> dataType = (Class<?>) in.readSerializable();
        // A null class means data was null when written, so no payload follows and data stays
        // null.
        if (dataType != null) {
            this.data = in.readParcelable(dataType.getClassLoader());
        }
    }

    public static final Parcelable.Creator<RoutDirection> CREATOR = new Parcelable.Creator<RoutDirection>() {
        @Override
        public RoutDirection createFromParcel(Parcel source) {
            return new RoutDirection(source);
        }

        @Override
        public RoutDirection[] newArray(int size) {
            return new RoutDirection[size];
        }
    };

    @Override
    public String toString() {
        // The data is left out, so two routes that differ only in payload print the same.
        return "RoutDirection{" +
                "direction=" + direction +
                ", nextDirection=" + nextDirection +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
