package com.lormevio.algerie.radiotuner;

import l5.b_2;

/**
 * Registered in onCreate. Its completion callback a() does nothing.
 */
public final class InitializationListener implements b_2 {
    @Override
    public final void a() {
    }
}
