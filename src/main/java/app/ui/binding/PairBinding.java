/*
 * Binds a screen built from a RecyclerView and two included layouts, each wrapped in its own
 * nested binding, under a RelativeLayout root. bind checks the three children one by one and
 * builds the binding only when all are present.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvovo.phoneapp.R;

// View binding of R.layout.fragment_favourites: the list, the empty placeholder (header) and the reorder toolbar (footer).
public final class PairBinding implements ViewBinding {
	public final RelativeLayout root;
	public final RecyclerView content;
	public final NativeAdBinding header;
	public final ToolbarBinding footer;

	public PairBinding(
			RelativeLayout rootLayout, RecyclerView contentText, NativeAdBinding header, ToolbarBinding footerTexts) {
		this.root = rootLayout;
		this.content = contentText;
		this.header = header;
		this.footer = footerTexts;
	}

	@Override
	public View getRoot() {
		RelativeLayout rootLayout = (RelativeLayout) root;
		return rootLayout;
	}

	@NonNull
	public static PairBinding bind(@NonNull View rootView) {
		// id always holds the ID last looked up, so the exception after the nested checks names
		// the first missing child; for example, a present list but absent placeholder reports
		// R.id.placeholder's resource name.
		int id = R.id.list;
		RecyclerView list = ViewBindings.findChildViewById(rootView, id);
		if (list != null) {
			id = R.id.placeholder;
			View placeholder = ViewBindings.findChildViewById(rootView, id);
			if (placeholder != null) {
				id = R.id.toolbar_layout;
				View toolbar = ViewBindings.findChildViewById(rootView, id);
				if (toolbar != null) {
					return new PairBinding((RelativeLayout) rootView, list, NativeAdBinding.bind(placeholder),
							ToolbarBinding.bind(toolbar));
				}
			}
		}
		throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
	}
}
