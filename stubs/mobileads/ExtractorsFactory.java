// Stand-in for the ad SDK's copy of ExoPlayer's ExtractorsFactory.
package mobileads;

import android.net.Uri;
import java.util.Map;

public interface ExtractorsFactory {
    /**
     * Only this form is declared here, unlike ExoPlayer's ExtractorsFactory, which also declares a
     * no-argument createExtractors.
     */
    Extractor[] createExtractors(Uri uri, Map headers);
}
