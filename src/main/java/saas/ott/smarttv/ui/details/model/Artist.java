/*
 * Immutable record of a person from JSON: country, first and last name, gender, id, platformId,
 * slug and a list of images. Getters exist only for the first and last names. equals and hashCode
 * cover all eight fields and treat a null as a value, so two all-null instances are equal. The
 * parcel layout is the eight fields in declaration order. The image list goes as a presence flag,
 * a count and each image serialized, and ArtistCreator reads the same sequence back.
 */
package saas.ott.smarttv.ui.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import saas.ott.smarttv.ui.home.model.ImageItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Artist implements Serializable, Parcelable {
    @SerializedName("country")
    private final String country;

    @SerializedName("firstName")
    private final String firstName;

    @SerializedName("gender")
    private final String gender;

    @SerializedName("id")
    private final String id;

    /**
     * Parceled with writeSerializable, so every element must be Serializable at run time, or the
     * cast in writeToParcel throws ClassCastException.
     */
    @SerializedName("images")
    private final List<ImageItem> images;

    @SerializedName("lastName")
    private final String lastName;

    @SerializedName("platformId")
    private final String platformId;

    @SerializedName("slug")
    private final String slug;

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
    }



    public Artist(String country, String firstName, String gender, String id, List<ImageItem> images, String lastName, String platformId, String slug) {
        this.country = country;
        this.firstName = firstName;
        this.gender = gender;
        this.id = id;
        this.images = images;
        this.lastName = lastName;
        this.platformId = platformId;
        this.slug = slug;
    }

    /**
     * Each mask bit nulls one argument in declaration order: 1 country, 2 firstName, 4 gender, 8
     * id, 16 images, 32 lastName, 64 platformId, 128 slug. For example, mask 34 (2 + 32) nulls
     * only the two names.
     */
    public Artist(String country, String firstName, String gender, String id,List<ImageItem> images, String lastName, String platformId, String slug, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (String)null : country, (mask & 2) != 0 ? (String)null : firstName, (mask & 4) != 0 ? (String)null : gender, (mask & 8) != 0 ? (String)null : id,  (mask & 16) != 0 ? (List)null : images,(mask & 32) != 0 ? (String)null : lastName, (mask & 64) != 0 ? (String)null : platformId, (mask & 128) != 0 ? (String)null : slug);
    }
    public Artist() {
        // 255 sets all eight mask bits, so every field of the no-argument instance is null.
        this(null, null, null, null, null, null, null, null, 255, null);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Intrinsics.areEqual is null-safe, so null fields match each other. The first mismatching
     * field returns false, and the order of checks does not change the result.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof Artist)) {
            return false;
        } else {
            Artist artist = (Artist)other;
            if (!Intrinsics.areEqual(this.country, artist.country)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, artist.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.gender, artist.gender)) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, artist.id)) {
                return false;
            }  else if (!Intrinsics.areEqual(this.images, artist.images)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, artist.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.platformId, artist.platformId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.slug, artist.slug)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Starts at 0 and is only replaced when slug is non-null, which matches the zero used for
        // every other null field.
        int slugHash = 0;
        String value = this.country;
        int countryHash;
        if (value == null) {
            countryHash = 0;
        } else {
            countryHash = value.hashCode();
        }

        value = this.firstName;
        int firstNameHash;
        if (value == null) {
            firstNameHash = 0;
        } else {
            firstNameHash = value.hashCode();
        }

        value = this.gender;
        int genderHash;
        if (value == null) {
            genderHash = 0;
        } else {
            genderHash = value.hashCode();
        }

        value = this.id;
        int idHash;
        if (value == null) {
            idHash = 0;
        } else {
            idHash = value.hashCode();
        }

        List<ImageItem> imageList = this.images;
        int imagesHash;
        if (imageList == null) {
            imagesHash = 0;
        } else {
            imagesHash = imageList.hashCode();
        }

        value = this.lastName;
        int lastNameHash;
        if (value == null) {
            lastNameHash = 0;
        } else {
            lastNameHash = value.hashCode();
        }

        value = this.platformId;
        int platformIdHash;
        if (value == null) {
            platformIdHash = 0;
        } else {
            platformIdHash = value.hashCode();
        }

        value = this.slug;
        if (value != null) {
            slugHash = value.hashCode();
        }

        // A base-31 polynomial over the eight hashes in declaration order. For example, if only
        // slug is set with hash h the result is h, and if only country is set with hash c the
        // result is c multiplied by 31 seven times, both with int overflow wrapping.
        return ((((((countryHash * 31 + firstNameHash) * 31 + genderHash) * 31 + idHash) * 31 + imagesHash) * 31 + lastNameHash) * 31 + platformIdHash) * 31 + slugHash;
    }

    @Override
    public String toString() {
        return "Artist(country=" + this.country + ", firstName=" + this.firstName + ", gender=" + this.gender + ", id=" + this.id + ", images=" + this.images + ", lastName=" + this.lastName + ", platformId=" + this.platformId + ", slug=" + this.slug + ")";
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Throws if dest is null. The strings go out in declaration order, and createFromParcel
        // must read them in that same order.
        Intrinsics.checkNotNullParameter(dest, "out");
        String value = this.country;
        dest.writeString(value);
        value = this.firstName;

        dest.writeString(value);
        value = this.gender;
        dest.writeString(value);
        value = this.id;
        dest.writeString(value);

        List<ImageItem> imageList = this.images;
        // Worked example: a null list writes just 0, while a list of two images writes 1, then 2,
        // then each image serialized. An empty list writes 1 and 0.
        if (imageList == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(imageList.size());
            Iterator<ImageItem> iterator = imageList.iterator();

            while(iterator.hasNext()) {
                ImageItem image = iterator.next();
                dest.writeSerializable((Serializable)image);
            }
        }

        value = this.lastName;
        dest.writeString(value);

        value = this.platformId;
        dest.writeString(value);

        value = this.slug;

        dest.writeString(value);
    }


        public static final class ArtistCreator implements Parcelable.Creator<Artist> {
            @Override
            public final Artist createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                String country = parcel.readString();
                String firstName = parcel.readString();
                String gender = parcel.readString();
                String id = parcel.readString();
                ArrayList images;
                // Mirrors the image encoding: a 0 flag means null, otherwise a count followed by
                // that many serialized objects. A negative count makes the ArrayList constructor
                // throw IllegalArgumentException.
                if (parcel.readInt() == 0) {
                    images = null;
                } else {
                    int size = parcel.readInt();

                    images = new ArrayList(size);

                    for(int index = 0; index != size; ++index) {
                        // readSerializable returns a plain Serializable, so elements go into the
                        // raw list unchecked and only the writer's side guarantees they are
                        // ImageItem instances.
                        images.add(parcel.readSerializable());
                    }
                }

                String lastName = parcel.readString();
                String platformId = parcel.readString();
                String slug = parcel.readString();
                return new Artist(country, firstName, gender, id, images, lastName, platformId, slug);
            }

            @Override
            public final Artist[] newArray(int size) {
                return new Artist[size];
            }
        }

        /**
         * Android uses this field to rebuild an Artist from a parcel; CastAndCrewItem also calls
         * it directly for its nested artist.
         */
        public static final Parcelable.Creator<Artist> CREATOR = (Creator)(new Artist.ArtistCreator());


}
