/*
 * Layout entry whose id is stored when chosen; info stays mutable.
 */
package app.layout

data class Layout(
    val id: String,
    val name: String,
    var info: String,
)
