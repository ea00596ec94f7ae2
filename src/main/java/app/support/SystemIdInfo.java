/*
 * Immutable value row of the SystemIdInfo table, tying a work spec id and generation to a system
 * id. It compares and hashes by all three fields.
 */
package app.support;

public final class SystemIdInfo {

    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        // Null ids are rejected here, so hashCode can call workSpecId.hashCode() without a null
        // check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemIdInfo)) {
            return false;
        }
        SystemIdInfo systemIdInfo = (SystemIdInfo) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(workSpecId, systemIdInfo.workSpecId)) {
            return false;
        }
        if (generation != systemIdInfo.generation) {
            return false;
        }
        return systemId == systemIdInfo.systemId;
    }

    @Override
    public final int hashCode() {
        // Combines the three fields with multiplier 31. Example: with a workSpecId hash h,
        // generation 1 and systemId 2, the result is (h*31 + 1)*31 + 2, with int overflow
        // wrapping.
        return (((workSpecId.hashCode() * 31) + generation) * 31) + systemId;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SystemIdInfo(workSpecId=");
        sb.append(workSpecId);
        sb.append(", generation=");
        sb.append(generation);
        sb.append(", systemId=");
        return com.documentreader.docxreader.xs.fc.hssf.formula.TextBuilders.appendAndFinish(sb, systemId, ')');
    }
}
