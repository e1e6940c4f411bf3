/*
 * Converts UserTicketLinks objects to and from JSON with Moshi, reading four link-related
 * properties from keys such as "activate" and "verification:requirement". Reading fills one local
 * per key, rejects explicit nulls, and records each key it sees by clearing a bit in a mask. If
 * any key was absent, a constructor found by reflection applies the defaults for the bits still
 * set. That constructor is cached in a volatile field after its first lookup.
 */
package com.fensanix.api.features.ticketing.tickets

import com.fensanix.api.features.common.Link
import com.fensanix.api.features.ticketing.verifications.VerificationRequirement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.ArrayList

class UserTicketLinksJsonAdapter(moshi: Moshi): JsonAdapter<UserTicketLinks>() {
    /**
     * Option order drives the branches in fromJson. Because these four properties are also the
     * constructor's first four parameters, each index also equals the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("activate", "verification:requirement", "image:verified", "convertToVoucher")
    /**
     * One adapter serves activateLink, imageLink and convertToVoucherLink, since all three hold a
     * Link.
     */
    private val linkAdapter: JsonAdapter<Link> = moshi.adapter(Link::class.java, emptySet(), "activateLink")
    private val arrayListOfVerificationRequirementAdapter: JsonAdapter<ArrayList<VerificationRequirement>> = moshi.adapter(Types.newParameterizedType(ArrayList::class.java, VerificationRequirement::class.java), emptySet(), "verificationRequirements")
    @Volatile
    private var constructorRef: Constructor<UserTicketLinks>? = null
    override fun toString(): String {
        return buildString(capacity = 37) {
            append("GeneratedJsonAdapter(UserTicketLinks)")
        }
    }

    override fun fromJson(reader: JsonReader): UserTicketLinks {
        // Each bit cleared marks a defaulted property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        var activateLink: Link? = null
        var verificationRequirements: ArrayList<VerificationRequirement>? = null
        var imageLink: Link? = null
        var convertToVoucherLink: Link? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {

                    // Unknown keys are skipped, name then value, so extra keys do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    activateLink = linkAdapter.fromJson(reader)
                    if (activateLink == null) {
                        throw Util.unexpectedNull("activateLink", "activate", reader)
                    }
                    // All four properties have defaults, so each clears its own bit: activate bit
                    // 0, verification:requirement bit 1, image:verified bit 2 and convertToVoucher
                    // bit 3.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    verificationRequirements = arrayListOfVerificationRequirementAdapter.fromJson(reader)
                    if (verificationRequirements == null) {
                        throw Util.unexpectedNull("verificationRequirements",
                            "verification:requirement", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    imageLink = linkAdapter.fromJson(reader)
                    if (imageLink == null) {
                        throw Util.unexpectedNull("imageLink", "image:verified", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    convertToVoucherLink = linkAdapter.fromJson(reader)
                    if (convertToVoucherLink == null) {
                        throw Util.unexpectedNull("convertToVoucherLink", "convertToVoucher",
                            reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

            }
        }
        reader.endObject()
        // 0xfffffff0 means all four bits were cleared, so every value was read and is non-null,
        // and the casts hold. With only "activate" present, mask0 is 0xfffffffe and the else
        // branch supplies the other three from their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            return UserTicketLinks(activateLink as Link,
                verificationRequirements as ArrayList<VerificationRequirement>,
                imageLink as Link,
                convertToVoucherLink as Link)
        } else {
            val localConstructor: Constructor<UserTicketLinks> = this.constructorRef ?: UserTicketLinks::class.java.getDeclaredConstructor(Link::class.java,
                ArrayList::class.java,
                Link::class.java,
                Link::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Parameters whose bits are still set take their defaults, so the nulls passed for
            // absent keys are replaced; the final null fills the marker slot.
            return localConstructor.newInstance(activateLink,
                verificationRequirements,
                imageLink,
                convertToVoucherLink,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserTicketLinks?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written, so output read back by fromJson clears every bit and takes
        // the direct constructor path.
        writer.beginObject()
        writer.name("activate")
        linkAdapter.toJson(writer, value_.activateLink)
        writer.name("verification:requirement")
        arrayListOfVerificationRequirementAdapter.toJson(writer, value_.verificationRequirements)
        writer.name("image:verified")
        linkAdapter.toJson(writer, value_.imageLink)
        writer.name("convertToVoucher")
        linkAdapter.toJson(writer, value_.convertToVoucherLink)
        writer.endObject()
    }
}
