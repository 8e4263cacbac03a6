/*
 * Declares a class that holds no state and defines no members.
 */
package com.evrimex.imageedit.puzzle.state

class ImagePuzzleLatticeState {
}
