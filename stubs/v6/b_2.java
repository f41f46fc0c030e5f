// Stand-in for the ad SDK's copy of Id3Decoder.FramePredicate: w is ExoPlayer's NO_FRAMES_PREDICATE.
package v6;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

public interface b_2 extends Id3Decoder.FramePredicate {
    b_2 w = Id3Decoder.NO_FRAMES_PREDICATE::evaluate;
}
