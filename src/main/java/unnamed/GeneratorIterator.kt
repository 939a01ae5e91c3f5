/*
 * Iterates a generated chain: the first element comes from invoking sequence.b, each later one
 * from sequence.c applied to the previous element, and a null result ends it. state is -2 before
 * the start, -1 when the next value is pending, 1 when a value is ready and 0 when done.
 */
package unnamed

import java.util.NoSuchElementException

class GeneratorIterator(val sequence: aq4) :
    Iterator<Any> {
    var state: Int = -2
    var nextValue: Any? = null

    fun computeNext() {
        nextValue = if (state == -2) {
            @Suppress("UNCHECKED_CAST")
            (sequence.b as () -> Any?).invoke()
        } else {
            sequence.c.invoke(nextValue!!)
        }
        state = if (nextValue != null) 1 else 0
    }

    override fun hasNext(): Boolean {
        if (state < 0) {
            computeNext()
        }
        return state == 1
    }

    override fun next(): Any {
        if (state < 0) {
            computeNext()
        }
        if (state == 0) {
            throw NoSuchElementException()
        }
        val result = nextValue!!
        state = -1
        return result
    }
}
