// Stand-in for Play services measurement's flag supplier: INSTANCE.get() gives the flag set,
// longFlag() and booleanFlag() read two of its flags (their default values).
package measurement;

public final class MeasurementFlags {
    public static final MeasurementFlags INSTANCE = new MeasurementFlags();
    public long longFlag;
    public Object booleanFlag = Boolean.FALSE;

    public MeasurementFlags get() {
        return this;
    }

    public long longFlag() {
        return longFlag;
    }

    public Object booleanFlag() {
        return booleanFlag;
    }
}
