/*
 * Carries the cast framework settings across process boundaries as a safe parcel. The constructor
 * normalizes its inputs, writeToParcel writes each field under a fixed id inside one header, and
 * CREATOR rebuilds an instance from that layout. The namespaces are written through the same
 * read-only view that getSupportedNamespaces returns.
 */
package app.cast.session;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.android.gms.cast.LaunchOptions;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class CastOptions extends AbstractSafeParcelable {
    /**
     * Reads back what writeToParcel writes; the wire test shows it skips ids it does not know and
     * leaves absent fields empty or null.
     */
    public static final Parcelable.Creator<CastOptions> CREATOR = new CastOptionsCreator();
    /**
     * The only non-final field: the constructor never leaves it null, but code holding the
     * instance can reassign it.
     */
    public String applicationId;
    public final CastMediaOptions castMediaOptions;
    public final boolean enableDebugLogging;
    public final boolean enableLockScreen;
    public final boolean enableReconnection;
    public final LaunchOptions launchOptions;
    /**
     * A raw ArrayList, filled only from the constructor's List<String> argument.
     */
    public final ArrayList supportedNamespaces;
    public final boolean resumeSavedSession;
    /**
     * Stored exactly as passed, with no range check, and written under id 9 as a double.
     */
    public final double volumeStep;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Field ids 2 to 10 form the parcel layout, and the reading side matches on them.
        // Renumbering or reusing an id breaks compatibility with existing readers.
        int beginHeader = SafeParcelWriter.beginHeader(dest, 20293);
        SafeParcelWriter.writeString(dest, 2, this.applicationId);
        SafeParcelWriter.writeStringList(dest, 3, getSupportedNamespaces());
        SafeParcelWriter.writeBoolean(dest, 4, this.enableReconnection);
        SafeParcelWriter.writeParcelable(dest, 5, this.launchOptions, flags);
        SafeParcelWriter.writeBoolean(dest, 6, this.resumeSavedSession);
        SafeParcelWriter.writeParcelable(dest, 7, this.castMediaOptions, flags);
        SafeParcelWriter.writeBoolean(dest, 8, this.enableDebugLogging);
        SafeParcelWriter.writeDouble(dest, 9, this.volumeStep);
        SafeParcelWriter.writeBoolean(dest, 10, this.enableLockScreen);
        // Closes the header opened above; every field write must sit between beginHeader and this
        // call.
        SafeParcelWriter.finishHeader(dest, beginHeader);
    }

    public CastOptions(String applicationId, List<String> list, boolean enableReconnection, LaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions castMediaOptions, boolean enableDebugLogging, double volumeStep, boolean enableLockScreen) {
        // A null or empty id becomes an empty string, so applicationId is not null after
        // construction.
        this.applicationId = TextUtils.isEmpty(applicationId) ? "" : applicationId;
        // This is a fresh list sized to the input, and later changes to the caller's list do not
        // affect it. A null input gives an empty list, not null.
        ArrayList arrayList = new ArrayList(list == null ? 0 : list.size());
        this.supportedNamespaces = arrayList;
        // addAll runs only for a non-empty list, so null or empty input leaves the empty list
        // created above.
        if (list != null && !list.isEmpty()) {
            arrayList.addAll(list);
        }
        this.enableReconnection = enableReconnection;
        // Missing launch options fall back to a default instance. castMediaOptions, by contrast,
        // stays null when passed null, and is written that way.
        this.launchOptions = launchOptions == null ? new LaunchOptions() : launchOptions;
        this.resumeSavedSession = resumeSavedSession;
        this.castMediaOptions = castMediaOptions;
        this.enableDebugLogging = enableDebugLogging;
        this.volumeStep = volumeStep;
        this.enableLockScreen = enableLockScreen;
    }

    /**
     * A read-only view of the internal list. Callers cannot modify it through this view.
     */
    public final List<String> getSupportedNamespaces() {
        // Each call makes a new wrapper, and reads through it see any later change to the backing
        // list.
        return Collections.unmodifiableList(this.supportedNamespaces);
    }
}
