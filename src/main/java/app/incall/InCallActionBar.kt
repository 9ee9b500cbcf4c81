/*
 * Builds an in-call control panel in code: a row of four equally wide labeled buttons, a round red
 * end button below it, and above them a scrollable list of full-width menu rows that the MORE
 * button shows and hides. Each action is registered under an integer id in shared maps, so callers
 * enable, select, show or hide a control by id through the public setters. setActionVisible and
 * setExpanded both finish by recomputing the corners of the visible menu rows, and onMeasure caps
 * the menu height from the count of visible rows. Corner animators are tracked per button and
 * cancelled on detach.
 */
package app.incall

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R
import kotlin.math.min

class InCallActionBar(context: Context) : LinearLayout(context) {

    /**
     * Holds menu rows and labeled buttons alike, keyed by id; registering an id that is already
     * present replaces the earlier entry.
     */
    val actionButtons = mutableMapOf<Int, MaterialButton>()
    /**
     * The view whose alpha or visibility changes for an id: the wrapper holding button and label
     * for labeled actions, or the button itself for menu rows.
     */
    private val actionContainers = mutableMapOf<Int, View>()
    /**
     * Only labeled buttons have entries here, and setActionSelected uses that membership to decide
     * whether to animate corners.
     */
    val actionLabels = mutableMapOf<Int, TextView>()
    private val actionsLayout = LinearLayout(context).apply { orientation = VERTICAL }
    private val scrollView = ScrollView(context).apply {
        addView(actionsLayout)
        isFillViewport = false
    }
    /**
     * Keeps at most one corner animator per button, so a new selection change can cancel the one
     * still running.
     */
    private val runningAnimators = mutableMapOf<MaterialButton, ValueAnimator>()

    var expanded = false
        private set

    val actions: Map<Int, MaterialButton>
        get() = actionButtons

    private val labelColor = ContextCompat.getColor(context, R.color.og_white)
    private val contentColor = ContextCompat.getColor(context, R.color.og_white)
    private val backgroundColor = ContextCompat.getColor(context, R.color.colorTransAlbum1)

    companion object{
        const val NONE = 0; const val MUTE = 1; const val SPEAKER = 0; const val KEYPAD = 2; const val ADD_CALL = 8; const val VIDEO = 5;
        const val ON_HOLD = 3; const val SWAP_CALLS = 4; const val MERGE = 9; const val MORE = 100; const val MANAGE_CALLS = 101; const val ADD_NOTES = 102;
    }

    val manage: MaterialButton
    val notes: MaterialButton
    val more: MaterialButton
    val end: MaterialButton



    /**
     * The order of addView calls sets the vertical order: the hidden menu, then the main row, then
     * the end button. Bottom gravity keeps the group against the lower edge as the menu grows.
     */
    init {
        orientation = VERTICAL
        gravity = Gravity.BOTTOM
        setPadding(dp(16), dp(56), dp(16), dp(16))
        addView(scrollView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = dp(16)
        })
        scrollView.visibility = GONE

        addActionButton(ADD_CALL, R.string.btn_label_add_call, R.drawable.add_call_fill)
        addActionButton(VIDEO, R.string.onscreenVideoCallText, R.drawable.videocam_fill)
        addActionButton(ON_HOLD, R.string.btn_label_hold, R.drawable.pause_circle_fill)
        addActionButton(SWAP_CALLS, R.string.incall_content_description_swap_calls, R.drawable.quantum_ic_swap_calls_vd_theme_24)
        addActionButton(MERGE, R.string.btn_label_merge, R.drawable.merge_fill)
        manage = addActionButton(MANAGE_CALLS, R.string.btn_label_manage, R.drawable.groups_fill)
        notes = addActionButton(ADD_NOTES, R.string.add_notes, R.drawable.edit_note_fill)

