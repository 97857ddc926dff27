// Stand-in for the photo editor SDK's hatch filter asset (a filter drawn as hatching by the filter operation;
// none of the app's presets is one).
package filters

import filter.model.FilterAsset

open class HatchFilter(id: String) : FilterAsset(id)
