/*
 * Supplies ticket top-up fixtures and top-up category fixtures to the top-ups provider interface.
 * Each named topup and category is a computed property that builds a new object on every read.
 * These fixtures draw operator, coverage, ticket, verification and subscription data from the
 * other mock objects. The two overridden responses are built with run while the object is
 * initialised, so those reads happen once and later reads return the same responses. The topups
 * differ mainly in coverage, ticket class and links, which gives separate plain, verification and
 * subscription cases.
 */
package data.mock

import com.fensanix.api.features.common.ApiGroup
import com.fensanix.api.features.common.ApiRender
import com.fensanix.api.features.common.Link
import com.fensanix.api.features.ticketing.tickets.Topup
import com.fensanix.api.features.ticketing.tickets.TopupCategory
import com.fensanix.api.features.ticketing.tickets.TopupCategoryLinks
import com.fensanix.api.features.ticketing.tickets.TopupEmbeds
import com.fensanix.api.features.ticketing.tickets.TopupLinks
import com.fensanix.api.features.ticketing.tickets.TopupsApiEmbeds
import com.fensanix.api.features.ticketing.tickets.TopupsApiLinks
import com.fensanix.api.features.ticketing.tickets.TopupsApiResponse

import data.mock.provider.TopupsMockProvider

object TopupsMock : TopupsMockProvider {

    /**
     * TOPUP is the plain case. No links argument is passed, so it has neither verification
     * requirements nor subscription plans.
     */
    val TOPUP: Topup
        get() {
            val embeds = TopupEmbeds(
                operator = OperatorMock.OPERATOR,
                coverage = CoverageMock.COVERAGE_1,
                tickets = arrayListOf(TicketsMock.ADULT_CLASS)
            )
            return Topup(
                id = "topup-id",
                name = "Ticket name",
                description = "Description for the ticket",
                price = 100,
                location = "Place",
                embeds = embeds
            )
        }

    /**
     * TOPUP_2 differs from TOPUP only in coverage, ticket class, id, price and description.
     */
    val TOPUP_2: Topup
        get() {
            val embeds = TopupEmbeds(
                operator = OperatorMock.OPERATOR,
                coverage = CoverageMock.COVERAGE_2,
                tickets = arrayListOf(TicketsMock.CHILD_CLASS)
            )
            return Topup(
                id = "topup-2",
                name = "Ticket name",
                description = "Topup that will be discounted",
                price = 200,
                location = "Place",
                embeds = embeds
            )
        }

    val TOPUP_3: Topup
        get() {
            val embeds = TopupEmbeds(
                operator = OperatorMock.OPERATOR,
                coverage = CoverageMock.COVERAGE_2,
                tickets = arrayListOf(TicketsMock.ADULT_CLASS)
            )
            // TOPUP_3 to TOPUP_5 each attach exactly one verification requirement, numbered 1 to 3
            // in order. TOPUP_3 keeps the adult class, while TOPUP_4 and TOPUP_5 use the
            // verification ticket class.
            val links = TopupLinks(verificationRequirements = arrayListOf(VerificationMock.VERIFICATION_REQUIREMENT_1))
            return Topup(
                id = "topup-3",
                name = "Verification Pre Purchase",
                description = "Topup that requires a verification and acceptance of terms",
                price = 500,
                location = "Place",
                embeds = embeds,
                links = links
            )
        }

    val TOPUP_4: Topup
        get() {
            val embeds = TopupEmbeds(
                operator = OperatorMock.OPERATOR,
                coverage = CoverageMock.COVERAGE_2,
                tickets = arrayListOf(TicketsMock.VERIFICATION_CLASS)
            )
            val links = TopupLinks(verificationRequirements = arrayListOf(VerificationMock.VERIFICATION_REQUIREMENT_2))
            return Topup(
                id = "topup-4",
                name = "Verification Progress",
                description = "This ticket will complete purchase but fail on confirmation",
                price = 500,
                location = "Place",
                embeds = embeds,
                links = links
            )
        }

