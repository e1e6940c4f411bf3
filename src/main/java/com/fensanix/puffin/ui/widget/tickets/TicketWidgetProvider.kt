package com.fensanix.puffin.ui.widget.tickets

import android.appwidget.AppWidgetProvider

/**
 * The home-screen ticket widget.
 */
class TicketWidgetProvider : AppWidgetProvider()
