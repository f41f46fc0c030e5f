// Stand-in for Play services' AbstractSafeParcelable: a Parcelable written as one SafeParcel
// object.
package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.function.IntFunction;
import java.util.function.Supplier;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }

    /** Writes an object without fields; classes that carry fields write their own. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The SDK leaves writeToParcel to each subclass; here a class without its own writes an
        // empty object of id 20293.
        SafeParcelWriter.finishHeader(dest, SafeParcelWriter.beginHeader(dest, 20293));
    }

    /** Creator for a class that carries no fields here: it reads past one object. */
    public static <T> Parcelable.Creator<T> emptyCreator(Supplier<T> factory, IntFunction<T[]> arrays) {
        return new Parcelable.Creator<T>() {
            @Override
            public T createFromParcel(Parcel parcel) {
                parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
                return factory.get();
            }

            @Override
            public T[] newArray(int size) {
                return arrays.apply(size);
            }
        };
    }
}
