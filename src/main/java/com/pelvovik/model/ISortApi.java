/*
 * A category entry (id and name) read from JSON through the SerializedName keys, and passable as a
 * Parcelable.
 */
package com.pelvovik.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One category of a material list (its id and name), as the sort list of the server gives it.
 */
public class ISortApi implements Parcelable {

    @SerializedName("id")
    private final String mId;
    @SerializedName("name")
    private final String mName;

    public ISortApi(String id, String name) {
        mId = id;
        mName = name;
    }

    protected ISortApi(Parcel in) {
        // Reads id and then name, the order in which writeToParcel writes them. Swapping either
        // side would exchange the two values at the receiving end.
        mId = in.readString();
        mName = in.readString();
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mName);
    }

    @Override
    public int describeContents() {
        // No file descriptors are in the parcel, so no flags are reported.
        return 0;
    }

    public static final Creator<ISortApi> CREATOR = new Creator<ISortApi>() {
        @Override
        public ISortApi createFromParcel(Parcel in) {
            return new ISortApi(in);
        }

        @Override
        public ISortApi[] newArray(int size) {
            return new ISortApi[size];
        }
    };
}
