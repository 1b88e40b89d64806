package unnamed

object ComposeNodeHelper {
    fun concat(a: String, b: String) = a + b
}
