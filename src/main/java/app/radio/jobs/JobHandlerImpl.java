package app.radio.jobs;

import s9.w_2;

public final class JobHandlerImpl extends e9.a_2 implements w_2 {
    /**
     * Starts as this instance; volatile makes writes visible across threads.
     */
    private volatile Object _preHandler = this;

    public JobHandlerImpl() {
        super(w_2.a_2.q);
    }

    @Override
    public final void c() {

    }
}
