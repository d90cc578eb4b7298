/*
 * Carries a list of locale items and a user profile between Android components through a Parcel.
 * writeToParcel writes the item count, then each item, then the profile. CREATOR reads them back
 * in exactly that order, so changing the order in one method requires the same change in the
 * other.
 */
package me.parlor.presentation.ui.screens.profile.own

import android.os.Parcel
import android.os.Parcelable
import me.parlor.domain.components.locale.ILocaleItem
import me.parlor.domain.data.entity.ParlorUser

data class ProfileUIData(val countries: List<ILocaleItem> = listOf(),
                         val profile: ParlorUser = ParlorUser()) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(countries.size)
    // Each item is cast to Parcelable, so an ILocaleItem that does not implement Parcelable throws
    // ClassCastException here.
    countries.forEach { parcel.writeParcelable(it as Parcelable, flags) }
    profile.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ProfileUIData> {
    override fun createFromParcel(parcel: Parcel): ProfileUIData {
      // elements are added as read, without null checks
      @Suppress("UNCHECKED_CAST")
      val countries = mutableListOf<ILocaleItem?>().apply {
        // The count written first sets how many items are read; for example, 3 written means 3
        // readParcelable calls before the profile is read.
        val size = parcel.readInt()
        repeat(size) {
          add(parcel.readParcelable<ILocaleItem>(ProfileUIData::class.java.classLoader))
        }
      } as List<ILocaleItem>
      return ProfileUIData(countries, ParlorUser.CREATOR.createFromParcel(parcel))
    }

    override fun newArray(size: Int): Array<ProfileUIData?> {
      return arrayOfNulls(size)
    }
  }
}
