package app.contract;

/**
 * A result that is known at launch time, so it is delivered without starting anything.
 */
public final class ImmediateResult {
    public final Object value;

    public ImmediateResult(Object value) {
        this.value = value;
    }
}
