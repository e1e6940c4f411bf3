package com.fensanix.config.api

/**
 * The feature flags of the config document's "features", by their JSON names. A flag the app
 * does not know is skipped when the document is read.
 */
enum class ConfigFeatureKey {
	contactless,
	decommissioned,
	explore,
	exploreLiveBuses,
	favourites,
	featurePreview,
	googlePay,
	journeyPlanner,
	journeyPlannerFares,
	liveBuses,
	mobileTickets,
	multiModalRoundel,
	operatorNames,
	passengerDisruptions,
	paymentCardManagement,
	personalisedTravelAlerts,
	rewards,
	sellerNames,
	serviceTimetable,
	servicesList,
	subscriptions,
	thingsToDo,
	userAccounts
}
