package com.fensanix.api.features.content

/**
 * An image field item: the picture's address and its text for screen readers.
 */
class WhatsOnImage(val url: String = "", val alt: String = "")
