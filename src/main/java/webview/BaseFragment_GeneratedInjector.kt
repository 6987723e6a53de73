package webview

/** The web view screen's injector: FragmentComponent (WebViewFragment.inject() sets its analytics from it). */
interface BaseFragment_GeneratedInjector
