/*
 * Immutable, Gson-mapped holder of five Firebase connection settings with value semantics over all
 * five fields. The no-argument constructor goes through the masked constructor with mask 31, which
 * nulls every field. The five-argument constructor assigns them directly. equals, hashCode and
 * toString each use all five fields, treating two nulls as equal and hashing a null as 0.
 */
package saas.ott.smarttv.ui.splash.model.drawer;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseConfig {
    @SerializedName("storage_bucket")
    private final String storageBucket;

    @SerializedName("api_key")
    private final String apiKey;

    @SerializedName("project_id")
    private final String projectId;

    @SerializedName("firebase_url")
    private final String firebaseUrl;
    @SerializedName("mobilesdk_app_id")
    private final String mobilesdkAppId;

    public FirebaseConfig() {
        // 31 is binary 11111, one bit per parameter, so all five defaults apply and every field is
        // null.
        this(null, null, null, null, null, 31, null);
    }

    public FirebaseConfig(String storageBucket, String apiKey, String projectId, String firebaseUrl, String mobilesdkAppId) {
        this.storageBucket = storageBucket;
        this.apiKey = apiKey;
        this.projectId = projectId;
        this.firebaseUrl = firebaseUrl;
        this.mobilesdkAppId = mobilesdkAppId;
    }

    public FirebaseConfig(String storageBucket, String apiKey, String projectId, String firebaseUrl, String mobilesdkAppId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Each set bit replaces its argument with null: 1 storageBucket, 2 apiKey, 4 projectId, 8
        // firebaseUrl, 16 mobilesdkAppId; mask 5, for example, nulls storageBucket and projectId
        // and keeps the other three.
        this((mask & 1) != 0 ? null : storageBucket, (mask & 2) != 0 ? null : apiKey, (mask & 4) != 0 ? null : projectId, (mask & 8) != 0 ? null : firebaseUrl, (mask & 16) != 0 ? null : mobilesdkAppId);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FirebaseConfig)) {
            return false;
        }
        FirebaseConfig firebaseConfig = (FirebaseConfig) obj;
        // Intrinsics.areEqual is null-safe, so two null fields count as equal.
        return Intrinsics.areEqual(this.storageBucket, firebaseConfig.storageBucket) && Intrinsics.areEqual(this.apiKey, firebaseConfig.apiKey) && Intrinsics.areEqual(this.projectId, firebaseConfig.projectId) && Intrinsics.areEqual(this.firebaseUrl, firebaseConfig.firebaseUrl) && Intrinsics.areEqual(this.mobilesdkAppId, firebaseConfig.mobilesdkAppId);
    }

    public int hashCode() {
        String str = this.storageBucket;
        int i = 0;
        // Combines the fields in order with the usual multiply-by-31 scheme; a config whose fields
        // are all null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        String str2 = this.apiKey;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.projectId;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.firebaseUrl;
        int hashCode4 = (hashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.mobilesdkAppId;
        if (str5 != null) {
            i = str5.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        return "FirebaseConfig(storageBucket=" + this.storageBucket + ", apiKey=" + this.apiKey + ", projectId=" + this.projectId + ", firebaseUrl=" + this.firebaseUrl + ", mobilesdkAppId=" + this.mobilesdkAppId + ')';
    }

}
