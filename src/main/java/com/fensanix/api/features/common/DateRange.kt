package com.fensanix.api.features.common

class DateRange
