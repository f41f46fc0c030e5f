// Stand-in for the Cast framework's holder of the media notification service (the app visibility
// listener's host).
package holder;

public class ServiceHolder {
    public final Object target;

    public ServiceHolder(Object target) {
        this.target = target;
    }
}
