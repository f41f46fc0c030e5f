/*
 * Declares a final MediationAdConfiguration subclass with a ten-argument constructor whose body is
 * empty, so none of the arguments are stored.
 */
package ads.request;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationAdConfiguration;

public final class AdRequestVariantB extends MediationAdConfiguration {
    public AdRequestVariantB(Context context, String text, Bundle extras, Bundle otherExtras, boolean flag,
            Location location, int firstValue, int secondValue, String firstText, String secondText) {}
}
