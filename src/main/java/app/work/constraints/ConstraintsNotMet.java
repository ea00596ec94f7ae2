package app.work.constraints;

/**
 * Constraint state reporting that the constraints are not met, together with the reason.
 */
public final class ConstraintsNotMet extends ConstraintState {

    /**
     * @param reason the reason the constraints are not met
     */
    public ConstraintsNotMet(final int reason) {
        this.reason = reason;
    }

    public final int reason;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConstraintsNotMet)) return false;

        final ConstraintsNotMet other = (ConstraintsNotMet) o;
        // Equality rests on the reason alone, so two instances with the same reason are equal
        // whatever else differs.
        return this.reason == other.reason;
    }

    @Override
    public int hashCode() {
        // The reason itself serves as the hash, which keeps hashCode consistent with equals.
        return reason;
    }

    @Override
    public String toString() {
        return "ConstraintsNotMet(reason=" + this.reason + ')';
    }
}
