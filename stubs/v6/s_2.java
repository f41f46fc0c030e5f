// Stand-in for the ad SDK's copy of ExoPlayer's ExtractorOutput.
package v6;

public interface s_2 {
    void e(h0_2 seekMap);

    k0_2 j(int id, int type);

    void j0();
}
