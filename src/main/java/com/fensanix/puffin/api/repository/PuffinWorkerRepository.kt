package com.fensanix.puffin.api.repository

import android.content.Context
import javax.inject.Inject

/**
 * The ticketing background work (ticket refreshes and reminders) run through WorkManager.
 */
class PuffinWorkerRepository @Inject constructor(context: Context)
