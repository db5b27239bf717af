/*
 * Checks that ObwOperationData survives parceling. One test writes an instance and reads it back
 * through CREATOR. The other hand-writes only the first three ints and expects CREATOR to read
 * every later field as zero.
 */
package se.zalredex.loadindication.service.obwinterface

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ObwOperationDataTest {
    @Test
    fun writtenDataComesBackEqual() {
        val sent = ObwOperationData(ObwOperationData.OPERATION_LAST_LOAD_DELETED, 1200, 7, 5400, 3)
        val parcel = Parcel.obtain()
        sent.writeToParcel(parcel, 0)
        // Rewinds the parcel so that CREATOR starts reading at the first written int rather than
        // at the end.
        parcel.setDataPosition(0)
        assertEquals(sent, ObwOperationData.CREATOR.createFromParcel(parcel))
    }

    @Test
    fun olderParcelWithThreeFieldsReadsTheRestAsZero() {
        val parcel = Parcel.obtain()
        parcel.writeInt(ObwOperationData.OPERATION_LOAD_ADDED)
        parcel.writeInt(1200)
        parcel.writeInt(7)
        parcel.setDataPosition(0)
        assertEquals(ObwOperationData(ObwOperationData.OPERATION_LOAD_ADDED, 1200, 7, 0, 0, 0),
            ObwOperationData.CREATOR.createFromParcel(parcel))
    }
}
