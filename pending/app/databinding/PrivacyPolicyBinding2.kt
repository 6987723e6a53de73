/*
 * Shows a privacy policy page in a web view. While a boolean content state is true, a progress bar
 * replaces the web view, and a text state is passed into the included top bar held as errorView.
 * Change callbacks through o() set dirty bits, and d() reads only the states whose bits are set,
 * then always calls e() on the included binding. l(), j() and t() each forward to that binding
 * too. clickCallback is built around this class's onAction, which asks the view model to retry.
 */
package app.databinding

import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import app.callback.ClickHandler
import app.callback.ClickListener
import app.util.ViewBindingAdapter
import pl.com.renneno.ecommerce.R

class PrivacyPolicyBinding2 private constructor(view: View, bindings: Array<Any?>) :
	PrivacyPolicyBinding(null, view, bindings[1] as WebView, bindings[2] as ProgressBar, bindings[3] as ProductActionBinding),
	ClickHandler {
	/**
	 * Bit 1 marks the content state, 2 the included top bar, 4 the loading text state, and 0x10 is
	 * set by l().
	 */
	var dirtyFlags = -1L
	val clickCallback: ClickListener

	constructor(view: View) : this(view, aa.m_2.n(view, 4, INCLUDES, null))

	/**
	 * The action id is ignored, and a null view model makes the call do nothing.
	 */
	override fun onAction(which: Int) {
		val viewModel = this.viewModel
		if (viewModel != null) {
			viewModel.retry()
		}
	}

	override fun j(): Boolean {
		synchronized(this) {
			if (dirtyFlags != 0L) {
				return true
			}
		}
		return errorView.j()
	}

	override fun d() {
		var dirtyFlags: Long
		synchronized(this) {
			dirtyFlags = this.dirtyFlags
			this.dirtyFlags = 0L
		}
		val viewModel = this.viewModel
		var title: String? = null
		val contentVisible: Boolean
		val progressVisible: Boolean
		// Mask 0x19 means bits 1, 8 or 0x10, and mask 0x1c means bits 4, 8 or 0x10; when only the
		// text changed, stateValue stays false, but the visibility writes below are skipped.
		if ((dirtyFlags and 0x1dL) != 0L) {
			var stateValue = false
			val invertedState: Boolean
			if ((dirtyFlags and 0x19L) != 0L) {
				val contentState = viewModel?.contentState
				u(0, contentState)
				stateValue = aa.m_2.s(contentState?.d() as Boolean?)
				invertedState = !stateValue
			} else {
				invertedState = false
			}
			if ((dirtyFlags and 0x1cL) != 0L) {
				val loadingState = viewModel?.loadingState
				u(2, loadingState)
				if (loadingState != null) {
					title = loadingState.d() as String?
				}
			}
			// A true content state shows the progress bar and hides the web view and errorView.e;
			// a false state does the reverse.
			progressVisible = stateValue
			contentVisible = invertedState
		} else {
			progressVisible = false
			contentVisible = false
		}
		if ((dirtyFlags and 0x19L) != 0L) {
			ViewBindingAdapter.setVisible(webView, contentVisible)
			ViewBindingAdapter.setVisible(progressBar, progressVisible)
			ViewBindingAdapter.setVisible(errorView.e, contentVisible)
		}
		// Only l() sets 0x10, so the action wiring is applied once per full invalidation rather
		// than on each state change.
		if ((dirtyFlags and 0x10L) != 0L) {
			errorView.withAction(true)
			errorView.setAction(clickCallback)
		}
		if ((dirtyFlags and 0x1cL) != 0L) {
			errorView.withStartText(title)
		}
		this.errorView.e()
	}

	override fun l() {
		synchronized(this) {
			dirtyFlags = 0x10
		}
		errorView.l()
		q()
	}


	override fun o(localFieldId: Int, fieldId: Int, `object`: Any?): Boolean {
		when (localFieldId) {
			0 -> return onChangeContentState((`object` as androidx.lifecycle.h0_2<*>?), fieldId)
			2 -> return onChangeLoadingState((`object` as androidx.lifecycle.h0_2<*>?), fieldId)
			1 -> return onChangeErrorView((`object` as ProductActionBinding?), fieldId)
		}
		return false
	}


	private fun onChangeContentState(contentState: androidx.lifecycle.h0_2<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x1
				}
				return true
			}
		}
		return false
	}

	private fun onChangeErrorView(errorView: ProductActionBinding?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x2
				}
				return true
			}
		}
		return false
	}

	private fun onChangeLoadingState(loadingState: androidx.lifecycle.h0_2<*>?, fieldId: Int): Boolean {
		when (fieldId) {
			0 -> {
				synchronized(this) {
					dirtyFlags = dirtyFlags or 0x4
				}
				return true
			}
		}
		return false
	}

	override fun t(lifecycleOwner: androidx.lifecycle.y_2?) {
		super.t(lifecycleOwner)
		errorView.t(lifecycleOwner)
	}

	init {
		val root0 = bindings[0] as ConstraintLayout
		root0.setTag(null)
		webView.setTag(null)
		progressBar.setTag(null)
		// link the included top bar back to this binding
		val errorView = this.errorView
		if (errorView != null) {
			errorView.j = this
		}
		view.setTag(R.id.dataBinding, this)
		// This is assigned before l() so that any pass applying bit 0x10 finds the listener set.
		clickCallback = ClickListener(this, 1)
		l()
	}

	companion object {
		@JvmField
		val INCLUDES = vf.m_2(4)

		init
		{
			INCLUDES.y(
			0,
			intArrayOf(3),
			intArrayOf(R.layout.general_topbar),
			arrayOf("general_topbar"))
		}
	}
}
