package com.synelix.mbid.loginsdk.data.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.android.parcel.Parceler
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AccountUserData(
    var createBy: String = "",
    var email: String = "",
    var mbid: String = "",
    var username: String = "",
    var token: String = ""
) : Parcelable {
    private companion object : Parceler<AccountUserData> {
        override fun create(parcel: Parcel): AccountUserData {
            return AccountUserData(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun AccountUserData.write(parcel: Parcel, flags: Int) {
            parcel.writeString(createBy)
            parcel.writeString(email)
            parcel.writeString(mbid)
            parcel.writeString(username)
            parcel.writeString(token)
        }
    }
}
