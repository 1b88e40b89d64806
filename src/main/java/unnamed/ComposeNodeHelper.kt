package unnamed

/** Joins the parts of log messages. */
object ComposeNodeHelper {
    fun concat(a: String, b: String) = a + b
}
