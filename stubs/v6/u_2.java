// Stand-in for the ad SDK's copy of ExoPlayer's ExtractorsFactory.
package v6;

import android.net.Uri;
import java.util.Map;

public interface u_2 {
    q_2[] d(Uri uri, Map headers);
}
