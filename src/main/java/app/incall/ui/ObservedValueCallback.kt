package app.incall.ui

/** A function that receives the values a LiveData publishes (wrapped by FunctionObserver). */
interface ObservedValueCallback : (Any?) -> Unit
