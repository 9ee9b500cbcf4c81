package com.zenvovo.phoneapp.ui.activities.background

import android.view.View
import android.view.animation.Animation
import app.callbacks.ViewRemovalRunnable

class RemoveViewAnimationListener(
    private val categories: AddCategories,
    private val view: View,
    private val container: View,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        categories.binding.imageLayout.post(
            ViewRemovalRunnable(categories, view, container, 0)
        )
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
