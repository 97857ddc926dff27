// Stand-in for the photo editor SDK's error for a revert strategy it does not know.
package core

class UnknownStrategyException(message: String) : RuntimeException(message)
