// Stand-in for the ad SDK's copy of ExoPlayer's Metadata: q holds its entries.
package v6;

import com.google.android.exoplayer2.metadata.Metadata;

public final class x10 {
    public final Metadata.Entry[] q;

    public x10(Metadata metadata) {
        q = new Metadata.Entry[metadata.length()];
        for (int i = 0; i < q.length; i++) {
            q[i] = metadata.get(i);
        }
    }
}
