// Stand-in for the ad SDK's OnInitializationCompleteListener (R8 l5.b_2): a() is called once
// initialisation has completed.
package l5;

public interface b_2 {
    void a();
}
