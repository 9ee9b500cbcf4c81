package app.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.zenvovo.phoneapp.R;
import com.zenvovo.phoneapp.ui.activities.notes.NotesActivity;

import functions.Producer;
import views.ViewFinder;

import app.ui.binding.FormScreenBinding;
import app.ui.binding.LayoutBinding;
import app.ui.binding.NoAdsBinding;
import app.ui.binding.ToolbarBinding3;

public final class NoAdsAndNotesInflater implements Producer {
    public final int kind;
    public final Object owner;
    public NoAdsAndNotesInflater(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 0 inflates the no-ads fragment binding; any other kind inflates the notes screen binding.
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
             View root = ((NoAdsFragment)owner).getLayoutInflater().inflate(R.layout.fragment_no_ads_pro, null, false);
                int missingId = R.id.ads;
                ImageView ads = (ImageView)ViewFinder.findChildView(root, R.id.ads);
                if (ads != null) {
                    missingId = R.id.dummyPhone;
                    RelativeLayout dummyPhone = (RelativeLayout)ViewFinder.findChildView(root, R.id.dummyPhone);
                    if (dummyPhone != null) {
                        missingId = R.id.hintText;
                        TextView hintText = (TextView)ViewFinder.findChildView(root, R.id.hintText);
                        if (hintText != null) {
                            missingId = R.id.layout;
                            View layout = ViewFinder.findChildView(root, R.id.layout);
                            if (layout != null) {
                               LayoutBinding layoutBinding = LayoutBinding.bind(layout);
                                missingId = R.id.phoneImage;
                                ShapeableImageView phoneImage = (ShapeableImageView)ViewFinder.findChildView(root, R.id.phoneImage);
                                if (phoneImage != null) {
                                    missingId = R.id.tintInsideImageView;
                                    ShapeableImageView tintInsideImageView = (ShapeableImageView)ViewFinder.findChildView(root, R.id.tintInsideImageView);
                                    if (tintInsideImageView != null) {
                                        return new NoAdsBinding((RelativeLayout)root, ads, layoutBinding, phoneImage, tintInsideImageView);
                                    }
                                }
                            }
                        }
                    }
                }

                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                NotesActivity activity = (NotesActivity)owner;
                int marker = NotesActivity.classInitMarker;
                View root = activity.getLayoutInflater().inflate(R.layout.activity_notes, null, false);
                int missingId = R.id.adViewContainer;
                LinearLayout adViewContainer = (LinearLayout)ViewFinder.findChildView(root, R.id.adViewContainer);
                if (adViewContainer != null) {
                    missingId = R.id.call_logo;
                    ImageView callLogo = (ImageView)ViewFinder.findChildView(root, R.id.call_logo);
                    if (callLogo != null) {
                        missingId = R.id.callNow;
                        FloatingActionButton callNow = (FloatingActionButton)ViewFinder.findChildView(root, R.id.callNow);
                        if (callNow != null) {
                            missingId = R.id.caller_card;
                            LinearLayout callerCard = (LinearLayout)ViewFinder.findChildView(root, R.id.caller_card);
                            if (callerCard != null) {
                                missingId = com.karumi.dexter.R.id.content;
                                EditText content = (EditText)ViewFinder.findChildView(root, com.karumi.dexter.R.id.content);
                                if (content != null) {
                                    missingId = R.id.desc;
                                    TextView desc = (TextView)ViewFinder.findChildView(root, R.id.desc);
                                    if (desc != null) {
                                        missingId = com.karumi.dexter.R.id.image;
                                        ImageView image = (ImageView)ViewFinder.findChildView(root, com.karumi.dexter.R.id.image);
                                        if (image != null) {
                                            missingId = R.id.info_click;
                                            ImageView infoClick = (ImageView)ViewFinder.findChildView(root, R.id.info_click);
                                            if (infoClick != null) {
                                                missingId = R.id.last_updated;
                                                TextView lastUpdated = (TextView)ViewFinder.findChildView(root, R.id.last_updated);
                                                if (lastUpdated != null) {
                                                    missingId = R.id.name;
                                                    TextView name = (TextView)ViewFinder.findChildView(root, R.id.name);
                                                    if (name != null) {
                                                        missingId = R.id.note_text_count;
                                                        TextView noteTextCount = (TextView)ViewFinder.findChildView(root, R.id.note_text_count);
                                                        if (noteTextCount != null) {
                                                            missingId = R.id.phone_logo;
                                                            ImageView phoneLogo = (ImageView)ViewFinder.findChildView(root, R.id.phone_logo);
                                                            if (phoneLogo != null) {
                                                                missingId = R.id.reminderLayout;
                                                                LinearLayout reminderLayout = (LinearLayout)ViewFinder.findChildView(root, R.id.reminderLayout);
                                                                if (reminderLayout != null) {
                                                                    missingId = R.id.reminder_time;
                                                                    TextView reminderTime = (TextView)ViewFinder.findChildView(root, R.id.reminder_time);
                                                                    if (reminderTime != null) {
                                                                        missingId = R.id.remove_reminder;
                                                                        MaterialButton removeReminder = (MaterialButton)ViewFinder.findChildView(root, R.id.remove_reminder);
                                                                        if (removeReminder != null) {
                                                                            missingId = com.karumi.dexter.R.id.title;
                                                                            EditText title = (EditText)ViewFinder.findChildView(root, com.karumi.dexter.R.id.title);
                                                                            if (title != null) {
                                                                                missingId = R.id.tl;
                                                                                View tl = ViewFinder.findChildView(root, R.id.tl);
                                                                                if (tl != null) {
                                                                                   ToolbarBinding3 toolbarBinding = ToolbarBinding3.bind(tl);
                                                                                    return new FormScreenBinding((RelativeLayout)root, adViewContainer, callLogo, callNow, callerCard, content, desc, image, infoClick, lastUpdated, name, noteTextCount, phoneLogo, reminderLayout, reminderTime, removeReminder, title, toolbarBinding);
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
                            }
                        }
                    }
                }

                String resourceName = root.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
