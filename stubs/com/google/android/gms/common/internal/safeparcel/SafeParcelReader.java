// Stand-in for Play services' SafeParcelReader. A field header is (size << 16) | id; a size of
// 0xffff means the size follows as an int. Each read leaves the parcel at the field's end.
package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.function.Function;

public final class SafeParcelReader {
    private SafeParcelReader() {
    }

    private static int readSize(Parcel p, int header) {
        return (header & 0xffff0000) == 0xffff0000 ? p.readInt() : header >>> 16;
    }

    private static <T> T read(Parcel p, int header, Function<Parcel, T> reader) {
        int size = readSize(p, header);
        int start = p.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = reader.apply(p);
        p.setDataPosition(start + size);
        return value;
    }

    /** Reads the object header (id 20293) and returns the position where the object ends. */
    public static int validateObjectHeader(Parcel p) {
        int header = p.readInt();
        int size = readSize(p, header);
        int start = p.dataPosition();
        if ((char) header != 20293) {
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > p.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static String createString(Parcel p, int header) {
        return read(p, header, Parcel::readString);
    }

    public static ArrayList<String> createStringList(Parcel p, int header) {
        return read(p, header, Parcel::createStringArrayList);
    }

    public static <T extends Parcelable> T createParcelable(Parcel p, int header, Parcelable.Creator<T> creator) {
        return read(p, header, creator::createFromParcel);
    }

    public static boolean readBoolean(Parcel p, int header) {
        // The size is read but not checked against 4, where the SDK throws BadParcelableException
        // on a mismatch.
        readSize(p, header);
        return p.readInt() != 0;
    }

    public static double readDouble(Parcel p, int header) {
        // The size is read but not checked against 8, where the SDK throws BadParcelableException
        // on a mismatch.
        readSize(p, header);
        return p.readDouble();
    }

    public static void skipUnknownField(Parcel p, int header) {
        int size = readSize(p, header);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static void ensureAtEnd(Parcel p, int end) {
        if (p.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
