// Stand-in for the ad SDK's copy of ExoPlayer's ExtractorInput.
package v6;

import com.google.android.exoplayer2.extractor.ExtractorInput;

public interface r_2 extends ExtractorInput {
}
