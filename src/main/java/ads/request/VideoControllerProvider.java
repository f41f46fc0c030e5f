package ads.request;

import n5.e2_2;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface VideoControllerProvider {
    e2_2 getVideoController();
}
