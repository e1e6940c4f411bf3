package com.fensanix.puffin.ui.widget.tickets

import android.appwidget.AppWidgetProvider

/**
 * The home-screen ticket widget; filled by the ticketing graph.
 */
class TicketWidgetProvider : AppWidgetProvider()
