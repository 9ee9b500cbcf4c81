/*
 * Maps a CallerInfo to its displayName, for use as a function value.
 */
package app.notes.reminder

import com.zenvovo.phoneapp.data.model.notes.CallerInfo

internal val CallerDisplayName = { x: CallerInfo -> x.displayName }
