/*
 * Checks two effects of the application's onCreate under Robolectric. Running it a second time
 * still leaves exactly one notification channel. The crash handler it installs writes the
 * exception to the log file before passing the exception on to the handler that was already in
 * place.
 */
package com.valratra.n18file

import android.app.NotificationManager
import android.os.Environment
import java.io.File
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
        // Robolectric has already run onCreate once while creating the application, so this call
        // is the second start.
        app.onCreate()

        assertEquals(1, app.getSystemService(NotificationManager::class.java).notificationChannels.size)
    }

    @Test
    fun aCrashIsLoggedBeforeTheEarlierHandlerGetsIt() {
        val app = RuntimeEnvironment.getApplication() as DigitalFirstApplication
        val log = File(app.getExternalFilesDir(Environment.DIRECTORY_DCIM), "file18/log_file18.txt")
        val earlier = Thread.getDefaultUncaughtExceptionHandler()
        val logged = mutableListOf<Boolean>()
        // The recorder checks the log file at the moment it is reached, so a true entry shows both
        // that the chain reached it and that the log was written first.
        Thread.setDefaultUncaughtExceptionHandler { _, ex -> logged.add(log.exists() && log.readText().contains(ex.message!!)) }
        try {
            app.onCreate()
            Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), IllegalStateException("boom-5"))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(earlier)
        }

        assertEquals(listOf(true), logged)
    }
}