    val TOPUP_5: Topup
        get() {
            val embeds = TopupEmbeds(
                operator = OperatorMock.OPERATOR,
                coverage = CoverageMock.COVERAGE_2,
                tickets = arrayListOf(TicketsMock.VERIFICATION_CLASS)
            )
            val links = TopupLinks(verificationRequirements = arrayListOf(VerificationMock.VERIFICATION_REQUIREMENT_3))
            return Topup(
                id = "topup-5",
                name = "Verification Post Purchase",
                description = "Description for the ticket",
                price = 500,
                location = "Place",
                embeds = embeds,
                links = links
            )
        }

    val TOPUP_6: Topup
        get() {
            val embeds = TopupEmbeds(
                operator = OperatorMock.OPERATOR,
                coverage = CoverageMock.COVERAGE_1,
                tickets = arrayListOf(TicketsMock.ADULT_CLASS)
            )
            // With three plan links, TOPUP_6 is the only topup here that has several subscription
            // options.
            val links = TopupLinks(subscriptionPlans = arrayListOf(
                SubscriptionsMock.TOPUP_PLAN_1_LINK,
                SubscriptionsMock.TOPUP_PLAN_2_LINK,
                SubscriptionsMock.TOPUP_PLAN_3_LINK
            ))
            return Topup(
                id = "topup-6",
                name = "Subscription Topup",
                description = "Subscription ticket with multiple frequencies",
                price = 500,
                location = "Place",
                embeds = embeds,
                links = links
            )
        }

    val TOPUP_CATEGORY: TopupCategory
        get() {
            // TOPUP_CATEGORY uses default links, while TOPUP_OPERATOR_CATEGORY supplies an image
            // link and an operator colour, so both a plain category and a styled one are covered.
            val links = TopupCategoryLinks()
            // self is given here as a plain path string, not as a Link as in the stop fixtures.
            return TopupCategory(
                self = "/ticketing/topups/category-1/",
                name = "Category",
                description = "Mock category",
                links = links
            )
        }

    val TOPUP_OPERATOR_CATEGORY: TopupCategory
        get() {
            val links = TopupCategoryLinks(single = Link("https://assets.example/operator/categories/category.png"))
            return TopupCategory(
                self = "/ticketing/topups/category-2/",
                name = "Operator Category",
                description = "Group of operator topups",
                primaryColour = OperatorMock.COLOUR_3,
                links = links
            )
        }


    /**
     * run executes during object initialisation, not on first access as a lazy delegate would.
     * Each getter above is therefore read once here, and the response keeps those six topups and
     * two categories for the life of the object.
     */
    override val API_TOPUPS: TopupsApiResponse = run {
        val embeds = TopupsApiEmbeds(
            topup = arrayListOf(TOPUP, TOPUP_2, TOPUP_3, TOPUP_4, TOPUP_5, TOPUP_6)
        )
        val links = TopupsApiLinks(ticketingTopupCategory = arrayListOf(TOPUP_CATEGORY, TOPUP_OPERATOR_CATEGORY))
        TopupsApiResponse(embedded = embeds, links = links)
    }

    override val API_OPERATOR_TOPUPS: TopupsApiResponse = run {
        // The render groups and the categories below share key values. Each category's key is zone
        // or service, matching one of the two ApiGroup keys: three categories use zone and one
        // uses service.
        val embeds = TopupsApiEmbeds(
            operator = OperatorMock.OPERATOR,
            render = ApiRender(arrayGroup = listOf(
                ApiGroup(name = "First Group", type = "type", key = "zone"),
                ApiGroup(name = "Second Group", type = "type", key = "service")
            ))
        )
        val links = TopupsApiLinks(ticketingTopupCategory = arrayListOf(
            TopupCategory(
                self = "/ticketing/topups/category-1/",
                name = "All Zones",
                description = "Tickets grouped by zone",
                key = "zone"
            ),
            TopupCategory(
                self = "/ticketing/topups/category-3/",
                name = "A Zone",
                description = "Tickets grouped by A zone",
                key = "zone"
            ),
            TopupCategory(
                self = "/ticketing/topups/category-4/",
                name = "B Zone",
                description = "Tickets grouped by B zone",
                key = "zone"
            ),
            TopupCategory(
                self = "/ticketing/topups/category-5/",
                name = "Service tickets",
                description = "Tickets grouped by service",
                key = "service"
            )
        ))
        // The response name is read from OperatorMock.OPERATOR, the same operator passed into the
        // embeds above.
        TopupsApiResponse(name = OperatorMock.OPERATOR.name, embedded = embeds, links = links)
    }
}
