/*
 * Fixture values for an operator and its colour pairs. Each property is a getter that constructs a
 * new object on every read, not a stored value.
 */
package data.mock

import com.fensanix.api.features.common.Colours
import com.fensanix.api.features.common.Operator

/**
 * The fixture operator and its palette of line colours; NO_COLOUR has neither colour set.
 */
object OperatorMock {

    /**
     * Colours are hex strings, background first. COLOUR_4 alone uses a #000000 foreground; the
     * other four use #FFFFFF.
     */
    val COLOUR_1: Colours
        get() = Colours(background = "#D32F2F", foreground = "#FFFFFF")

    val COLOUR_2: Colours
        get() = Colours(background = "#1976D2", foreground = "#FFFFFF")

    val COLOUR_3: Colours
        get() = Colours(background = "#388E3C", foreground = "#FFFFFF")

    val COLOUR_4: Colours
        get() = Colours(background = "#FBC02D", foreground = "#000000")

    val COLOUR_5: Colours
        get() = Colours(background = "#7B1FA2", foreground = "#FFFFFF")

    val NO_COLOUR: Colours
        get() = Colours()

    val OPERATOR: Operator
        get() = Operator(name = "Mock Operator")
}
