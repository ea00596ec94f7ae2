/*
 * Pairs a Section with a ConsentManager value so the pair can act as a map key or set entry, with
 * equality, hash and text form all built from both fields.
 */
package app.consent;

public final class CustomEventFieldMapping {
    public Section section;
    public ConsentManager field;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomEventFieldMapping)) {
            return false;
        }
        final CustomEventFieldMapping customEventFieldMapping = (CustomEventFieldMapping)o;
        // Both fields are compared by reference, so mappings match only when they hold the same
        // instances.
        return this.section == customEventFieldMapping.section && this.field == customEventFieldMapping.field;
    }
    
    @Override
    public final int hashCode() {
        final Section section = this.section;
        int hashCode;
        if (section == null) {
            hashCode = 0;
        }
        else {
            hashCode = section.hashCode();
        }
        // A null section hashes as 0, but field is dereferenced here and must be set before
        // hashing.
        return hashCode * 31 + this.field.hashCode();
    }
    
    @Override
    public final String toString() {
        return "SectionCustomEventFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}
