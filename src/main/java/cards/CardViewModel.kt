/*
 * A single callback, which receives the tapped card's type string.
 */
package cards

/**
 * What a card layout calls when one of its cards is tapped; the tag names the card.
 */
interface CardViewModel {
    fun onCardClick(type: String)
}
