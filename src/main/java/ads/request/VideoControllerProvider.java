/*
 * Declares one accessor through which an implementer exposes its VideoController.
 */
package ads.request;

import com.google.android.gms.ads.VideoController;

public interface VideoControllerProvider {
    VideoController getVideoController();
}
