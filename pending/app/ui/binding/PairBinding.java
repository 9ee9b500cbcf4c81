package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import viewbinding.ViewBinding;

public final class PairBinding implements ViewBinding {
	public final Object root;
	public final Object content;
	public final Object header;
	public final Object footer;

	public PairBinding(
			Object rootLayout, Object contentText, Object header, Object footerTexts) {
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
}
