/*
 * Holds one account's profile and token as five strings and implements Parcelable so it can travel
 * in Intents or Bundles. writeToParcel writes the fields in a fixed order, and createFromParcel
 * reads them back by position, so the two must change together.
 */
package com.synelix.mbid.loginsdk.data.model

import android.os.Parcel
import android.os.Parcelable

data class AccountUserData(
    var createBy: String = "",
    var email: String = "",
    var mbid: String = "",
    var username: String = "",
    var token: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createBy)
        parcel.writeString(email)
        parcel.writeString(mbid)
        parcel.writeString(username)
        parcel.writeString(token)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountUserData> = object : Parcelable.Creator<AccountUserData> {
            // A null string read from the parcel becomes an empty string, which matches the
            // constructor defaults.
            override fun createFromParcel(parcel: Parcel): AccountUserData {
                return AccountUserData(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<AccountUserData?> = arrayOfNulls(size)
        }
    }
}
