/*
 * Holds the lines, stops and operators embedded in a disruption alert, read from the JSON keys
 * "line", "stop" and "operator", and flattens them into an Android Parcel and back. writeToParcel
 * writes each list as a count followed by its items. Creator.createFromParcel reads them back in
 * the same order: lines, then stops, then operators. The two methods must therefore change
 * together.
 */
package com.fensanix.api.features.network.disruptions

import android.os.Parcel
import android.os.Parcelable
import com.fensanix.api.features.common.Operator
import com.fensanix.api.features.network.lines.Line
import com.fensanix.api.features.network.stops.Stop
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisruptionAlertEmbeds(

    @field:Json(name = "line") var lines: ArrayList<Line> = ArrayList(),

    @field:Json(name = "stop") var stops: ArrayList<Stop> = ArrayList(),

    @field:Json(name = "operator") var operators: ArrayList<Operator> = ArrayList()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lines go through writeParcelable, which records the item's class name before its data. Stops
     * and operators write their fields directly, with no type header. The reader has to use the
     * matching call for each list.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(lines.size)
        lines.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(stops.size)
        stops.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(operators.size)
        operators.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<DisruptionAlertEmbeds> {
        override fun createFromParcel(parcel: Parcel): DisruptionAlertEmbeds {

            // Each count is read before its items. For example, a parcel with 2 lines, 0 stops and
            // 1 operator reads 2, two lines, 0, then 1 and one operator.
            val lineSize = parcel.readInt()
            val lines = ArrayList<Line>(lineSize).apply {
                // readParcelable resolves the recorded class name with this class's loader,
                // pairing with the writeParcelable call used for lines.
                repeat(lineSize) { this.add(parcel.readParcelable(DisruptionAlertEmbeds::class.java.classLoader)) }
            }

            val stopSize = parcel.readInt()
            val stops = ArrayList<Stop>(stopSize).apply {
                repeat(stopSize) { this.add(Stop.CREATOR.createFromParcel(parcel)) }
            }

            val operatorSize = parcel.readInt()
            val operators = ArrayList<Operator>(operatorSize).apply {
                repeat(operatorSize) { this.add(Operator.CREATOR.createFromParcel(parcel)) }
            }

            return DisruptionAlertEmbeds(lines, stops, operators)
        }

        override fun newArray(size: Int): Array<DisruptionAlertEmbeds?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DisruptionAlertEmbeds> = DisruptionAlertEmbeds.Creator()
    }
}
