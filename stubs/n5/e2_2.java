// Stand-in for the ad SDK's VideoController (R8 n5.e2_2), the type ads.request.VideoControllerProvider
// returns.
package n5;

public final class e2_2 {
}
