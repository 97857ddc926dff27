/*
 * Groups one Place with optional details and info, and place must be assigned before it is read.
 */
package place


class PlaceState {

    lateinit var place: Place
    var details: PlaceDetails? = null
    var info: PlaceInfo? = null

}
