/*
 * Converts VerificationWorkflow objects to and from JSON objects with the keys workflow, proofs
 * and steps, passing each value to an adapter obtained from the Moshi instance. fromJson accepts
 * the keys in any order, skips unknown keys and rejects an explicit null for any of the three. It
 * also records in mask0 which of proofs and steps appeared. If both appeared it calls the
 * constructor directly; otherwise it calls the defaults constructor, found by reflection and
 * cached in constructorRef. toJson writes all three keys in a fixed order and refuses a null
 * value.
 */
package com.fensanix.api.features.ticketing.verifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class VerificationWorkflowJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationWorkflow>() {
    /**
     * The position of each name is the index that selectName returns: 0 for workflow, 1 for
     * proofs, 2 for steps. Reordering these names would send values into the wrong branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("workflow", "proofs", "steps")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "workflow")
    private val arrayListOfStringAdapter: JsonAdapter<ArrayList<String>> = moshi.adapter<ArrayList<String>>(Types.newParameterizedType(ArrayList::class.java, String::class.java), emptySet(), "proofs")
    private val arrayListOfWorkflowStepAdapter: JsonAdapter<ArrayList<WorkflowStep>> = moshi.adapter<ArrayList<WorkflowStep>>(Types.newParameterizedType(ArrayList::class.java, WorkflowStep::class.java), emptySet(), "steps")

    /**
     * Volatile, so a constructor cached by one thread is seen by others; if two threads race, the
     * only effect is a repeated lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VerificationWorkflow>? = null
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("VerificationWorkflow").append(')') }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): VerificationWorkflow {
        var workflow: String? = null
        var proofs: ArrayList<String>? = null
        var steps: ArrayList<WorkflowStep>? = null
        // Every bit starts set. Each defaulted parameter clears the bit at its own parameter
        // position when present, and any bit still set tells the defaults constructor to use the
        // Kotlin default for that position.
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
                    workflow = stringAdapter.fromJson(reader)
                    if (workflow == null) {
                        throw Util.unexpectedNull("workflow", "workflow", reader)
                    }
                }
                1 -> {
                    proofs = arrayListOfStringAdapter.fromJson(reader)
                    if (proofs == null) {
                        throw Util.unexpectedNull("proofs", "proofs", reader)
                    }
                    // Clears bit 1, because proofs is the second constructor parameter.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    steps = arrayListOfWorkflowStepAdapter.fromJson(reader)
                    if (steps == null) {
                        throw Util.unexpectedNull("steps", "steps", reader)
                    }
                    // Clears bit 2, because steps is the third constructor parameter.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Example with both keys present: 0xffffffff and 0xfffffffd and 0xfffffffb gives
        // 0xfffffff9, so the direct call runs. Workflow has no bit because it has no default, and
        // its absence throws missingProperty on either path. If only proofs appears, mask0 stays
        // 0xfffffffd and the reflective call passes a null steps with bit 2 set, so the default is
        // used.
        if (mask0 == 0xfffffff9.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return VerificationWorkflow(
                    workflow = workflow ?: throw Util.missingProperty("workflow", "workflow", reader),
                    proofs = proofs as ArrayList<String>,
                    steps = steps as ArrayList<WorkflowStep>
            )
        }
        // Reflectively invoke the synthetic defaults constructor (defaults are specified in kotlin)
        @Suppress("UNCHECKED_CAST")
        return (this.constructorRef ?: VerificationWorkflow::class.java.getDeclaredConstructor(String::class.java, ArrayList::class.java, ArrayList::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it}).newInstance(
                 workflow ?: throw Util.missingProperty("workflow", "workflow", reader),
                 proofs,
                 steps,
                 mask0,
        null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: VerificationWorkflow?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names match the options list, so output written here reads back through fromJson with
        // the same values.
        writer.beginObject()
        writer.name("workflow")
        stringAdapter.toJson(writer, value.workflow)
        writer.name("proofs")
        arrayListOfStringAdapter.toJson(writer, value.proofs)
        writer.name("steps")
        arrayListOfWorkflowStepAdapter.toJson(writer, value.steps)
        writer.endObject()
    }
}
