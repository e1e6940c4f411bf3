package com.fensanix.api.features.ticketing.verifications

class VerificationRequirement
