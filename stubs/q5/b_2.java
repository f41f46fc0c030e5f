// Stand-in for the ad SDK's InterstitialAdLoadCallback (R8 q5.b_2): k(error) when the load failed,
// l(ad) with the loaded q5.a_2.
package q5;

import g5.j_2;

public abstract class b_2 {

    public void k(j_2 error) {
    }

    public void l(Object ad) {
    }
}
