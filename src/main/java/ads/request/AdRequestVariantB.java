package ads.request;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import ads.request.s_2;

public final class AdRequestVariantB extends s_2 {
    /**
     * Every argument is ignored; only the superclass's no-argument constructor runs.
     */
    public AdRequestVariantB(Context context, String text, Bundle extras, Bundle otherExtras, boolean flag,
            Location location, int firstValue, int secondValue, String firstText, String secondText) {}
}
