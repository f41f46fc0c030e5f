/*
 * Decodes a SafeParcel-encoded cast options object. It reads the object header to learn where the
 * object ends, then reads one tagged field at a time up to that position, keeping each recognised
 * field in a local. At the end it passes all nine values to the CastOptions constructor in
 * field-id order.
 */
package app.cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.cast.LaunchOptions;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Builds a CastOptions from tagged fields. Fields may come in any order, and absent ones keep
 * the defaults set below.
 */
public final class CastOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position just past this object; reading beyond it would consume data
        // that belongs to whatever follows.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String applicationId = null;
        ArrayList<String> supportedNamespaces = null;
        LaunchOptions launchOptions = null;
        boolean enableReconnection = false;
        boolean resumeSavedSession = false;
        boolean enableDebugLogging = false;
        CastMediaOptions castMediaOptions = null;
        double volumeStep = 0.0d;
        boolean enableLockScreen = false;
        while (true) {
            if (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                // Casting to char keeps only the low 16 bits, which hold the field id; for
                // example, header 0x00080004 gives id 4, enableReconnection. A field that appears
                // twice keeps its last value.
                switch ((char) header) {
                    case 2:
                        applicationId = SafeParcelReader.createString(parcel, header);
                        break;
                    case 3:
                        supportedNamespaces = SafeParcelReader.createStringList(parcel, header);
                        break;
                    case 4:
                        enableReconnection = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 5:
                        launchOptions = SafeParcelReader.createParcelable(parcel, header, LaunchOptions.CREATOR);
                        break;
                    case 6:
                        resumeSavedSession = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case 7:
                        castMediaOptions = SafeParcelReader.createParcelable(parcel, header, CastMediaOptions.CREATOR);
                        break;
                    case 8:
                        enableDebugLogging = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    case '\t':
                        volumeStep = SafeParcelReader.readDouble(parcel, header);
                        break;
                    case '\n':
                        enableLockScreen = SafeParcelReader.readBoolean(parcel, header);
                        break;
                    default:
                        // Unknown ids are stepped over by their encoded size, so a parcel with
                        // extra fields still decodes.
                        SafeParcelReader.skipUnknownField(parcel, header);
                        break;
                }
            } else {
                // Checks that reading stopped exactly at end before the object is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new CastOptions(applicationId, supportedNamespaces, enableReconnection, launchOptions, resumeSavedSession, castMediaOptions, enableDebugLogging, volumeStep, enableLockScreen);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as CastOptions rather than the declared Object, so callers can cast
        // it.
        return new CastOptions[size];
    }
}
