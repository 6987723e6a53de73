/*
 * Runs the chat screen's view. onViewCreated wires the composer, the notification bar and the
 * message list to handlers built around this fragment, then collects the view model's flows for
 * the view's lifetime. Loading state, rows, device actions, permission prompts and the
 * notification status each have their own coroutine. Results from the file picker and the
 * permission prompt come back through the deprecated callbacks and are passed on to the view
 * model. onDestroyView drops the binding and the adapter, so both are usable only between
 * onCreateView and onDestroyView.
 */
package app.chat2

import ai.priledex.PriledexSdk
import ai.priledex.chat.controller.CancelAction
import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.ChatBindingInflater
import ai.priledex.chat.controller.FileDownloadHandler
import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.chat.controller.MessageListConsumer
import ai.priledex.chat.controller.QuickButtonClickHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.chat.controller.InitialLoadingVisibility
import ai.priledex.chat.controller.TextChangeHandler
import ai.priledex.chat.controller.TextInputHandler
import ai.priledex.chat.controller.lifecycleCollector
import ai.priledex.chat.controller.AttachmentButtonToggle
import ai.priledex.chat.controller.ItemsCollector
import ai.priledex.chat.controller.StoragePermissionRequester
import android.content.pm.PackageManager
import ai.priledex.chat.controller.ViewActionHandler
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import chat.model.ContentUri
import kotlinx.coroutines.flow.receiveAsFlow
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import ai.priledex.conversation.WidgetConfigLoader
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.diff.MessageAdapter
import databinding.ZowieFragmentChatBinding
import kotlinx.coroutines.launch
import pl.com.renneno.ecommerce.R
import java.lang.ref.WeakReference

/**
 * The chat screen: the conversation's messages, the notification bar, the loading view and the composer. Its view
 * model (PriledexChatController) is built from the SDK's container, so the SDK must be initialized and configured.
 */
class ChatFragment : Fragment() {

    /** The screen's views; null while it has no view. */
    var binding: ZowieFragmentChatBinding? = null

    /**
     * The factory reads PriledexSdk.dependencies when the view model is first requested, so that
     * container must be ready by then. The view model lives in the fragment's store and survives
     * configuration changes.
     */
    val viewModelDelegate: Lazy<PriledexChatController> = viewModels(factoryProducer = {
        viewModelFactory {
            initializer {
                PriledexSdk.dependencies.let {
                    PriledexChatController(it.chatSession, it.chatItemMapper, it.conversationSetter, it.internetConnectionStatusHolder, it.dispatchersProvider, WidgetConfigLoader(it.widgetConfigHolder))
                }
            }
        }
    })

    /**
     * The first access creates the view model or fetches the existing one.
     */
    val viewModel: PriledexChatController get() = viewModelDelegate.value

    /**
     * Set in onViewCreated and cleared in onDestroyView; getChatAdapter throws outside that span.
     */
    private var chatAdapter: MessageAdapter? = null

    /** The message list's adapter; there while the screen has its view. */
    internal fun getChatAdapter(): MessageAdapter = chatAdapter!!

    /**
     * Keeps the binding so onViewCreated and the collectors can reach the views.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ChatBindingInflater(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView has just set it.
        val binding = binding!!
        val sendText = TextInputHandler(this)
        // The handler gets the text before the field is cleared. The field is looked up by id in
        // this view, and the lookup throws if the layout lacks it.
        binding.chatInputView.onSendTextButtonClick = { text ->
            sendText(text)
            // The composer empties once its text is sent.
            view.findViewById<EditText>(R.id.textInputEditText)!!.text.clear()
        }
        binding.chatInputView.afterTextChanged = TextChangeHandler(this)
        // Uploading is always allowed (FileUploadConfiguration): the attach button shows and opens the picker.
        AttachmentButtonToggle(this)(true)
        binding.chatInputView.onPickAttachmentButtonClick = ItemsCollector(this)
        binding.notificationBar.onCloseButtonClick = CancelAction(this)
        chatAdapter = MessageAdapter(
            WeakReference(binding.recycler), ItemClickHandler(this), QuickButtonClickHandler(this), VideoUrlHandler(this),
            ImageUrlHandler(this), ActionButtonHandler(this), FileDownloadHandler(this), ItemActionHandler(this),
        )
        // The newest message is at the bottom; the list opens there.
        binding.recycler.layoutManager = LinearLayoutManager(view.context).apply { stackFromEnd = true }
        binding.recycler.adapter = chatAdapter
        val showRows = MessageListConsumer(this)
        // The collectors run in the view's lifecycle scope, so they stop when the view is
        // destroyed and start again with each new view.
        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch { lifecycleCollector(this@ChatFragment, viewModel.downloadingState, InitialLoadingVisibility(this@ChatFragment)) }
        // Null rows are skipped, so nothing is shown until the view model has mapped the messages
        // once.
        scope.launch { lifecycleCollector(this@ChatFragment, viewModel.chatItemsState) { rows -> rows?.let(showRows) } }
        // events and postponedDownloadEvents are channels, so each item reaches only one
        // collector. Items sent while no view collects wait in the channel: events buffers them,
        // and the other keeps only the latest.
        scope.launch { lifecycleCollector(this@ChatFragment, viewModel.events.receiveAsFlow(), ViewActionHandler(this@ChatFragment)) }
        scope.launch { lifecycleCollector(this@ChatFragment, viewModel.postponedDownloadEvents.receiveAsFlow(), StoragePermissionRequester(this@ChatFragment)) }
        scope.launch {
            // Any status other than Visible, including Idle, hides the bar.
            lifecycleCollector(this@ChatFragment, viewModel.statusFlow) { status ->
                if (status is Visible) binding.notificationBar.showNotification(status.notification)
                else binding.notificationBar.visibility = View.GONE
            }
        }
    }

    /** Opens an address of the chat in the device's browser. */
    fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    /** The device's picker hands back the file chosen to send (ViewActionHandler's request 19284). */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only the picker's own request code with a chosen file leads to a send. A cancelled pick
        // or a result without data is ignored.
        if (requestCode == 19284 && resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.updateLastContactTimestamp()
            // The send runs in the view model's scope, so it continues even if the screen goes
            // away.
            viewModel.viewModelScope.launch { viewModel.chatProcessor.sendFileMessage(ContentUri(uri.toString())) }
        }
    }

    /** Asks for the storage permissions that a postponed download waits for. */
    fun requestStoragePermissions(permissions: Array<String>) = requestPermissions(permissions, 19285)

    /** Granted, the postponed download starts again. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val postponed = viewModel.postponedDownload
        // The download restarts only when every requested permission was granted and a download is
        // still pending. The pending download is cleared first, so this path cannot start it
        // twice.
        if (requestCode == 19285 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } && postponed != null) {
            viewModel.postponedDownload = null
            viewModel.startFileDownload(postponed.id)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding and the adapter stops the fragment from holding the old views,
        // since the fragment can outlive its view.
        binding = null
        chatAdapter = null
    }
}
