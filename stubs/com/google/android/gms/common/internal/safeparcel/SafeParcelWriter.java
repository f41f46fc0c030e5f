// Stand-in for Play services' SafeParcelWriter. A field header is (size << 16) | id; variable-size
// fields write 0xffff as the size and the real size as the int that follows. Null values are left
// out, so the reader keeps its default.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    private SafeParcelWriter() {
    }

    private static void writeHeader(Parcel p, int id, int size) {
        p.writeInt((size << 16) | id);
    }

    /** Writes a header with room for the size and returns the position where the value starts. */
    public static int beginHeader(Parcel p, int id) {
        p.writeInt(0xffff0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    /** Fills in the size of the field that beginHeader opened at start. */
    public static void finishHeader(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    public static void writeString(Parcel p, int id, String value) {
        // A null is always left out here; the SDK's writeString takes a writeNull flag and can
        // write an empty field instead.
        if (value != null) {
            int start = beginHeader(p, id);
            p.writeString(value);
            finishHeader(p, start);
        }
    }

    public static void writeStringList(Parcel p, int id, List<String> value) {
        if (value != null) {
            int start = beginHeader(p, id);
            p.writeStringList(value);
            finishHeader(p, start);
        }
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeHeader(p, id, 4);
        p.writeInt(value ? 1 : 0);
    }

    public static void writeDouble(Parcel p, int id, double value) {
        writeHeader(p, id, 8);
        p.writeDouble(value);
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags) {
        if (value != null) {
            int start = beginHeader(p, id);
            value.writeToParcel(p, flags);
            finishHeader(p, start);
        }
    }
}
