// Stand-in for appcompat's package-private WithHint: a() gives the hint text.
package k;

public interface y0 {
    CharSequence a();
}
