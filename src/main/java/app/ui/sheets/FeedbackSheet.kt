/*
 * Runs a rating bottom sheet. Tapping icon1 to icon4 logs an event and swaps which of three rows
 * is visible. digitTwo to digitFive log an event and close the sheet, with digitTwo also opening
 * the app's store listing. onCreateView must run before onViewCreated, because it assigns the
 * lateinit binding that every click handler reads. digitOne and icon5 are given their own listener
 * objects built with this sheet.
 */
package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import ui.base.BaseBottomSheet
import app.ui.binding.ButtonPanelBinding
import app.helpers.ContactSourcesSaver
import app.ui.fragment.AnalyticsEvent
import utils.ViewUtils
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

class FeedbackSheet : BaseBottomSheet() {
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bsCategorieOptionBinding: ButtonPanelBinding

    /**
     * Leaves topRow as the only visible row and hides the other two; showSad does the same for
     * bottomRow.
     */
    fun showAwesome() {
        val b1 = bsCategorieOptionBinding.bottomRow
        ViewUtils.hide(b1)
        val b2 = bsCategorieOptionBinding.middleRow
        ViewUtils.hide(b2)
        val b3 = bsCategorieOptionBinding.topRow
        ViewUtils.show(b3)
    }

    fun showSad() {
        val b1 = bsCategorieOptionBinding.topRow
        ViewUtils.hide(b1)
        val b2 = bsCategorieOptionBinding.middleRow
        ViewUtils.hide(b2)
        val b3 = bsCategorieOptionBinding.bottomRow
        ViewUtils.show(b3)
    }

    /**
     * Applies the base sheet style in onCreate, before any view exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applySheetStyle()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Each lookup first sets i to its id, so if any of the thirteen views is absent, the
        // thrown exception names that id. The root itself must be a LinearLayout.
        val inflate = layoutInflater.inflate(R.layout.bs_feedback, null, false)
        var i = R.id.awesomeLayout
        inflate.findViewById<LinearLayout>(R.id.awesomeLayout)?.let { awesomeLayout ->
            i = R.id.giveFeedback
            inflate.findViewById<MaterialButton>(R.id.giveFeedback)?.let { giveFeedback ->
                i = R.id.leaveAReview
                inflate.findViewById<MaterialButton>(R.id.leaveAReview)?.let { leaveAReview ->
                    i = R.id.maybelater1
                    inflate.findViewById<MaterialButton>(R.id.maybelater1)?.let { maybeLater1 ->
                        i = R.id.maybelater2
                        inflate.findViewById<MaterialButton>(R.id.maybelater2)?.let { maybeLater2 ->
                            i = R.id.maybelater3
                            inflate.findViewById<MaterialButton>(R.id.maybelater3)?.let { maybeLater3 ->
                                i = R.id.reviewLayout
                                inflate.findViewById<LinearLayout>(R.id.reviewLayout)?.let { reviewLayout ->
                                    i = R.id.sadLayout
                                    inflate.findViewById<LinearLayout>(R.id.sadLayout)?.let { sadLayout ->
                                        i = R.id.star1
                                        inflate.findViewById<ImageView>(R.id.star1)?.let { star1 ->
                                            i = R.id.star2
                                            inflate.findViewById<ImageView>(R.id.star2)?.let { star2 ->
                                                i = R.id.star3
                                                inflate.findViewById<ImageView>(R.id.star3)?.let { star3 ->
                                                    i = R.id.star4
                                                    inflate.findViewById<ImageView>(R.id.star4)?.let { star4 ->
                                                        i = R.id.star5
                                                        inflate.findViewById<ImageView>(R.id.star5)?.let {
                                                            val layout = inflate as LinearLayout
                                                            // Arguments follow the lookup order, with the fifth
                                                            // star passed last as it.
                                                            bsCategorieOptionBinding = ButtonPanelBinding(layout, 
                                                                awesomeLayout, 
                                                                giveFeedback, 
                                                                leaveAReview, 
                                                                maybeLater1, 
                                                                maybeLater2, 
                                                                maybeLater3, reviewLayout, 
                                                                sadLayout, 
                                                                star1, 
                                                                star2, 
                                                                star3, 
                                                                star4, it
                                                            )
                                                            return layout
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(i)))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bsCategorieOptionBinding.digitOne.setOnClickListener(FeedbackClickListener(this))
        // leave a review (app.ui.listeners2.ClickHandler's branch 1)
        bsCategorieOptionBinding.digitTwo.setOnClickListener { openStoreListing() }
        // the three "maybe later" buttons close the sheet (app.trimmer.RecorderClickListener's branch 1; the other
        // two listeners, ReviewClickAction and MaybeLaterClickAction, no file holds)
        bsCategorieOptionBinding.digitThree.setOnClickListener { later("NEGATIVE_LATER_CLICKED") }
        bsCategorieOptionBinding.digitFour.setOnClickListener { later("REVIEW_LATER_CLICKED") }
        bsCategorieOptionBinding.digitFive.setOnClickListener { later("LATER_CLICKED") }
        // stars 1 to 3 ask what went wrong (ViewClickDispatcher's and DialpadClickListener's branch 1; the second
        // star's ClickAction(this, 3) no file holds), 4 and 5 ask for a review (StarClickHandler no file holds)
        bsCategorieOptionBinding.icon1.setOnClickListener { rate(1) }
        bsCategorieOptionBinding.icon2.setOnClickListener { rate(2) }
        bsCategorieOptionBinding.icon3.setOnClickListener { rate(3) }
        bsCategorieOptionBinding.icon4.setOnClickListener { rate(4) }
        bsCategorieOptionBinding.icon5.setOnClickListener(EmojiClickListener(this))
        // The simple name of this final class, FeedbackSheet, is passed twice to
        // ContactSourcesSaver before logging.
        val s = javaClass.simpleName
        ViewUtils.logEvent(ContactSourcesSaver(s, s))
    }

    /**
     * A score of 3 or less logs MEH_EMOJI_n and shows the sad row; anything above logs
     * AWESOME_EMOJI_n and shows the awesome row. For example, rate(2) logs MEH_EMOJI_2, and
     * rate(4) logs AWESOME_EMOJI_4.
     */
    private fun rate(stars: Int) {
        if (stars <= 3) {
            ViewUtils.logEvent(AnalyticsEvent("MEH_EMOJI_$stars", 1))
            showSad()
        } else {
            ViewUtils.logEvent(AnalyticsEvent("AWESOME_EMOJI_$stars", 1))
            showAwesome()
        }
    }

    /**
     * Logs the given event name with a value of 1, then closes the sheet; all three later buttons
     * share this path.
     */
    private fun later(event: String) {
        ViewUtils.logEvent(AnalyticsEvent(event, 1))
        dismiss()
    }

    private fun openStoreListing() {
        ViewUtils.logEvent(AnalyticsEvent("LEAVE_REVIEW_CLICKED", 1))
        dismiss()
        val uri = Uri.parse("market://details?id=" + (activity?.packageName))
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen off the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it in a separate task.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + (activity?.packageName))))
        }
    }
}
