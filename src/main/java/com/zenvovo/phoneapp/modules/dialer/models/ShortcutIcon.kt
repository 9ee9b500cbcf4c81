/*
 * Pairs an integer icon with a mutable selected flag.
 */
package com.zenvovo.phoneapp.modules.dialer.models

data class ShortcutIcon(var icon: Int, var selected: Boolean)
