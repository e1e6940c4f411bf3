/*
 * A funding source type with no fields, so its instances carry no data.
 */
package com.fensanix.api.features.ticketing.contactless

class FundingSource
