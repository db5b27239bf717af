/*
 * Carries a status snapshot of load, raw load, application state and two flags across a Parcel,
 * written by writeToParcel and read back by CREATOR in one fixed order: five ints, two flag bytes,
 * then version. Of these, only version is read conditionally, so a parcel that ends after the
 * flags decodes with version 0.
 */
package se.zalredex.loadindication.service.obwinterface

import android.os.Parcel
import android.os.Parcelable

data class ObwStatusData (
    var loadStatus: Int = 0,
    var rawLoad: Int = 0,
    var load: Int = 0,
    var applicationStatus: Int = 0,
    var counter: Int = 0,
    var bucketFillDetected: Boolean = false,
    var pauseModeEnabled : Boolean = false,
    var version : Int = VERSION
) : Parcelable {
    companion object {
        /**
         * Version of the data layout, used as the default for the version property.
         */
        const val VERSION = 8

        const val LOAD_STATUS_IDLE = 0
        const val APPLICATION_STATUS_NORMAL = 0
        const val APPLICATION_STATUS_ZERO_WEIGHT_CALIBRATION = 1
        const val APPLICATION_STATUS_KNOWN_WEIGHT_CALIBRATION = 2
        /**
         * The error state is the only negative application status, while the calibration states
         * are 1 and 2.
         */
        const val APPLICATION_STATUS_ERROR = -1

        // Reads an int, or 0 when the parcel has no more data for it.
        private fun Parcel.readIntIfAvailable(): Int {
            // An int needs four bytes, so fewer remaining yields 0 rather than a read past the
            // data.
            return if (this.dataAvail() >= 4) {
                this.readInt()
            } else {
                0
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ObwStatusData> = object : Parcelable.Creator<ObwStatusData> {
            override fun createFromParcel(parcel: Parcel): ObwStatusData {
                return ObwStatusData(
                    loadStatus = parcel.readInt(),
                    rawLoad = parcel.readInt(),
                    load = parcel.readInt(),
                    applicationStatus = parcel.readInt(),
                    counter = parcel.readInt(),
                    bucketFillDetected = parcel.readByte() != 0.toByte(),
                    pauseModeEnabled = parcel.readByte() != 0.toByte(),
                    version = parcel.readIntIfAvailable()
                )
            }

            override fun newArray(size: Int): Array<ObwStatusData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(loadStatus)
        parcel.writeInt(rawLoad)
        parcel.writeInt(load)
        parcel.writeInt(applicationStatus)
        parcel.writeInt(counter)
        parcel.writeByte(if (bucketFillDetected) 1 else 0)
        parcel.writeByte(if (pauseModeEnabled) 1 else 0)
        // Written last so that the optional read of version in CREATOR lines up with it.
        parcel.writeInt(version)
    }
}
