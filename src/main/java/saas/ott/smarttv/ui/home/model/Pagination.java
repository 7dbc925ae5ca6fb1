/*
 * Holds the paging figures that Gson reads from a response's "pagination" object. limit, offset,
 * pageCount and totalCount are Integer, so a key missing from the JSON stays null rather than 0.
 * currentPage, nextOffset and previousOffset are Object and keep whatever value Gson builds for
 * them. Only totalCount has a getter. All seven fields feed equals, hashCode and toString in
 * declaration order.
 */
package saas.ott.smarttv.ui.home.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Pagination {

    /**
     * Typed Object, so this keeps whatever value Gson builds for the JSON, whether a number, a
     * string or null. equals compares it through that value's own equals, so a JSON number and a
     * JSON string with the same digits never match.
     */
    @SerializedName("currentPage")
    private final Object currentPage;

    @SerializedName("limit")
    private final Integer limit;

    /**
     * Has the same Object typing as currentPage, so code reading it must check its runtime type
     * before treating it as a number.
     */
    @SerializedName("nextOffset")
    private final Object nextOffset;

    @SerializedName("offset")
    private final Integer offset;

    @SerializedName("pageCount")
    private final Integer pageCount;

    @SerializedName("previousOffset")
    private final Object previousOffset;

    @SerializedName("totalCount")
    private final Integer totalCount;

    public Pagination() {
        // Mask 127 covers all seven bits, so every field starts null.
        this(null, null, null, null, null, null, null, 127, null);
    }

    /**
     * Returns null when the JSON had no totalCount. Unboxing that null to int throws
     * NullPointerException.
     */
    public final Integer getTotalCount() {
        return this.totalCount;
    }

    /**
     * Parameter order matches the order used by the field list, equals, hashCode, toString and the
     * mask bits, from bit 1 for currentPage to bit 64 for totalCount.
     */
    public Pagination(Object currentPage, Integer limit, Object nextOffset, Integer offset, Integer pageCount, Object previousOffset, Integer totalCount) {
        this.currentPage = currentPage;
        this.limit = limit;
        this.nextOffset = nextOffset;
        this.offset = offset;
        this.pageCount = pageCount;
        this.previousOffset = previousOffset;
        this.totalCount = totalCount;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pagination)) {
            return false;
        }
        Pagination pagination = (Pagination) other;
        return Intrinsics.areEqual(this.currentPage, pagination.currentPage) && Intrinsics.areEqual(this.limit, pagination.limit) && Intrinsics.areEqual(this.nextOffset, pagination.nextOffset) && Intrinsics.areEqual(this.offset, pagination.offset) && Intrinsics.areEqual(this.pageCount, pagination.pageCount) && Intrinsics.areEqual(this.previousOffset, pagination.previousOffset) && Intrinsics.areEqual(this.totalCount, pagination.totalCount);
    }

    public int hashCode() {
        Object currentPage = this.currentPage;
        // Each step computes (h + fieldHash) * 31, with 0 for null, and the last field is added
        // without a multiply. Example: limit 20 with all else null gives 20 * 31^5 = 572583020,
        // which still fits in an int.
        int afterCurrentPage = (currentPage == null ? 0 : currentPage.hashCode()) * 31;
        Integer limit = this.limit;
        int afterLimit = (afterCurrentPage + (limit == null ? 0 : limit.hashCode())) * 31;
        Object nextOffset = this.nextOffset;
        int afterNextOffset = (afterLimit + (nextOffset == null ? 0 : nextOffset.hashCode())) * 31;
        Integer offset = this.offset;
        int afterOffset = (afterNextOffset + (offset == null ? 0 : offset.hashCode())) * 31;
        Integer pageCount = this.pageCount;
        int afterPageCount = (afterOffset + (pageCount == null ? 0 : pageCount.hashCode())) * 31;
        Object previousOffset = this.previousOffset;
        int afterPreviousOffset = (afterPageCount + (previousOffset == null ? 0 : previousOffset.hashCode())) * 31;
        Integer totalCount = this.totalCount;
        return afterPreviousOffset + (totalCount != null ? totalCount.hashCode() : 0);
    }

    public String toString() {
        return "Pagination(currentPage=" + this.currentPage + ", limit=" + this.limit + ", nextOffset=" + this.nextOffset + ", offset=" + this.offset + ", pageCount=" + this.pageCount + ", previousOffset=" + this.previousOffset + ", totalCount=" + this.totalCount + ")";
    }

    // Each set bit in mask replaces the matching argument with null.
    public Pagination(Object currentPage, Integer limit, Object nextOffset, Integer offset, Integer pageCount, Object previousOffset, Integer totalCount, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 6 (2 + 4) clears limit and nextOffset and keeps the other five arguments
        // as passed.
        this((mask & 1) != 0 ? null : currentPage, (mask & 2) != 0 ? null : limit, (mask & 4) != 0 ? null : nextOffset, (mask & 8) != 0 ? null : offset, (mask & 16) != 0 ? null : pageCount, (mask & 32) != 0 ? null : previousOffset, (mask & 64) != 0 ? null : totalCount);
    }
}
