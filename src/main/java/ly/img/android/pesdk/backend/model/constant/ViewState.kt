package ly.img.android.pesdk.backend.model.constant

import android.os.Parcel
import android.os.Parcelable
import android.util.StateSet

/**
 * This stores the ids of each state which enabled.
 * In general it represents the states in an array
 */
class ViewState : Parcelable {
    val states: IntArray

    /**
     * The vararg array is used as given, so changes the caller makes to it later also show up in
     * states.
     */
    constructor(vararg array: Int) {
        states = array
    }

    constructor(array: Array<Int>) {
        states = array.toIntArray()
    }

    constructor(parcel: Parcel) {
        // writeToParcel always writes a non-null array, so a parcel made by it never hits the !!
        // here.
        states = parcel.createIntArray()!!
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeIntArray(states)
    }

    companion object {
        /**
         * A HashMap which contains those state attributes that has been saved in android.R class
         */
        val stateAttributeIds = HashMap<String, Int>().apply {
            // Reads every static field of android.R.attr once, when the companion is first used;
            // getInt(null) works because the fields are static.
            android.R.attr::class.java.fields.forEach {
                if (it.name.startsWith("state_")) {
                    put(it.name, it.getInt(null))
                }
            }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ViewState> {
            override fun createFromParcel(source: Parcel): ViewState {
                return ViewState(source)
            }

            override fun newArray(size: Int): Array<ViewState?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Selects a matching [ViewState] in [available] for a given [state]
         * From the matched states, the last matching one is returned
         */
        @JvmStatic
        fun select(state: ViewState, available: Array<ViewState>) = selectByStates(state.states, available)
        /**
         * Selects a matching [ViewState] in [available] for a given array [state]
         * From the matched states, the last matching one is returned
         */
        fun selectByStates(state: IntArray, available: Array<ViewState>): ViewState? {
            var selected: ViewState? = null

            for (i in available.indices) {
                val selectable = available[i]
                // An entry matches when every positive id it holds is present in state and every
                // negative id is absent; an entry with no ids matches any state.
                if (StateSet.stateSetMatches(selectable.states, state)) {
                    for (statesIndex in selectable.states.indices) {
                        if (!state.contains(selectable.states[statesIndex])) {
                            break
                        }
                    }
                    // Later matches overwrite earlier ones, so the last match in available wins;
                    // the result is null when nothing matches or available is empty.
                    selected = selectable
                }
            }

            return selected
        }
    }
}
