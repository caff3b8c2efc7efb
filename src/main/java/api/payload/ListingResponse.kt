/*
 * A listing-data response that adds value equality, a matching hash and a readable string on top
 * of the base response.
 */
package api.payload

import com.stepstone.base.api.ListingData
import com.stepstone.base.network.generic.BaseResponse

class ListingResponse : BaseResponse<ListingData?>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The classes must match exactly, so a plain base response or another subclass is never
        // equal, even when its fields match.
        if (javaClass != other?.javaClass) return false
        // All field comparison is left to the base class equals, and hashCode delegates the same
        // way.
        if (!super.equals(other)) return false
        return true
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "ListingResponse{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                ", data=" + data +
                ", error=" + error +
                '}'
    }
}
