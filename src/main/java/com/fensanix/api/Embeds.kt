package com.fensanix.api

import android.os.Parcelable

/**
 * Base of a HAL "_embedded" object; each subclass writes its own parcel layout.
 */
abstract class Embeds : Parcelable
