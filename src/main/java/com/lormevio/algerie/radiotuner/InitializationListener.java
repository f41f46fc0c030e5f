package com.lormevio.algerie.radiotuner;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Registered in onCreate. Its completion callback onInitializationComplete() does nothing.
 */
public final class InitializationListener implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
