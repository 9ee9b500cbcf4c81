// Stands in for androidx.hilt:hilt-work's @HiltWorker, which no registry here serves. It only marks a worker whose
// constructor is @AssistedInject; the app's own component builds such workers (no annotation processing).
package androidx.hilt.work

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class HiltWorker
