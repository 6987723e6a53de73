package cartdhl

import com.renneno.ecommerce.ui.modules.cartdhlpoint.CartDhlPointViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer

/*
 * The older DHL points view model's loading callbacks (declared nowhere; written from its calls): a request under way
 * shows the progress, its end hides it ([mode] 0, the points' load, is the one it uses).
 */

class ProgressConsumer(private val viewModel: CartDhlPointViewModel, private val mode: Int) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) { viewModel.isLoading.value = true }
}

class ProgressAction(private val viewModel: CartDhlPointViewModel, private val mode: Int) : Action {
    override fun run() { viewModel.isLoading.value = false }
}
