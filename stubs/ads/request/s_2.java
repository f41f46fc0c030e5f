// Stand-in for the ad SDK's mediation ad configuration (the superclass of
// ads.request.AdRequestVariantA..E): a plain base class.
package ads.request;

public class s_2 {
}
