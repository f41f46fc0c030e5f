package v6;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

// Stand-in for the ad SDK's copy of ExoPlayer's FLAC seek table.
public final class x extends FlacStreamMetadata.SeekTable {
    public x(long[] pointSampleNumbers, long[] pointOffsets) {
        super(pointSampleNumbers, pointOffsets);
    }
}
