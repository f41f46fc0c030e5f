// Stand-in for the ad SDK's LoadAdError (R8 g5.j_2): the code and message of a failed load.
package g5;

public final class j_2 {

    public final int code;

    public final String message;

    public j_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
