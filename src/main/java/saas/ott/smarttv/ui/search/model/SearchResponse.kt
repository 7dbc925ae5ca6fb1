/*
 * Gson-mapped search result with content items and metadata; @Keep preserves the fields for
 * reflection.
 */
package saas.ott.smarttv.ui.search.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import saas.ott.smarttv.ui.home.model.ContentItem
import saas.ott.smarttv.ui.home.model.Metadata

@Keep
data class SearchResponse(
    @SerializedName("items") val items: List<ContentItem>,
    @SerializedName("metadata") val metadata: Metadata,
)
