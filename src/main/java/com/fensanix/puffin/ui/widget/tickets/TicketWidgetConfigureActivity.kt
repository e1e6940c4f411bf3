package com.fensanix.puffin.ui.widget.tickets

import com.fensanix.framework.ui.BaseActivity

/**
 * Chooses the ticket a home-screen ticket widget shows.
 */
class TicketWidgetConfigureActivity : BaseActivity()
