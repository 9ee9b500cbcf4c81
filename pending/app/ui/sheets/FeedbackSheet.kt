package app.ui.sheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.handlers.ClickAction
import app.handlers.MaybeLaterClickAction
import app.handlers.ReviewClickAction
import app.incall.ui.DialpadClickListener
import app.rating.StarClickHandler
import app.trimmer.RecorderClickListener
import app.trimmer.ViewClickDispatcher
import ui.base.BaseBottomSheet
import app.ui.binding.ButtonPanelBinding
import app.ui.listeners.ClickHandler
import app.utils.ContactSourcesSaver
import utils.ViewUtils
import com.google.android.material.button.MaterialButton
import com.zenvovo.phoneapp.R

class FeedbackSheet : BaseBottomSheet() {
    lateinit var bsCategorieOptionBinding: ButtonPanelBinding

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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setButtonInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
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
                                                            bsCategorieOptionBinding = ButtonPanelBinding(layout, 
                                                                topRow = awesomeLayout, 
                                                                digitOne = giveFeedback, 
                                                                digitTwo = leaveAReview, 
                                                                digitThree = maybeLater1, 
                                                                digitFour = maybeLater2, 
                                                                digitFive = maybeLater3, middleRow = reviewLayout, 
                                                                bottomRow = sadLayout, 
                                                                icon1 = star1, 
                                                                icon2 = star2, 
                                                                icon3 = star3, 
                                                                icon4 = star4, icon5 = it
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
        bsCategorieOptionBinding.digitTwo.setOnClickListener(ClickHandler(this, 1))
        bsCategorieOptionBinding.digitThree.setOnClickListener(RecorderClickListener(this, 1))
        bsCategorieOptionBinding.digitFour.setOnClickListener(ReviewClickAction(this, 2))
        bsCategorieOptionBinding.digitFive.setOnClickListener(MaybeLaterClickAction(this, 3))
        bsCategorieOptionBinding.icon1.setOnClickListener(ViewClickDispatcher(this, 1))
        bsCategorieOptionBinding.icon2.setOnClickListener(ClickAction(this, 3))
        bsCategorieOptionBinding.icon3.setOnClickListener(DialpadClickListener(this, 1))
        bsCategorieOptionBinding.icon4.setOnClickListener(StarClickHandler(this, 2))
        bsCategorieOptionBinding.icon5.setOnClickListener(EmojiClickListener(this))
        val s = ViewUtils.getFragmentKey(this)
        val s1 = ViewUtils.getFragmentKey(this)
       ViewUtils.execute(ContactSourcesSaver(s,s1))
    }
}
