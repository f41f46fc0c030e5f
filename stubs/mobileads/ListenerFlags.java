// Stand-in for an ad SDK flag: LISTENER_SET.get() reads whether a listener set is made (off by
// default).
package mobileads;

public final class ListenerFlags {
    public static final ListenerFlags LISTENER_SET = new ListenerFlags();
    public Object value = Boolean.FALSE;

    public Object get() {
        return value;
    }
}
