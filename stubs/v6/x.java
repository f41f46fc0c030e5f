// Stand-in for the ad SDK's copy of ExoPlayer's FLAC seek table.
package v6;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

public final class x extends FlacStreamMetadata.SeekTable {
    public x(long[] pointSampleNumbers, long[] pointOffsets) {
        super(pointSampleNumbers, pointOffsets);
    }
}
