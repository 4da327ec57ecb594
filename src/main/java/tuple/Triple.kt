package tuple

import java.io.Serializable

/**
 * Serializable only when all three values are; Triple(1, 2, 3) prints as "(1, 2, 3)".
 */
data class Triple<out A, out B, out C>(
    val first: A,
    val second: B,
    val third: C
) : Serializable {
    override fun toString(): String = "($first, $second, $third)"
}
