// Stand-in for the ad SDK's client-side init flags (R8 v6.jl): a and b choose the background
// executors v6.l20.a and v6.l20.b; both off here, so initialisation runs on the calling thread.
package v6;

public final class jl {

    public static final jl a = new jl(Boolean.FALSE);

    public static final jl b = new jl(Boolean.FALSE);

    private final Object value;

    private jl(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
