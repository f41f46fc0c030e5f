// Stand-in for an ad SDK resource that can be released.
package v6;

public interface rh0 {
    void b();
}
