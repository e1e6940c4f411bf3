/*
 * Checks the ticketing models' JSON mapping through the app's Moshi setup: saved cards, payment
 * intents, contactless charges, plan links, user tickets, barcodes and verification workflows.
 * Tests assert renamed keys, defaults for absent fields and accepted nulls, then mostly write the
 * value and read it back. Nested links are copied from the reread value into the expected one
 * before comparing, so the check covers the remaining fields. Request bodies are fixed as exact
 * JSON strings.
 */
package com.fensanix.api.features.ticketing

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.ticketing.cards.AddPaymentMethodApiRequest
import com.fensanix.api.features.ticketing.cards.PaymentMethodsApiEmbeds
import com.fensanix.api.features.ticketing.checkout.CardType
import com.fensanix.api.features.ticketing.checkout.LittlepayPaymentIntent
import com.fensanix.api.features.ticketing.checkout.StripePaymentIntent
import com.fensanix.api.features.ticketing.contactless.ChargeRetail
import com.fensanix.api.features.ticketing.contactless.FundingSourceBody
import com.fensanix.api.features.ticketing.subscriptions.SubscriptionPlanLinks
import com.fensanix.api.features.ticketing.tickets.InitBarcode
import com.fensanix.api.features.ticketing.tickets.PassengerClass
import com.fensanix.api.features.ticketing.tickets.TicketerBarcode
import com.fensanix.api.features.ticketing.tickets.UserTicket
import com.fensanix.api.features.ticketing.verifications.StepStatus
import com.fensanix.api.features.ticketing.verifications.VerificationWorkflow
import com.fensanix.api.serialiser.JsonConverter
import com.squareup.moshi.Moshi
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class TicketingJsonTest {
    private val moshi = JsonConverter.getMoshi(Moshi.Builder())

    @Test
    fun `saved cards are read and the add-card body is written`() {
        val adapter = moshi.adapter(PaymentMethodsApiEmbeds::class.java)
        // The list sits under the key "payment-method". brand becomes a CardType, and providerId
        // lands in paymentProvider.
        val card = adapter.fromJson("""{"payment-method":[{"id":"pm1","token":"t1","brand":"Visa",
            "expiryMonth":12,"expiryYear":2030,"last4":"4242","providerId":"stripe",
            "_links":{"self":{"href":"/cards/pm1"}}}]}""")!!.paymentMethods.single()

        assertEquals(CardType.Visa, card.brand)
        assertEquals("stripe", card.paymentProvider)
        assertEquals("/cards/pm1", card.links.self.href)
        // isDefault is absent from the JSON and reads as false.
        assertFalse(card.isDefault)
        val back = adapter.fromJson(adapter.toJson(PaymentMethodsApiEmbeds(arrayListOf(card))))!!
        // Links are copied from the reread card, so this compares every other field.
        assertEquals(card.copy(links = back.paymentMethods[0].links), back.paymentMethods[0])
        // The add-card body is written with the single key tokenId.
        assertEquals("""{"tokenId":"tok_1"}""",
            moshi.adapter(AddPaymentMethodApiRequest::class.java).toJson(AddPaymentMethodApiRequest("tok_1")))
    }

    @Test
    fun `payment intents of both gateways are read and written back`() {
        val littlepay = moshi.adapter(LittlepayPaymentIntent::class.java)
        // Keys are snake_case and map to camelCase properties, such as participant_id to
        // participantId. amount is an accepted null, and gateway and currency are absent.
        val intent = littlepay.fromJson("""{"id":"pi_2","amount":null,"order_id":"o1",
            "client_token":"ct","payment_link":"https://pay/o1","auth_token":"at",
            "callback_url":"app://cb","participant_id":"p1"}""")!!
        // The absent gateway and currency fall back to the model's fixed defaults.
        assertEquals("littlepay", intent.gateway)
        assertEquals("GBP", intent.currency)
        assertNull(intent.amount)
        assertEquals("p1", intent.participantId)
        val back = littlepay.fromJson(littlepay.toJson(intent))!!
        // After the round trip only id, order id and payment link are compared.
        assertEquals(listOf("pi_2", "o1", "https://pay/o1"), listOf(back.id, back.orderId, back.paymentLink))

        // This JSON gives a currency, so EUR is kept. gateway is absent here too and still reads
        // as the model's own value.
        val stripe = moshi.adapter(StripePaymentIntent::class.java).fromJson("""{"id":"pi_1",
            "amount":250,"currency":"EUR","account":"acct_1","secret":"sec","customer":"cus_1",
            "publishable_key":"pk","ephemeral_key":"ek"}""")!!
        assertEquals(listOf("stripe", "EUR", "pk"), listOf(stripe.gateway, stripe.currency, stripe.publishableKey))
        assertEquals(250, stripe.amount)
    }

    @Test
    fun `contactless charges are read and the funding body is written`() {
        val adapter = moshi.adapter(ChargeRetail::class.java)
        // charge_amount maps to charge, purchase_date_time is parsed into a DateTime, and the
        // absent route reads as null.
        val charge = adapter.fromJson("""{"charge_amount":180,"description":"Adult single",
            "purchase_location":"Stop A","purchase_date_time":"2024-03-01T08:15:00Z","quantity":1}""")!!

        assertEquals(180, charge.charge)
        assertNull(charge.route)
        assertEquals(DateTime.parse("2024-03-01T08:15:00Z"), charge.purchaseDateTime)
        assertEquals(charge, adapter.fromJson(adapter.toJson(charge)))
        // The funding body writes its single token under client_card_token.
        assertEquals("""{"client_card_token":"tok"}""",
            moshi.adapter(FundingSourceBody::class.java).toJson(FundingSourceBody("tok")))
    }

    @Test
    fun `subscription plan links are read and written back`() {
        val adapter = moshi.adapter(SubscriptionPlanLinks::class.java)
        val links = adapter.fromJson("""{"self":{"href":"/plans/1"}}""")!!

        // The absent variant defaults to Link(""), and toJson writes that default out, so the
        // output has a key the input lacked.
        assertEquals(SubscriptionPlanLinks(Link("/plans/1"), Link("")), links)
        assertEquals("""{"self":{"href":"/plans/1"},"variant":{"href":""}}""", adapter.toJson(links))
    }

    @Test
    fun `a user ticket and its barcodes are read and written back`() {
        val tickets = moshi.adapter(UserTicket::class.java)
        // activationDate and purchaseExpiry are null. In _links, activate maps to activateLink and
        // the colon-named verification:requirement list maps to verificationRequirements, which
        // has one empty entry here.
        val ticket = tickets.fromJson("""{"id":"t1","expiry":"2024-12-31T23:59:59Z",
            "activationDate":null,"purchaseDate":"2024-01-01T10:00:00Z","purchaseExpiry":null,
            "purchasePrice":450,"originalQuantity":2,"remainingQuantity":1,"_links":{"activate":
            {"href":"/t1/activate"},"verification:requirement":[{}]},"_embedded":{}}""")!!
        assertEquals(DateTime.parse("2024-12-31T23:59:59Z"), ticket.expiry)
        assertNull(ticket.activationDate)
        // disabled is absent and reads as false.
        assertFalse(ticket.disabled)
        assertEquals("/t1/activate", ticket.links.activateLink.href)
        assertEquals(1, ticket.links.verificationRequirements.size)
        // After the round trip only the purchase DateTime is compared.
        assertEquals(ticket.purchaseDate, tickets.fromJson(tickets.toJson(ticket))!!.purchaseDate)

        val passenger = moshi.adapter(PassengerClass::class.java).fromJson("""{"id":"adult","name":"Adult"}""")!!
        // The second constructor argument is absent from the JSON and defaults to 1.
        assertEquals(PassengerClass("adult", 1, "Adult"), passenger)

        val init = moshi.adapter(InitBarcode::class.java)
        // The record has no closing brace, so each use below can append either the brace alone or
        // a provider field and then the brace.
        val record = """{"staticRecord":"abc","signature":"sig","transientKey":"k","transientKeyVersion":2,"validFor":30"""
        // With provider absent, the read fills in "init".
        assertEquals("init", init.fromJson("$record}")!!.provider)
        // A given provider is kept and written back last, so the output matches the input exactly.
        assertEquals("$record,\"provider\":\"x\"}", init.toJson(init.fromJson("$record,\"provider\":\"x\"}")))

        val barcodes = moshi.adapter(TicketerBarcode::class.java)
        val barcode = barcodes.fromJson("""{"userId":"u1","ticketId":"t1","validFrom":
            "2024-01-01T10:00:00Z","payload":"p","signature":"s"}""")!!
        // When absent, provider defaults to "ticketer" and keys to an empty list.
        assertEquals("ticketer", barcode.provider)
        assertEquals(0, barcode.keys.size)
        assertEquals(barcode, barcodes.fromJson(barcodes.toJson(barcode)))
    }

    @Test
    fun `a verification workflow is read and written back`() {
        val adapter = moshi.adapter(VerificationWorkflow::class.java)
        val workflow = adapter.fromJson("""{"workflow":"id-check","steps":[{"title":"Photo",
            "instruction":"Upload","note":null,"stage":1,"status":"Todo","_links":{}}]}""")!!

        assertEquals(0, workflow.proofs.size)
        val step = workflow.steps.single()
        assertEquals(StepStatus.Todo, step.status)
        assertNull(step.note)
        val back = adapter.fromJson(adapter.toJson(workflow))!!.steps.single()
        // The step's links are copied from the reread step before the rest is compared.
        assertEquals(step.copy(links = back.links), back)
    }
}
