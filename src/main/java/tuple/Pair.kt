package tuple

import java.io.Serializable

/**
 * Serializable only when both values are; Pair(1, "a") prints as "(1, a)".
 */
data class Pair<out A, out B>(
    val first: A,
    val second: B
) : Serializable {
    override fun toString(): String = "($first, $second)"
}
