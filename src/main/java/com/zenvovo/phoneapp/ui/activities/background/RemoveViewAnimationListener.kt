/*
 * Animation listener that repopulates the category images once an animation finishes; start and
 * repeat events are ignored.
 */
package com.zenvovo.phoneapp.ui.activities.background

import android.view.View
import android.view.animation.Animation

class RemoveViewAnimationListener(
    private val categories: AddCategories,
    private val view: View,
    private val container: View,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // The list is shown again without the removed image (ViewRemovalRunnable's branch)
        categories.binding.imageLayout.post { categories.populateImages() }
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
