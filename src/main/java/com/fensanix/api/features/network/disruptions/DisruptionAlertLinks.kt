/*
 * Declares an empty type for the _links object of a disruption alert.
 */
package com.fensanix.api.features.network.disruptions

class DisruptionAlertLinks
