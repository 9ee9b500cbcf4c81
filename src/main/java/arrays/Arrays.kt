package arrays

fun <T> Array<T>.pickRandom(): T = random()
