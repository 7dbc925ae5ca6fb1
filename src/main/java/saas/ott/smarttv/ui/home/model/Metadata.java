/*
 * Groups the pagination, widget and program objects that Gson reads from JSON. All three fields
 * are final and get their values only from a constructor or from Gson. equals, hashCode and
 * toString walk them in the order pagination, widget, program, which is the constructor's order,
 * not the order the fields are declared in.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Metadata {

    @SerializedName("pagination")
    private final Pagination pagination;

    @SerializedName("program")
    private final Program program;

    @SerializedName("widget")
    private final Widget widget;

    public Metadata() {
        // Mask 7 sets all three bits, so the no-argument instance has every field null.
        this(null, null, null, 7, null);
    }

    public final Pagination getPagination() {
        return this.pagination;
    }

    public final Program getProgram() {
        return this.program;
    }

    public final Widget getWidget() {
        return this.widget;
    }

    /**
     * Takes widget before program, unlike the field declarations. Passing the two in swapped order
     * would still compile wherever their types allow, so callers must follow this order.
     */
    public Metadata(Pagination pagination, Widget widget, Program program) {
        this.pagination = pagination;
        this.widget = widget;
        this.program = program;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Metadata)) {
            return false;
        }
        Metadata metadata = (Metadata) other;
        return Intrinsics.areEqual(this.pagination, metadata.pagination) && Intrinsics.areEqual(this.widget, metadata.widget) && Intrinsics.areEqual(this.program, metadata.program);
    }

    public int hashCode() {
        Pagination pagination = this.pagination;
        // Example: with only pagination set, the result is pagination.hashCode() * 31 * 31 (times
        // 961, wrapped to int), since each later null field adds 0 before the next multiply.
        int afterPagination = (pagination == null ? 0 : pagination.hashCode()) * 31;
        Widget widget = this.widget;
        int afterWidget = (afterPagination + (widget == null ? 0 : widget.hashCode())) * 31;
        Program program = this.program;
        return afterWidget + (program != null ? program.hashCode() : 0);
    }

    public String toString() {
        return "Metadata(pagination=" + this.pagination + ", widget=" + this.widget + ", program=" + this.program + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public Metadata(Pagination pagination, Widget widget, Program program, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 clears pagination, bit 2 clears widget and bit 4 clears program, in parameter
        // order.
        this((mask & 1) != 0 ? null : pagination, (mask & 2) != 0 ? null : widget, (mask & 4) != 0 ? null : program);
    }
}
