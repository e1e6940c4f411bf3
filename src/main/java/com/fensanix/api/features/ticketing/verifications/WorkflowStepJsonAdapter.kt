/*
 * Converts WorkflowStep to and from a JSON object with the keys title, instruction, note, stage,
 * status and _links, where _links maps to the links property. Title, instruction, stage and status
 * must be present and non-null. Note may be null or absent, and _links may be absent but not null.
 * fromJson reads keys in any order and skips unknown ones. mask0 tracks whether the two defaulted
 * parameters, note and links, appeared: the direct constructor runs when both did, and the
 * reflective defaults constructor otherwise. toJson writes every key, including note when it is
 * null.
 */
package com.fensanix.api.features.ticketing.verifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class WorkflowStepJsonAdapter(moshi: Moshi) : JsonAdapter<WorkflowStep>() {
    /**
     * The order of these names sets the selectName indices 0 to 5 used by the when branches, so
     * reordering them misroutes values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title",
            "instruction",
            "note",
            "stage",
            "status",
            "_links")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * A separate nullable adapter lets a JSON null for note through, while the other fields reject
     * null with the ?: throw checks.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "note")

    /**
     * Stage is read as a boxed Int so that a missing value stays null until the check after the
     * loop.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "stage")

    private val stepStatusAdapter: JsonAdapter<StepStatus> = moshi.adapter(StepStatus::class.java,
            emptySet(), "status")

    private val workflowStepLinksAdapter: JsonAdapter<WorkflowStepLinks> =
            moshi.adapter(WorkflowStepLinks::class.java, emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<WorkflowStep>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("WorkflowStep").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): WorkflowStep {
        var title: String? = null
        var instruction: String? = null
        var note: String? = null
        var stage: Int? = null
        var status: StepStatus? = null
        var links: WorkflowStepLinks? = null
        // Only bits 2 (note, the third parameter) and 5 (links, the sixth) are ever cleared, since
        // those are the parameters with defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title",
                            reader)
                }
                1 -> {
                    instruction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "instruction", "instruction", reader)
                }
                2 -> {
                    // An explicit null still counts as supplied: bit 2 is cleared and note stays
                    // null, so the Kotlin default is not used.
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    stage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stage",
                            "stage",
                            reader)
                }
                4 -> {
                    status = stepStatusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader)
                }
                5 -> {
                    links = workflowStepLinksAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "links", "_links", reader)
                    // Clears bit 5 for links, which is accepted only when it is non-null.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // Example with both note and _links present: 0xffffffff and 0xfffffffb and 0xffffffdf
        // gives 0xffffffdb, so the direct call runs. If _links is missing, mask0 is 0xfffffffb
        // with bit 5 set, so the reflective call passes a null links and the constructor applies
        // its default. On both paths, missing required fields throw before any constructor runs.
        return if (mask0 == 0xffffffdb.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            WorkflowStep(
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    instruction = instruction ?: throw Util.missingProperty("instruction",
                            "instruction",
                            reader),
                    note = note,
                    stage = stage ?: throw Util.missingProperty("stage", "stage", reader),
                    status = status ?: throw Util.missingProperty("status", "status", reader),
                    links = links as WorkflowStepLinks
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (defaults are specified
            // in kotlin)
            (this.constructorRef ?: WorkflowStep::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    StepStatus::class.java, WorkflowStepLinks::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Cached after the first lookup. The parameter types are the six properties
                // followed by the int mask and the marker, matching the arguments to newInstance
                // below.
                this.constructorRef = it
            }).newInstance(
                    title ?: throw Util.missingProperty("title", "title", reader),
                    instruction ?: throw Util.missingProperty("instruction", "instruction", reader),
                    note,
                    stage ?: throw Util.missingProperty("stage", "stage", reader),
                    status ?: throw Util.missingProperty("status", "status", reader),
                    links,
                    mask0,
                    null
            )
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: WorkflowStep?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("instruction")
        stringAdapter.toJson(writer, value.instruction)
        writer.name("note")
        // Note goes through the nullable adapter, so a null note is passed on to the writer rather
        // than rejected.
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("stage")
        intAdapter.toJson(writer, value.stage)
        writer.name("status")
        stepStatusAdapter.toJson(writer, value.status)
        // Written under "_links" rather than the property name, so the output reads back through
        // option index 5.
        writer.name("_links")
        workflowStepLinksAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
