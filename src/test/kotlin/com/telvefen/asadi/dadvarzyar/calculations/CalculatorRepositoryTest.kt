/*
 * Checks CalculatorRepository directly, with no screen: first against the seed database, then
 * against StubServer. The repository is resolved lazily from Koin's global container on first use
 * in a test. LiveData results are read through the await helper below. Suspend calls run under
 * runBlocking. tearDown resets the database and then stops Koin.
 */
package com.telvefen.asadi.dadvarzyar.calculations

import androidx.lifecycle.LiveData
import app.inheritance.CalculatorRepository
import app.inheritance.Holiday
import app.model.Status
import com.telvefen.asadi.dadvarzyar.start.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class CalculatorRepositoryTest {
    private val repository by lazy { GlobalContext.get().get<CalculatorRepository>() }

    @After
    fun tearDown() {
        resetCalculatorDatabase()
        stopKoin()
    }

    @Test
    fun repositoryReadsTheSeedDatabase() {
        // Holidays come back in date order. The first is 1404/1/1, the last is 1405/12/29, and
        // there are 52 in all.
        val holidays = runBlocking { repository.getHolidays() }
        assertEquals(52, holidays.size)
        assertEquals(Holiday(1404, 1, 1, "عید نوروز"), holidays.first())
        assertEquals(Holiday(1405, 12, 29, "روز ملی شدن صنعت نفت"), holidays.last())

        assertEquals(112_300_000L, repository.observeCoinData().await()!!.price)
        val yearly = repository.observePriceIndices().await()
        // The seed holds one yearly index for each year from 1390 to 1404, with 1395 as the base
        // year at 100.
        assertEquals((1390..1404).toList(), yearly.map { it.year })
        assertEquals(100.0, yearly.single { it.year == 1395 }.index, 0.0)
        // The seed holds 48 monthly indexes. The fetch in the next test takes this to 56.
        assertEquals(48, repository.observeInflationIndices().await().size)
    }

    @Test
    fun ratesFetchStoresTheServersIndexesAndReportsAFailedConnection() {
        val server = StubServer().start()
        try {
            // The finally block stops the server even if this assertion fails, so the second fetch
            // below always meets no server.
            assertEquals(Status.SUCCESS, runBlocking { repository.fetchInflation() }.status)
        } finally {
            server.stop()
        }
        val indexes = repository.observeInflationIndices().await()
        assertEquals(56, indexes.size)
        // After the fetch, the newest index is 1405/8 at 595.6.
        assertEquals(listOf(1405, 8), indexes.last().let { listOf(it.year, it.month) })
        assertEquals(595.6, indexes.last().index, 0.0)

        // Run after the server stopped, so it reports ERROR with the connection message.
        val failed = runBlocking { repository.fetchInflation() }
        assertEquals(Status.ERROR, failed.status)
        assertEquals("خطا در برقراری ارتباط با سرور", failed.message)
    }

    /** The value the database hands to a screen observing [this]. */
    private fun <T> LiveData<T>.await(): T {
        var received = false
        // The observer fires once the database delivers a value. The value is then read from the
        // LiveData itself and cast unchecked to T.
        observeForever { received = true }
        assertTrue(AppHost.waitFor { received })
        return value as T
    }
}
