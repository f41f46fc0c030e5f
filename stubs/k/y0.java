package k;

// Stand-in for appcompat's package-private WithHint: a() gives the hint text.
public interface y0 {
    CharSequence a();
}
