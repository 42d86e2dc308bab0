/*
 * Checks under Robolectric that a NavigationModel written to a Parcel and read back keeps both ids
 * and the flag. Its follow-up directions come back null.
 */
package com.lanvalio.data.models

import android.os.Parcel
import androidx.navigation.ActionOnlyNavDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationModelTest {
    @Test
    fun parcelRoundTripKeepsRouteAndDropsFollowUpDirections() {
        val model = NavigationModel(3, 7, ActionOnlyNavDirections(11), true)
        val parcel = Parcel.obtain()
        model.writeToParcel(parcel, 0)
        // Rewinds the parcel so that the creator reads from the start.
        parcel.setDataPosition(0)

        val copy = NavigationModel.CREATOR.createFromParcel(parcel)

        assertEquals(NavigationModel(3, 7, null, true), copy)
        assertNull(copy.navigationAfterDestinationSuccess)
        parcel.recycle()
    }
}
