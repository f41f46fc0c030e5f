// Stand-in for the ad SDK's VideoController, the type ads.request.VideoControllerProvider returns.
package com.google.android.gms.ads;

/**
 * Empty here, unlike the Mobile Ads SDK's VideoController, which has play, pause and mute
 * controls.
 */
public final class VideoController {
}
