/*
 * Declares an empty type for the translations lists of content items.
 */
package com.fensanix.api.features.content

class ContentLanguage