        val mainActions = LinearLayout(context)
        addView(mainActions, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addLabeledButton(mainActions, KEYPAD, R.string.btn_label_keypad, R.drawable.dialpad_fill)
        addLabeledButton(mainActions, MUTE, R.string.btn_label_mute, R.drawable.mic_off_fill)
        addLabeledButton(mainActions, SPEAKER, R.string.btn_label_speaker, R.drawable.volume_up_fill)
        more = addLabeledButton(mainActions, MORE, R.string.btn_label_more, R.drawable.more_vert_fill)
        more.setOnClickListener {
            setExpanded(!expanded, animate = true)
        }

        // The end button goes into none of the id maps, so the id-based setters never reach it.
        end = createActionButton(R.string.btn_label_end, R.drawable.call_end_fill).apply {
            backgroundTintList = ColorStateList.valueOf(Color.rgb(220, 40, 30))
            iconTint = android.content.res.ColorStateList.valueOf(Color.WHITE)
            cornerRadius = dp(32)
        }

        addView(end, LayoutParams(dp(168), dp(64)).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            topMargin = dp(24)
        })
    }

    /**
     * Wraps the button and a small caption in a vertical cell. Width 0 with weight 1 gives each
     * cell in the row an equal share of its width.
     */
    private fun addLabeledButton(parent: LinearLayout, id: Int, text: Int, icon: Int): MaterialButton {
        val item = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER
        }
        parent.addView(item, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f).apply {
            marginStart = dp(3)
            marginEnd = dp(3)
        })
        val button = createActionButton(text, icon)
        item.addView(button, LayoutParams(LayoutParams.MATCH_PARENT, dp(64)))
        val label = TextView(context).apply {
            setText(text)
            setTextColor(labelColor)
            textSize = 12f
            gravity = Gravity.CENTER
            // The button already carries the same string as its content description, so the
            // caption is skipped to avoid reading it twice.
            importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
        item.addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(6)
        })
        actionButtons[id] = button
        actionContainers[id] = item
        actionLabels[id] = label
        return button
    }

    /**
     * Unlike labeled buttons, menu rows show their text inside the button, start-aligned beside
     * the icon. The empty text from createActionButton is replaced here.
     */
    private fun addActionButton(id: Int, text: Int, icon: Int): MaterialButton {
        val button = createActionButton(text, icon).apply {
            setText(text)
            setTextColor(contentColor)
            textSize = 14f
            isAllCaps = false
            gravity = Gravity.START or Gravity.CENTER_VERTICAL
            iconGravity = MaterialButton.ICON_GRAVITY_START
            iconPadding = dp(16)
            setPadding(dp(18), 0, dp(18), 0)
            cornerRadius = dp(4)
        }
        actionsLayout.addView(button, LayoutParams(LayoutParams.MATCH_PARENT, dp(60)).apply {
            bottomMargin = dp(2)
        })
        actionButtons[id] = button
        actionContainers[id] = button
        return button
    }

    /**
     * Zeroing minimum sizes and insets lets the layout params alone set the height (64 or 60 dp).
     * Clearing stateListAnimator removes the default elevation animation on press.
     */
    private fun createActionButton(text: Int, icon: Int): MaterialButton {
        return MaterialButton(context).apply {
            this.text = ""
            contentDescription = context.getString(text)
            setIconResource(icon)
            iconSize = dp(26)
            iconPadding = 0
            iconTint = ColorStateList.valueOf(contentColor)
            iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
            minWidth = 0
            minimumWidth = 0
            minHeight = 0
            minimumHeight = 0
            insetTop = 0
            insetBottom = 0
            setPadding(dp(12), 0, dp(12), 0)
            cornerRadius = dp(32)
            backgroundTintList = ColorStateList.valueOf(backgroundColor)
            rippleColor = ColorStateList.valueOf(0x33819C91)
            stateListAnimator = null
            setOnTouchListener(PressScaleTouchListener())
        }
    }

    /**
     * Disabled controls fade to 0.38 alpha, applied to the container so a labeled button's caption
     * fades with it.
     */
    fun setActionEnabled(id: Int, enabled: Boolean) {
        actionButtons[id]?.isEnabled = enabled
        actionContainers[id]?.alpha = if (enabled) 1f else 0.38f
    }

    /**
     * Selection swaps the background and content colors. The early return when the state is
     * unchanged prevents a fresh corner animation from restarting on repeated calls.
     */
    fun setActionSelected(id: Int, selected: Boolean) {
        val button = actionButtons[id] ?: return
        if (button.isSelected == selected) return
        button.isSelected = selected
        button.backgroundTintList = ColorStateList.valueOf(if (selected) contentColor else backgroundColor)
        button.iconTint = ColorStateList.valueOf(if (selected) backgroundColor else contentColor)
        button.setTextColor(if (selected) backgroundColor else contentColor)
        if (!actionLabels.containsKey(id)) return // only labeled buttons animate their corners
        runningAnimators.remove(button)?.cancel() // cancel any running animation
        // Animates from the current radius, so a reversal partway through continues smoothly, for
        // example from 24 dp back toward 32 dp rather than jumping.
        val anim = ValueAnimator.ofInt(button.cornerRadius, dp(if (selected) 16 else 32)).apply {
            duration = 240
            interpolator = androidx.interpolator.view.animation.FastOutSlowInInterpolator()
            addUpdateListener { button.cornerRadius = it.animatedValue as Int }
            start()
        }
        runningAnimators[button] = anim
    }


    /**
     * MUTE, SPEAKER and KEYPAD are never hidden; a false value only disables and dims them, so the
     * four-cell row keeps its layout.
     */
    fun setActionVisible(id: Int, visible: Boolean) {
        if(id in listOf(MUTE, SPEAKER, KEYPAD)){
            setActionEnabled(id, visible)
        }else
            actionContainers[id]?.visibility = if (visible) View.VISIBLE else View.GONE
        // Hiding or showing a menu row changes which rows are first and last, so corner rounding
        // must be recomputed.
        updateButtonCorners()
    }


    /**
     * Collapsing hides the menu at once. Only expanding with animate fades it in from alpha 0 and
     * 12 dp lower over 220 ms.
     */
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        this.expanded = expanded
        // Cancelling and resetting alpha and translation first keeps an interrupted fade from
        // leaving the menu half transparent or offset.
        scrollView.animate().cancel()
        scrollView.alpha = 1f
        scrollView.translationY = 0f
        scrollView.visibility = if (expanded) VISIBLE else GONE
        if (expanded && animate) {
            scrollView.alpha = 0f
            scrollView.translationY = dp(12).toFloat()
            scrollView.animate().alpha(1f).translationY(0f).setDuration(220).start()
        }
        // Marks MORE as selected while the menu is open, which also animates its corners because
        // MORE is a labeled button.
        setActionSelected(MORE, expanded)
        updateButtonCorners()
    }


    /**
     * Stops corner animators so they no longer update buttons after the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        runningAnimators.values.forEach { it.cancel() }
        runningAnimators.clear()
        super.onDetachedFromWindow()
    }

    /**
     * Truncates toward zero: at density 2.625, dp(62) is 162.75 and becomes 162.
     */
    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    /**
     * Sizes the menu before the normal measure pass. For example, at density 2 with 5 visible
     * rows, content is 5×124 = 620 px. With 1600 px available, the cap is 1600−500−32 = 1068, so
     * the height is 620. The cap never falls below one 60 dp row.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableHeight =
            MeasureSpec.getSize(heightMeasureSpec).takeIf { it > 0 } ?: resources.displayMetrics.heightPixels
        val lp = scrollView.layoutParams
        val visibleActions = (0 until actionsLayout.childCount)
            .count { actionsLayout.getChildAt(it).visibility == VISIBLE }
        // 62 dp per row matches the 60 dp row height plus its 2 dp bottom margin.
        val contentHeight = visibleActions * dp(62)
        val maxHeight = availableHeight - dp(250) - paddingBottom
        lp.height = min(contentHeight, maxHeight.coerceAtLeast(dp(60)))

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Every child of actionsLayout was added by addActionButton as a MaterialButton, which the
     * cast below relies on.
     */
    private fun updateButtonCorners(){
        val visibleIds = (0 until actionsLayout.childCount)
            .map { def -> actionsLayout.getChildAt(def) }
            .filter{ it.visibility == VISIBLE }

        visibleIds.forEachIndexed { index, view ->
            (view as MaterialButton).updateButtonShape(index == 0, index == visibleIds.lastIndex)
        }
    }

    // Rounds the top corners of the first visible row and the bottom corners of the last one.
    private fun MaterialButton.updateButtonShape(isFirst: Boolean, isLast: Boolean){
        // A single visible row is both first and last, so it gets 28 dp on all four corners.
        val t = dp(if(isFirst) 28 else 4).toFloat()
        val b = dp(if(isLast) 28 else 4).toFloat()

        this.setShapeAppearanceModel(
            shapeAppearanceModel.toBuilder().setTopLeftCornerSize(t).setTopRightCornerSize(t).setBottomLeftCornerSize(b).setBottomRightCornerSize(b).build()
        )
    }
}
