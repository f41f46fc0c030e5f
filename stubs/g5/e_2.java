// Stand-in for the ad SDK's AdRequest (R8 g5.e_2) and its Builder a_2 (b() builds). The request
// carries nothing: there is no ad service to send it to.
package g5;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {

        public e_2 b() {
            return new e_2(this);
        }
    }
}
