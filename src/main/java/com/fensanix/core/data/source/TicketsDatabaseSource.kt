package com.fensanix.core.data.source

import android.database.sqlite.SQLiteDatabase
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.api.serialiser.JsonConverter
import com.squareup.moshi.Moshi
import java.io.File

/**
 * The user's tickets, kept in an SQLite database in the folder given, so they show without a
 * connection. Each ticket is stored as its JSON under its id.
 */
class TicketsDatabaseSource private constructor(path: String) {

    private val database = SQLiteDatabase.openOrCreateDatabase(File(path, DATABASE_NAME), null).apply {
        execSQL("CREATE TABLE IF NOT EXISTS tickets (id TEXT PRIMARY KEY, json TEXT NOT NULL)")
    }

    private val adapter = JsonConverter.getMoshi(Moshi.Builder()).adapter(UserTicket::class.java)

    /**
     * Stores the tickets, replacing any kept under the same id.
     */
    fun saveTickets(tickets: ArrayList<UserTicket>) {
        database.beginTransaction()
        try {
            tickets.forEach {
                database.execSQL("INSERT OR REPLACE INTO tickets (id, json) VALUES (?, ?)", arrayOf(it.id, adapter.toJson(it)))
            }
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }

    fun getTicket(id: String): UserTicket? =
        database.rawQuery("SELECT json FROM tickets WHERE id = ?", arrayOf(id)).use { cursor ->
            if (cursor.moveToFirst()) adapter.fromJson(cursor.getString(0)) else null
        }

    /**
     * Every ticket kept.
     */
    fun getTickets(): List<UserTicket> =
        database.rawQuery("SELECT json FROM tickets", null).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.getString(0) else null }.mapNotNull { adapter.fromJson(it) }.toList()
        }

    companion object {
        private const val DATABASE_NAME = "tickets.db"

        private val instances = mutableMapOf<String, TicketsDatabaseSource>()

        /**
         * One source per folder, so every caller shares its database connection.
         */
        @JvmStatic
        fun getInstance(path: String): TicketsDatabaseSource = synchronized(instances) {
            instances.getOrPut(path) { TicketsDatabaseSource(path) }
        }
    }
}
