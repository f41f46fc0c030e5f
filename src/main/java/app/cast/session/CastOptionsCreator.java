package app.cast.session;

import android.os.Parcel;
import android.os.Parcelable;

import launch.LaunchOptions;

import castmedia.CastMediaOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Builds a SessionConfig from tagged fields. Fields may come in any order, and absent ones keep
 * the defaults set below.
 */
public final class CastOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the position where this object stops. The loop reads fields until it is reached.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String applicationId = null;
        ArrayList<String> stringList = null;
        LaunchOptions launchSettings = null;
        boolean flag4 = false;
        boolean flag6 = false;
        boolean flag8 = false;
        CastMediaOptions mediaOptions = null;
        double value9 = 0.0d;
        boolean flag10 = false;
        while (true) {
            if (parcel.dataPosition() < end) {
                int readInt = parcel.readInt();
                // Casting to char keeps the low 16 bits as the field id. For example, header
                // 0x00080009 gives 9, the double field. The whole header still goes to the reader.
                switch ((char) readInt) {
                    case 2:
                        applicationId = SafeParcelReader.createString(parcel, readInt);
                        break;
                    case 3:
                        stringList = SafeParcelReader.createStringList(parcel, readInt);
                        break;
                    case 4:
                        flag4 = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    case 5:
                        launchSettings = SafeParcelReader.createParcelable(parcel, readInt, LaunchOptions.CREATOR);
                        break;
                    case 6:
                        flag6 = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    case 7:
                        mediaOptions = SafeParcelReader.createParcelable(parcel, readInt, CastMediaOptions.CREATOR);
                        break;
                    case 8:
                        flag8 = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    // '\t' and '\n' are ids 9 and 10 written as chars.
                    case '\t':
                        value9 = SafeParcelReader.readDouble(parcel, readInt);
                        break;
                    case '\n':
                        flag10 = SafeParcelReader.readBoolean(parcel, readInt);
                        break;
                    default:
                        // Unknown ids are skipped, so extra fields do not stop the rest from
                        // parsing.
                        SafeParcelReader.skipUnknownField(parcel, readInt);
                        break;
                }
            } else {
                // Runs once the position reaches end, before the result is built.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Arguments follow field ids 2 to 10 in order.
                return new SessionConfig(applicationId, stringList, flag4, launchSettings, flag6, mediaOptions, flag8, value9, flag10);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new SessionConfig[size];
    }
}
