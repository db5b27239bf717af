/*
 * Carries one load operation and running totals across a Parcel as six ints, written by
 * writeToParcel and read back by CREATOR in the same fixed order. Only the last three ints are
 * optional on read, so a parcel holding just operation, load and counter still decodes, with the
 * totals and version set to 0.
 */
package se.zalredex.loadindication.service.obwinterface

import android.os.Parcel
import android.os.Parcelable

/**
 * JvmOverloads gives Java callers constructors that fill trailing arguments with these defaults,
 * and a default operation of 0 matches none of the OPERATION constants.
 */
data class ObwOperationData @JvmOverloads constructor(
    var operation: Int = 0,
    var load: Int = 0,
    var counter: Int = 0,
    var totalLoadedWeight: Int = 0,
    var totalLoadCount: Int = 0,
    var version: Int = VERSION
) : Parcelable {
    companion object {
        /**
         * Version of the data layout, used as the default for the version property.
         */
        const val VERSION = 4

        const val OPERATION_LOAD_ADDED = 1
        const val OPERATION_LAST_LOAD_DELETED = 2
        const val OPERATION_ALL_LOADS_DELETED = 3

        // Reads an int, or 0 when the parcel has no more data for it.
        private fun Parcel.readIntIfAvailable(): Int {
            // A Parcel int takes four bytes, so with two bytes left this returns 0 without
            // reading.
            return if (this.dataAvail() >= 4) {
                this.readInt()
            } else {
                0
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ObwOperationData> = object : Parcelable.Creator<ObwOperationData> {
            override fun createFromParcel(parcel: Parcel): ObwOperationData {
                // Read order must match writeToParcel, and version comes from the parcel, so it
                // holds the writer's value rather than VERSION.
                return ObwOperationData(
                    operation = parcel.readInt(),
                    load = parcel.readInt(),
                    counter = parcel.readInt(),
                    totalLoadedWeight = parcel.readIntIfAvailable(),
                    totalLoadCount = parcel.readIntIfAvailable(),
                    version = parcel.readIntIfAvailable()
                )
            }

            override fun newArray(size: Int): Array<ObwOperationData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(operation)
        parcel.writeInt(load)
        parcel.writeInt(counter)
        parcel.writeInt(totalLoadedWeight)
        parcel.writeInt(totalLoadCount)
        parcel.writeInt(version)
    }
}
