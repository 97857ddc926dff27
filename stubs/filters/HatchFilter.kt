// SKELETON
package filters

open class HatchFilter
