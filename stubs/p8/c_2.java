// Stand-in for the ad SDK's merged ID3 peeker: a() hands on to ExoPlayer's Id3Peeker.
package p8;

import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.android.exoplayer2.metadata.Metadata;
import java.io.IOException;
import v6.b_2;
import v6.r_2;
import v6.x10;

public final class c_2 {
    public final int kind;

    public c_2(int kind) {
        this.kind = kind;
    }

    public x10 a(r_2 input, b_2 predicate) throws IOException {
        Metadata metadata = new Id3Peeker().peekId3Data(input, predicate);
        return metadata == null ? null : new x10(metadata);
    }
}
