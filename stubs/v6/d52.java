// Stand-in for an ad SDK marker interface.
package v6;

public interface d52 {
}
