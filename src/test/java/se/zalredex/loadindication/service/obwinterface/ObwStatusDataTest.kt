/*
 * Round-trips ObwStatusData through a Parcel, and checks that a parcel cut short before its last
 * int still reads back, with version zero.
 */
package se.zalredex.loadindication.service.obwinterface

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObwStatusDataTest {
    @Test
    fun writtenDataComesBackEqualWithBothFlags() {
        // Each pair sets exactly one of the two boolean flags, so a mix-up between the two flags
        // would fail.
        for (flags in listOf(true to false, false to true)) {
            val sent = ObwStatusData(1, 1310, 1250, ObwStatusData.APPLICATION_STATUS_ERROR, 9,
                flags.first, flags.second)
            val parcel = Parcel.obtain()
            sent.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            assertEquals(sent, ObwStatusData.CREATOR.createFromParcel(parcel))
        }
    }

    @Test
    fun parcelWithoutVersionReadsVersionZero() {
        val parcel = Parcel.obtain()
        ObwStatusData(1, 1310, 1250, 0, 9, true, true).writeToParcel(parcel, 0)
        // Drops the last 4 bytes, one int, so the parcel ends just before the trailing version
        // field.
        parcel.setDataSize(parcel.dataSize() - 4)
        parcel.setDataPosition(0)
        assertEquals(ObwStatusData(1, 1310, 1250, 0, 9, true, true, 0),
            ObwStatusData.CREATOR.createFromParcel(parcel))
    }
}
