// Stand-in for an ad SDK flag: TRACE.get() reads whether trace messages are logged (off by default).
package mobileads;

public final class LogFlags {
    public static final LogFlags TRACE = new LogFlags();
    public Object value = Boolean.FALSE;

    public Object get() {
        return value;
    }
}
