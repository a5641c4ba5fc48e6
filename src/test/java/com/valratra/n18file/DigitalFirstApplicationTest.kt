package com.valratra.n18file

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DigitalFirstApplicationTest {

    @Test
    fun aSecondStartKeepsTheOneUploadsChannel() {
        val app = RuntimeEnvironment.getApplication() as DigitalFirstApplication
        app.onCreate()

        assertEquals(1, app.getSystemService(NotificationManager::class.java).notificationChannels.size)
    }
}
