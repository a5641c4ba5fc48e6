/*
 * Each writer owns one Parcel taken from the pool by obtain. Values are appended in call order,
 * toByteArray returns the bytes written so far, and recycle returns the Parcel to the pool, after
 * which the writer must not be used.
 */
package com.alvaza.internal.editor.utils;

import android.os.Parcel;

import java.util.Map;

/**
 * Writes values in order into a byte array, over a pooled {@link Parcel}.
 */
public class ParcelWriter {

    private final Parcel parcel;

    private ParcelWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    public static ParcelWriter obtain() {
        return new ParcelWriter(Parcel.obtain());
    }

    public void write(int value) {
        parcel.writeInt(value);
    }

    public void write(float value) {
        parcel.writeFloat(value);
    }

    /**
     * Booleans are stored as the int 1 or 0, so a reader must read them back with readInt.
     */
    public void write(boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public void write(String value) {
        parcel.writeString(value);
    }

    public void write(byte[] value) {
        parcel.writeByteArray(value);
    }

    public void write(float[] value) {
        parcel.writeFloatArray(value);
    }

    public void write(Map<String, ?> value) {
        parcel.writeMap(value);
    }

    /**
     * writeValue records a type tag with the value and throws for types Parcel cannot write.
     */
    public void write(Object value) {
        parcel.writeValue(value);
    }

    public byte[] toByteArray() {
        return parcel.marshall();
    }

    public void recycle() {
        parcel.recycle();
    }
}
