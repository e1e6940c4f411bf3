package data.mock.provider

import com.fensanix.api.features.ticketing.tickets.TopupsApiResponse

/**
 * Fixture topups: the full list and an operator's grouped list.
 */
interface TopupsMockProvider {
    val API_TOPUPS: TopupsApiResponse
    val API_OPERATOR_TOPUPS: TopupsApiResponse
}
