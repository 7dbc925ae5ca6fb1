/*
 * Immutable pairing of an Artist with the role names they hold, mapped from the JSON fields artist
 * and roles. Parceling writes an artist presence flag, then the Artist's own parcel data when
 * present, then the roles as a string list. CastAndCrewItemCreator reads these back in that order
 * and hands the nested part to Artist.CREATOR.
 */
package saas.ott.smarttv.ui.details.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CastAndCrewItem implements Serializable, Parcelable {
   @SerializedName("artist")
   private final Artist artist;
   @SerializedName("roles")
   private final List<String> roles;

   public final Artist getArtist() {
      return this.artist;
   }

   public final List getRoles() {
      return this.roles;
   }

   public CastAndCrewItem(Artist artist, List<String> roles) {
      this.artist = artist;
      this.roles = roles;
   }

   /**
    * Bit 1 of mask nulls artist and bit 2 nulls roles. The no-argument constructor passes 3, so
    * both are null.
    */
   public CastAndCrewItem(Artist artist, List roles, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? (Artist)null : artist, (mask & 2) != 0 ? (List)null : roles);
   }

   public CastAndCrewItem() {
      this((Artist)null, (List)null, 3, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }


   @Override
   public boolean equals(Object other) {
      // The same reference skips every check and falls through to true. Otherwise both fields must
      // match, with null equal to null.
      if (this != other) {
         if (!(other instanceof CastAndCrewItem)) {
            return false;
         }

         CastAndCrewItem item = (CastAndCrewItem)other;
         if (!Intrinsics.areEqual(this.artist, item.artist)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.roles, item.roles)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      Artist artist = this.artist;
      int rolesHash = 0;
      // The result is artistHash * 31 + rolesHash, with 0 for a null field. For example, an artist
      // hash of 3 and a roles hash of 4 give 97.
      int artistHash = (artist != null ? artist.hashCode() : 0) * 31;
      List roles = this.roles;
      if (roles != null) {
         rolesHash = roles.hashCode();
      }

      return artistHash + rolesHash;
   }

   @Override
   public String toString() {
      Artist artist = this.artist;
      List roles = this.roles;
      return "CastAndCrewItem(artist=" + artist + ", roles=" + roles + ")";
   }


   @Override
   public void writeToParcel(Parcel dest, int flags) {
      Intrinsics.checkNotNullParameter(dest, "out");
      Artist artist = this.artist;
      if (artist == null) {
         dest.writeInt(0);
      } else {
         dest.writeInt(1);
         artist.writeToParcel(dest, flags);
      }


      // writeStringList records a null list as well as a filled one, and createStringArrayList
      // gives back null for it. The roles always come back as an ArrayList.
      dest.writeStringList(this.roles);
   }


   public static final class CastAndCrewItemCreator implements Parcelable.Creator<CastAndCrewItem> {
      @Override
      public final CastAndCrewItem createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         Artist artist;
         // Must follow the writer's layout: the flag is read first, and the nested Artist's data
         // is read only when the flag is non-zero, so the string list that follows starts at the
         // right place.
         if (parcel.readInt() == 0) {
            artist = null;
         } else {
            artist = Artist.CREATOR.createFromParcel(parcel);
         }

         return new CastAndCrewItem(artist, parcel.createStringArrayList());
      }

      @Override
      public final CastAndCrewItem[] newArray(int size) {
         return new CastAndCrewItem[size];
      }
   }

   public static final Parcelable.Creator<CastAndCrewItem> CREATOR = (Creator)(new CastAndCrewItem.CastAndCrewItemCreator());
}
