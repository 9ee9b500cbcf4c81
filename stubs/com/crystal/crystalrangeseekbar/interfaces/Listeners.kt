// Stands in for crystalrangeseekbar's listener interfaces (com.crystal:crystalrangeseekbar, served by no registry here).
package com.crystal.crystalrangeseekbar.interfaces

fun interface OnRangeSeekbarChangeListener { fun valueChanged(minValue: Number, maxValue: Number) }

fun interface OnRangeSeekbarFinalValueListener { fun finalValue(minValue: Number, maxValue: Number) }

fun interface OnSeekbarFinalValueListener { fun finalValue(value: Number) }
