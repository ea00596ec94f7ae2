/*
 * Pairs a Section with a SectionField for use as a key, deriving equality, hash and text from both
 * fields.
 */
package app.consent;

public final class SectionFieldMapping {
    public Section section;
    public SectionField field;
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SectionFieldMapping)) {
            return false;
        }
        final SectionFieldMapping sectionFieldMapping = (SectionFieldMapping)o;
        // Both fields are compared by reference, not with equals.
        return this.section == sectionFieldMapping.section && this.field == sectionFieldMapping.field;
    }
    
    @Override
    public final int hashCode() {
        // section is dereferenced here and must be set before hashing, while a null field hashes
        // as 0.
        final int hashCode = this.section.hashCode();
        final SectionField field = this.field;
        int hashCode2;
        if (field == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = field.hashCode();
        }
        return hashCode * 31 + hashCode2;
    }
    
    @Override
    public final String toString() {
        return "SectionFieldMapping(section=" + this.section + ", field=" + this.field + ")";
    }
}
