/*
 * Kind 0 returns Unit; any other kind reports whether the String argument is non-empty.
 */
package unnamed

class NonEmptyStringCheck(
	private val kind: Int
) : Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any? {
		when (kind) {
			0 -> return Unit
			else -> return (p1 as String).isNotEmpty()
		}
	}
}
