package com.telvefen.asadi.dadvarzyar.calculations

import com.telvefen.asadi.dadvarzyar.calculations.db.LegalCalculatorDatabase

/** Closes the app's calculator database and forgets it, as a new process would: each test has its own files. */
fun resetCalculatorDatabase() {
    // Reflection on the private static field that holds the database; renaming that field breaks
    // every test's teardown.
    val field = LegalCalculatorDatabase::class.java.getDeclaredField("calculatorDatabase").apply { isAccessible = true }
    (field.get(null) as LegalCalculatorDatabase?)?.close()
    field.set(null, null)
}
