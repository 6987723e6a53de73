/*
 * Turns a list of chat items into RecyclerView rows, with one row layout for each kind of item.
 * ListAdapter holds the list and uses ItemDiffCallback to decide which rows change.
 * getItemViewType maps each item's class to a ViewType ordinal, and onCreateViewHolder maps that
 * ordinal back to a holder built with the click handlers passed to the constructor.
 * onBindViewHolder then casts the holder to the class that matches the item and fills its views.
 * All three must agree, because an item kind that reaches a holder of another class fails at the
 * cast. Holders are recycled, so many steps below reset listeners, visibility and child views on
 * every bind rather than relying on what an earlier item left behind.
 */
package app.ui.diff

import ai.priledex.obfs.adapter.ViewType
import ai.priledex.chat.controller.ActionButtonHandler
import ai.priledex.chat.controller.FileDownloadHandler
import ai.priledex.chat.controller.ImageUrlHandler
import ai.priledex.chat.controller.ItemActionHandler
import ai.priledex.chat.controller.ItemClickHandler
import ai.priledex.chat.controller.QuickButtonClickHandler
import ai.priledex.chat.controller.VideoUrlHandler
import ai.priledex.obfs.model.DeliveryStatus
import ai.priledex.providers.ResultForwarderC as ActionButtonClickCallback
import ai.priledex.providers.ActionButtonsClickHandler
import ai.priledex.providers.ResultForwarderN as CarouselElementClickCallback
import ai.priledex.providers.MeasureHeightFunction
import ai.priledex.providers.InitialStateDispatcherF as MediaVideoPlayCallback
import ai.priledex.providers.NoOpVideoPlayAction
import ai.priledex.providers.VideoPlayClickHandler as VideoPlayClickCallback
import ai.priledex.chat.viewmodel.ChatEventForwarder
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import adapter.QuickButtonsAdapter as ItemListAdapter
import coil.load
import coil.transform.CircleCropTransformation
import app.util.DimensionUtils
import util.setVisibleOrGone
import util.setVisibleOrInvisible
import dates.DateFormatting
import viewholders.ItemClickListener
import loading.LoadingViewHolder
import app.ui5.applyMediaRatio as setAspectRatio
import app.chat.messages.ActionButtonsMessage
import app.chat.messages.AnnouncementMessage
import app.chat.messages.ButtonMessage
import app.chat.messages.CarouselMessage
import app.chat.messages.ChatListItem as ChatItem
import app.util.CarouselElementAction.DEFAULT as DefaultMediaRatio
import app.chat.messages.GenericFileMessage
import app.chat.messages.ImageContent
import app.chat.messages.ImageFileMessage
import app.chat.messages.LoadingState
import app.chat.messages.MediaTemplate
import app.chat.messages.NamedAuthorData as NamedAuthor
import app.chat.messages.QuickButtonsTemplate
import app.chat.messages.SectionHeader
import app.chat.messages.SelfAuthor
import app.chat.messages.Text as TextTemplate
import app.chat.messages.TypingOn as TypingOnTemplate
import app.chat.messages.VideoContent
import app.chat.messages.VideoFile as VideoFileTemplate
import pl.com.renneno.ecommerce.R
import chat.QuickButtonsViewHolder
import viewholders.ActionItemViewHolder
import viewholders.ActionViewHolder
import viewholders.ConstraintItemViewHolder
import viewholders.FrameViewHolder
import viewholders.GenericFileItemViewHolder
import viewholders.ImageFileItemViewHolder
import viewholders.ItemImageClickCallback
import viewholders.MediaItemViewHolder
import viewholders.MessageViewHolder
import viewholders.RetryMessageViewHolder
import viewholders.SectionHeaderViewHolder
import viewholders.VideoFileItemViewHolder
import app.chat.carousel.CarouselTemplateElementView
import app.chat.carousel.Solid
import chat.model.ActionButton
import ai.priledex.obfs.model.FileDownloadStatus
import ai.priledex.obfs.model.FileIconType
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * Holds the click handlers that onCreateViewHolder passes into each new holder, plus a weak
 * reference to the host RecyclerView. That reference is read only to size carousel cards. If it
 * has been cleared, the carousel falls back to a width of 0.
 */
internal class MessageAdapter(
    val recyclerView: WeakReference<RecyclerView>,
    val onRetryButtonClick: ItemClickHandler,
    val onQuickButtonClick: QuickButtonClickHandler,
    val onPlayVideoButtonClick: VideoUrlHandler,
    val onImageClick: ImageUrlHandler,
    val onActionButtonClick: ActionButtonHandler,
    val onOpenOrDownloadGenericFileButtonClick: FileDownloadHandler,
    val messageBubbleClicked: ItemActionHandler,
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(ItemDiffCallback) {

    /**
     * Returns the ordinal of the ViewType for the item's class, so the int RecyclerView uses to
     * pool holders is the enum's declaration position. The when is used as a value and has no
     * else, so the compiler requires a branch for every kind of ChatItem. A new kind must be added
     * here and in onCreateViewHolder together. Reordering ViewType changes the ints but stays
     * consistent, since both methods go through ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is AnnouncementMessage -> ViewType.Announcement
            is ButtonMessage -> ViewType.Button
            is CarouselMessage -> ViewType.CarouselTemplate
            is GenericFileMessage -> ViewType.GenericFile
            is ImageFileMessage -> ViewType.ImageFile
            is MediaTemplate -> ViewType.MediaTemplate
            is QuickButtonsTemplate -> ViewType.QuickButtonsTemplate
            is TextTemplate -> ViewType.Text
            is TypingOnTemplate -> ViewType.TypingOn
            is VideoFileTemplate -> ViewType.VideoFile
            is LoadingState -> ViewType.Loading
            is SectionHeader -> ViewType.SectionHeader
            is ActionButtonsMessage -> ViewType.ActionButtonsTemplate
        }.ordinal
    }

    /**
     * Fills the holder at position. Each branch casts the holder to the class that
     * onCreateViewHolder built for that item's view type. Most branches then apply padding, corner
     * radii and author colors through the holder's styler and colors. LoadingState needs no
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is LoadingState -> Unit
            is ActionButtonsMessage -> {
                // This cast holds only while getItemViewType maps ActionButtonsMessage to
                // ActionButtonsTemplate and onCreateViewHolder builds an ActionItemViewHolder for
                // that type.
                val viewHolder = holder as ActionItemViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)
                // A new listener is built on each bind, so a tap reports the item now shown and
                // not the one the recycled holder last held. Each branch passes a different
                // integer here (9, 10, 11, 7, 12, 8), and that integer goes through unchanged.
                binding.messageBubble.setOnClickListener(ItemClickListener(9, viewHolder, item))

                viewHolder.styler.bindDateTime(
                    item.author,
                    item.timestampMillis,
                    binding.root,
                    binding.dateTimeTextView,
                    item.showDetails
                )

                // Links take the author's border color rather than a separate link color, while
                // plain text takes the author's text color.
                val textColor = viewHolder.colors.getAuthorTextColor(item.author)
                val linkTextColor = viewHolder.colors.getAuthorBorderColor(item.author)

                binding.messageTextView.apply {
                    // Blank text (empty or whitespace only) hides the text view with GONE, so a
                    // message with only buttons shows no empty text line.
                    setVisibleOrGone(!item.message.isBlank())
                    text = item.message
                    setTextColor(textColor)
                    setLinkTextColor(linkTextColor)
                }

                viewHolder.styler.applyCornerRadii(binding.messageBubble, item.author, item.groupPosition)
                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.messageBubble.setBackgroundColorType(messageBackgroundColorType)

                binding.actionButtonsContainerView.apply {
                    val hasActionButtons = item.buttons.isNotEmpty()
                    // The container shows only when there is at least one button. Otherwise
                    // clearActions empties it, so a recycled holder does not keep the previous
                    // message's buttons.
                    setVisibleOrGone(hasActionButtons)

                    if (hasActionButtons) {
                        setActionButtons(item.buttons, false)
                        // The click callback is rebuilt on each bind from the current holder and
                        // item.
                        onActionButtonClick = ActionButtonClickCallback(viewHolder, item)
                    } else {
                        clearActions()
                    }
                }
            }
            is AnnouncementMessage -> {
                val viewHolder = holder as ConstraintItemViewHolder
                val binding = viewHolder.binding
                // The rounded background is created once per holder and then kept on recycle. Its
                // 12dp corners, fill and 1dp stroke therefore take the holder's backgroundColor
                // and strokeColor as they were at the first bind.
                if (binding.announcementFrame.background == null) {
                    binding.announcementFrame.background = GradientDrawable().apply {
                        cornerRadius = DimensionUtils.dpToPx(12).toFloat()
                        setColor(ColorStateList.valueOf(viewHolder.backgroundColor))
                        setStroke(DimensionUtils.dpToPx(1), ColorStateList.valueOf(viewHolder.strokeColor))
                    }
                }
                binding.textView.apply {
                    text = item.text
                    setTextColor(viewHolder.textColor)
                }

                // The icon tint comes from the holder's iconColorType, not from the item.
                binding.iconImageView.setFillColorType(viewHolder.iconColorType)
            }
            is ButtonMessage -> {
                // Button messages use the retry holder, which shows the date and time, the
                // delivery status with a retry button, and a text bubble filled from item.caption.
                val viewHolder = holder as RetryMessageViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)
                viewHolder.styler.bindDateTime(
                    item.author,
                    item.timestampMillis,
                    binding.root,
                    binding.dateTimeTextView,
                    item.showDetails
                )

                binding.textMessageBubbleView.setOnClickListener(ItemClickListener(10, viewHolder, item))

                // bindRetryButton gets the item's delivery status and the retry handler that
                // onCreateViewHolder stored on the holder.
                viewHolder.styler.bindRetryButton(
                    item,
                    item.messageStatus,
                    binding.messageDeliveryStatusView,
                    viewHolder.onRetryButtonClick
                )

                viewHolder.styler.applyCornerRadii(binding.textMessageBubbleView, item.author, item.groupPosition)

                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.textMessageBubbleView.setBackgroundColorType(messageBackgroundColorType)

                val textColor = viewHolder.colors.getAuthorTextColor(item.author)
                val linkTextColor = viewHolder.colors.getAuthorBorderColor(item.author)
                val backgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)

                // The bubble's message comes from caption. Text color and link color follow the
                // author, as in the text branch.
                binding.textMessageBubbleView.apply {
                    messageTextColor = textColor
                    setBackgroundColorType(backgroundColorType)
                    message = item.caption
                    setLinksTextColor(linkTextColor)
                }
            }
            is CarouselMessage -> {
                // Carousel messages become a horizontal row of cards built fresh on every bind.
                val viewHolder = holder as ActionViewHolder
                // Cards are sized from the RecyclerView's measured width. If the reference was
                // cleared or the view is not measured yet, the width is 0, and so is each card's.
                val scrollViewWidth = recyclerView.get()?.measuredWidth ?: 0
                val binding = viewHolder.binding

                viewHolder.styler.applyVerticalPadding(binding.root)

                // Old cards are removed before new ones are added, so the row always holds exactly
                // item.elements.size cards, even in a recycled holder.
                binding.horizontalScrollViewContent.removeAllViews()
                item.elements.forEachIndexed { index, element ->
                    val isLastElement = index == item.elements.lastIndex
                    // Each card view is newly created and bound to the message author and its
                    // element. Its button callback is built from the holder and the item.
                    val elementView = CarouselTemplateElementView(viewHolder.context)
                    elementView.bind(item.author, element)
                    elementView.onActionButtonClick = CarouselElementClickCallback(viewHolder, item)

                    binding.horizontalScrollViewContent.addView(elementView)
                    // The margin is set after addView because updateLayoutParams casts the layout
                    // params that the parent attaches on add. Only the last card has no end
                    // margin, so three cards get two gaps of itemSpacing.
                    elementView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        marginEnd = if (isLastElement) 0 else viewHolder.itemSpacing
                    }
                }

                // Example: a measured width of 1000 px gives (1000 * 0.78).toInt() = 780 px for
                // each card.
                val elementWidth = (scrollViewWidth * CAROUSEL_ELEMENT_WIDTH_PERCENT).toInt()
                val widthSpec = View.MeasureSpec.makeMeasureSpec(elementWidth, View.MeasureSpec.EXACTLY)
                // Each card is measured at that exact width with unbounded height, so its height
                // reflects its content at the width it will finally have.
                val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

                // All elements get the height of the tallest one
                val maxHeight = binding.horizontalScrollViewContent.children
                    .map(MeasureHeightFunction(widthSpec, heightSpec))
                    .maxOrNull()
                // maxOrNull is null when the carousel has no elements, and then no size is
                // applied. Otherwise every card gets the same width and the tallest height. For
                // example, heights 300, 420 and 360 give 420 for all three.
                maxHeight?.let { maxElementHeight ->
                    binding.horizontalScrollViewContent.children.forEach { view ->
                        view.updateLayoutParams {
                            height = maxElementHeight
                            width = elementWidth
                        }
                    }
                }

                // Resets the horizontal scroll, because a recycled holder may still be scrolled
                // from an earlier carousel.
                binding.horizontalScrollView.scrollTo(0, 0)
            }
            is GenericFileMessage -> {
                // File messages show a name, a type icon, one download indicator, delivery status
                // and an upload spinner.
                val viewHolder = holder as GenericFileItemViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)
                viewHolder.styler.applyAuthorConstraints(item.author, binding.root, binding.messageBubbleView)
                viewHolder.styler.applyAuthorConstraints(item.author, binding.root, binding.messageBubbleView)
                viewHolder.styler.applyCornerRadii(binding.messageBubbleView, item.author, item.groupPosition)

                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.messageBubbleView.setBackgroundColorType(messageBackgroundColorType)

                binding.nameTextView.apply {
                    // A null file name falls back to the placeholder from the holder's strings
                    // configuration.
                    text = item.fileName ?: viewHolder.strings.stringsConfiguration.attachmentPlaceholderName
                    setTextColor(viewHolder.colors.getAuthorTextColor(item.author))
                }

                // The bubble is clickable only in TO_DOWNLOAD and DOWNLOAD_COMPLETED. While a download runs or
                // after it fails, the listener is removed so a tap does nothing.
                when (item.fileDownloadStatus) {
                    // Any status not named in these two branches leaves the bubble's listener as
                    // the holder last had it.
                    FileDownloadStatus.TO_DOWNLOAD, FileDownloadStatus.DOWNLOAD_COMPLETED ->
                        binding.messageBubbleView.setOnClickListener(ItemClickListener(11, viewHolder, item))
                    FileDownloadStatus.DOWNLOADING, FileDownloadStatus.NONE ->
                        binding.messageBubbleView.setOnClickListener(null)
                    else -> {}
                }

                binding.fileIconPriledexVectorView.apply {
                    // UNKNOWN and PDF share the default icon. This when is used as a value with no
                    // else, so a new FileIconType must be given an icon here before the code
                    // compiles.
                    val fileTypeIcon = when (item.fileIconType) {
                        FileIconType.IMAGE -> R.drawable.priledex_icon_file_type_image
                        FileIconType.GIF -> R.drawable.priledex_icon_file_type_gif
                        FileIconType.VIDEO -> R.drawable.priledex_icon_file_type_video
                        FileIconType.AUDIO -> R.drawable.priledex_icon_file_type_audio
                        FileIconType.UNKNOWN, FileIconType.PDF -> R.drawable.priledex_icon_file_type_default
                    }
                    setVectorDrawableResourceId(fileTypeIcon)
                    val provider = viewHolder.colors
                    // Own messages (author SelfAuthor) get the user's file icon color wrapped in
                    // Solid. Other authors get the provider's fileIconColorType as it is.
                    setFillColorType(
                        if (item.author == SelfAuthor) Solid(provider.getColors().userFileIconColor)
                        else provider.getColors().fileIconColorType
                    )
                }

                // All three download indicators are cleared first, then at most one is shown
                // below. A recycled holder therefore never shows two states at once. NONE shows
                // none of them.
                binding.downloadVectorView.setVisibleOrGone(false)
                // Removing the child views, rather than hiding the container, drops any progress
                // bar attached during an earlier DOWNLOADING bind.
                binding.downloadingLoadingViewContainer.removeAllViews()
                binding.downloadCompletedVectorView.setVisibleOrGone(false)

                when (item.fileDownloadStatus) {
                    // The download arrow uses the user's icon color for own messages and the
                    // download icon color for everyone else.
                    FileDownloadStatus.TO_DOWNLOAD -> binding.downloadVectorView.apply {
                        setVisibleOrGone(true)
                        val provider = viewHolder.colors
                        setFillColorType(
                            if (item.author == SelfAuthor) Solid(provider.getColors().userFileIconColor)
                            else Solid(provider.getColors().downloadIconColor)
                        )
                    }
                    // A new progress bar from the holder goes into the downloading container,
                    // which was emptied above.
                    FileDownloadStatus.DOWNLOADING -> {
                        viewHolder.styler.attachToContainer(
                            viewHolder.createProgressBar(item),
                            binding.downloadingLoadingViewContainer
                        )
                    }
                    // The completed mark follows the same color rule: the user's color for own
                    // messages, and the completed color otherwise.
                    FileDownloadStatus.DOWNLOAD_COMPLETED -> binding.downloadCompletedVectorView.apply {
                        setVisibleOrGone(true)
                        val provider = viewHolder.colors
                        setFillColorType(
                            if (item.author == SelfAuthor) Solid(provider.getColors().userFileIconColor)
                            else Solid(provider.getColors().downloadCompletedIconColor)
                        )
                    }
                    else -> {}
                }

                // The retry button is bound for every file message, whatever its download status.
                viewHolder.styler.bindRetryButton(
                    item,
                    item.messageStatus,
                    binding.messageDeliveryStatusView,
                    viewHolder.onRetryButtonClick
                )
                val deliveryStatus = item.messageStatus
                // The upload spinner shows while the file is UPLOADING. Any other
                // status empties the container so a finished upload drops its spinner.
                if (deliveryStatus == DeliveryStatus.UPLOADING) {
                    // The upload spinner goes in its own container, separate from the download
                    // indicators, so the two are set independently.
                    viewHolder.styler.attachToContainer(
                        viewHolder.createProgressBar(item),
                        binding.uploadLoadingViewContainer
                    )
                } else {
                    binding.uploadLoadingViewContainer.removeAllViews()
                }
            }
            is ImageFileMessage -> {
                val viewHolder = holder as ImageFileItemViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)
                viewHolder.styler.applyAuthorConstraints(item.author, binding.root, binding.messageBubbleView)
                // The bubble is sized from the item's media ratio, measured against the root
                // layout.
                binding.messageBubbleView.setAspectRatio(item.mediaRatio, binding.root)

                viewHolder.styler.applyCornerRadii(binding.messageBubbleView, item.author, item.groupPosition)

                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.messageBubbleView.setBackgroundColorType(messageBackgroundColorType)

                val contentUri = item.contentUri
                val author = item.author
                val fileUrl = item.fileUrl
                val imageWithLoadingView = binding.imageWithLoadingView
                // contentUri wins over fileUrl. When both are set, only the URI is loaded, and
                // fileUrl is used only when contentUri is null.
                when {
                    contentUri != null -> {
                        imageWithLoadingView.apply {
                            loadContentUri(contentUri)
                            setScaleType(ImageView.ScaleType.CENTER_CROP)
                            setLoadingViewColorTint(viewHolder.colors.getAuthorAccentColor(author))
                            setBackgroundColor(viewHolder.colors.getAuthorImageBackgroundColor(author))
                            setOnClickListener(ItemImageClickCallback(item, viewHolder))
                            setVisibleOrInvisible(true)
                        }
                    }
                    fileUrl != null -> {
                        imageWithLoadingView.apply {
                            loadImage(fileUrl)
                            setScaleType(ImageView.ScaleType.CENTER_CROP)
                            setLoadingViewColorTint(viewHolder.colors.getAuthorAccentColor(author))
                            setBackgroundColor(viewHolder.colors.getAuthorImageBackgroundColor(author))
                            setOnClickListener(ItemImageClickCallback(viewHolder, item))
                            setVisibleOrInvisible(true)
                        }
                    }
                    else -> {
                        // With no source, the image is cleared to transparent and its listener
                        // removed. The view is made INVISIBLE so it keeps its space inside the
                        // ratio-sized bubble.
                        imageWithLoadingView.binding.imageView.setImageResource(android.R.color.transparent)
                        imageWithLoadingView.setOnClickListener(null)
                        imageWithLoadingView.setVisibleOrInvisible(false)
                    }
                }

                viewHolder.styler.bindRetryButton(
                    item,
                    item.messageStatus,
                    binding.messageDeliveryStatusView,
                    viewHolder.onRetryButtonClick
                )

                val deliveryStatus = item.messageStatus
                // An image shows the overlay while it is UPLOADING.
                if (deliveryStatus == DeliveryStatus.UPLOADING) {
                    // The overlay is a new FrameLayout filled with the overlay color. It holds an
                    // indeterminate progress bar tinted with the provider's image upload color.
                    val styler = viewHolder.styler
                    val context = viewHolder.context
                    val overlay = FrameLayout(context)
                    overlay.setBackgroundColor(context.getColor(R.color.priledex_image_upload_loading_overlay))
                    val progressColor = styler.colorsProvider.getColors().imageUploadProgressColor
                    val progressBar = ProgressBar(context)
                    progressBar.isIndeterminate = true
                    progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
                    overlay.addView(progressBar)
                    // This is set after addView for the same reason as in the carousel: the params
                    // being changed are the FrameLayout.LayoutParams that addView attached.
                    progressBar.updateLayoutParams<FrameLayout.LayoutParams> {
                        gravity = Gravity.CENTER
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                    styler.attachToContainer(overlay, binding.uploadingLoadingViewContainer)
                } else {
                    // Any status other than UPLOADING removes the overlay, so a finished upload no
                    // longer covers the image.
                    binding.uploadingLoadingViewContainer.removeAllViews()
                }
            }
            is MediaTemplate -> {
                // Media templates show either an image or a video thumbnail, followed by optional
                // action buttons.
                val viewHolder = holder as MediaItemViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)

                // Both media views start out GONE and at most one is shown below. An image holder
                // recycled for a video therefore does not keep its image view, and any other
                // mediaType leaves both hidden.
                binding.imageWithLoadingView.setVisibleOrGone(false)
                binding.videoThumbnailView.setVisibleOrGone(false)

                when (item.mediaType) {
                    is ImageContent -> {
                        binding.imageWithLoadingView.apply {
                            setScaleType(ImageView.ScaleType.CENTER_CROP)
                            setOnClickListener(ItemClickListener(7, viewHolder, item))
                            setBackgroundColor(viewHolder.colors.getAuthorImageBackgroundColor(item.author))
                            setLoadingViewColorTint(viewHolder.colors.getAuthorAccentColor(item.author))
                            // Here the ratio is applied against the bubble content layout, not the
                            // root as in image files.
                            setAspectRatio(item.mediaRatio, binding.bubbleContentConstraintLayout)
                            loadImage(item.mediaType.url)
                            setVisibleOrGone(true)
                        }
                    }
                    is VideoContent -> {
                        binding.videoThumbnailView.apply {
                            // The play action is replaced on each bind with a callback built from
                            // the current holder and item.
                            onPlayVideoAction = MediaVideoPlayCallback(viewHolder, item)
                            setAspectRatio(item.mediaRatio, binding.bubbleContentConstraintLayout)
                            setVisibleOrGone(true)
                        }
                    }
                    else -> {}
                }

                binding.actionButtonsContainerView.apply {
                    val hasActionButtons = item.buttons.isNotEmpty()
                    setVisibleOrGone(hasActionButtons)

                    if (hasActionButtons) {
                        // The cast is unchecked, so the list's elements are not inspected before
                        // being passed on as ActionButton.
                        @Suppress("UNCHECKED_CAST")
                        setActionButtons(item.buttons as List<ActionButton>, false)
                        onActionButtonClick = ActionButtonsClickHandler(viewHolder, item)
                    } else {
                        clearActions()
                    }
                }
                viewHolder.styler.applyCornerRadii(binding.messageBubble, item.author, item.groupPosition)
                binding.messageBubble.setBackgroundColorType(
                    viewHolder.colors.getAuthorBackgroundColor(item.author)
                )
            }
            is QuickButtonsTemplate -> {
                // The quick-buttons row shows a text bubble and a nested horizontal list of
                // buttons.
                val viewHolder = holder as QuickButtonsViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)

                viewHolder.styler.bindDateTime(
                    item.author,
                    item.timestampMillis,
                    binding.root,
                    binding.dateTimeTextView,
                    item.showDetails
                )

                // Tapping the bubble sends a separate event through ItemClickListener. Taps on the
                // buttons go through the inner adapter's onItemClick.
                binding.textMessageBubbleView.setOnClickListener(ItemClickListener(12, viewHolder, item))

                val textColor = viewHolder.colors.getAuthorTextColor(item.author)
                val linkTextColor = viewHolder.colors.getAuthorBorderColor(item.author)

                binding.textMessageBubbleView.apply {
                    messageTextColor = textColor
                    message = item.message
                    setLinksTextColor(linkTextColor)
                }

                // These are safe casts. If the inner RecyclerView lacks an adapter or layout
                // manager of these types, the refill, the click hookup and the scroll reset below
                // are skipped.
                val recyclerViewAdapter = binding.recyclerView.adapter as? ItemListAdapter
                val recyclerViewLayoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager

                // The inner adapter's list is refilled in place and fully redrawn. When
                // showQuickButtons is false, the list is only hidden and keeps its previous items and
                // click handler.
                if (item.showQuickButtons) {
                    if (recyclerViewAdapter != null) {
                        // clear followed by addAll changes the adapter's own list object and keeps
                        // the order of item.buttons. Duplicate buttons each get their own row.
                        recyclerViewAdapter.items.clear()
                        recyclerViewAdapter.items.addAll(item.buttons)
                        recyclerViewAdapter.notifyDataSetChanged()
                    }
                    // The forwarder is rebuilt with the current holder and item. With a null
                    // adapter, the safe call does nothing.
                    recyclerViewAdapter?.onItemClick = ChatEventForwarder(viewHolder, item)
                    binding.recyclerView.setVisibleOrGone(true)
                } else {
                    binding.recyclerView.setVisibleOrGone(false)
                }

                // The button row scrolls back to its start on each bind, even when the list is
                // hidden.
                recyclerViewLayoutManager?.scrollToPosition(0)

                viewHolder.styler.applyCornerRadii(binding.textMessageBubbleView, item.author, item.groupPosition)
                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.textMessageBubbleView.setBackgroundColorType(messageBackgroundColorType)
            }
            is TextTemplate -> {
                // Plain text messages have a date, a bubble and delivery status with retry.
                val viewHolder = holder as MessageViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)

                viewHolder.styler.bindDateTime(
                    item.author,
                    item.timestampMillis,
                    binding.root,
                    binding.dateTimeTextView,
                    item.showDetails
                )

                // Text messages also get constraints based on the author, which the
                // action-buttons, button and quick-buttons branches do not apply.
                viewHolder.styler.applyAuthorConstraints(item.author, binding.root, binding.textMessageBubbleView)

                binding.textMessageBubbleView.setOnClickListener(ItemClickListener(8, viewHolder, item))

                viewHolder.styler.applyCornerRadii(binding.textMessageBubbleView, item.author, item.groupPosition)
                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.textMessageBubbleView.setBackgroundColorType(messageBackgroundColorType)

                val textColor = viewHolder.colors.getAuthorTextColor(item.author)
                val linkTextColor = viewHolder.colors.getAuthorBorderColor(item.author)

                binding.textMessageBubbleView.apply {
                    messageTextColor = textColor
                    message = item.text
                    setLinksTextColor(linkTextColor)
                }

                // The retry button is bound last, after the text and colors are set.
                viewHolder.styler.bindRetryButton(
                    item,
                    item.messageStatus,
                    binding.messageDeliveryStatusView,
                    viewHolder.onRetryButtonClick
                )
            }
            is TypingOnTemplate -> {
                // The typing row only sets padding, corner radii and background. It binds no text,
                // date or status.
                val viewHolder = holder as FrameViewHolder
                viewHolder.styler.applyVerticalPadding(viewHolder.binding.root)

                viewHolder.styler.applyCornerRadii(viewHolder.binding.messageBubbleView, item.author, item.groupPosition)
                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                viewHolder.binding.messageBubbleView.setBackgroundColorType(messageBackgroundColorType)
            }
            is VideoFileTemplate -> {
                // Video file messages show a thumbnail with a play action, delivery status and an
                // upload spinner.
                val viewHolder = holder as VideoFileItemViewHolder
                val binding = viewHolder.binding
                viewHolder.styler.applyVerticalPadding(binding.root)
                viewHolder.styler.applyAuthorConstraints(item.author, binding.root, binding.messageBubbleView)
                // Video files always use the default media ratio, never a ratio from the item.
                binding.messageBubbleView.setAspectRatio(DefaultMediaRatio, binding.root)

                viewHolder.styler.applyCornerRadii(binding.messageBubbleView, item.author, item.groupPosition)

                val messageBackgroundColorType = viewHolder.colors.getAuthorBackgroundColor(item.author)
                binding.messageBubbleView.setBackgroundColorType(messageBackgroundColorType)

                // Without a file URL the thumbnail is made INVISIBLE, keeping its space. Its play
                // action is set to NoOpVideoPlayAction, which replaces any earlier callback from a
                // recycled holder.
                if (item.fileUrl != null) {
                    binding.videoThumbnailView.apply {
                        onPlayVideoAction = VideoPlayClickCallback(viewHolder, item)
                        setVisibleOrInvisible(true)
                    }
                } else {
                    binding.videoThumbnailView.apply {
                        onPlayVideoAction = NoOpVideoPlayAction
                        setVisibleOrInvisible(false)
                    }
                }

                viewHolder.styler.bindRetryButton(
                    item,
                    item.messageStatus,
                    binding.messageDeliveryStatusView,
                    viewHolder.onRetryButtonClick
                )

                val deliveryStatus = item.messageStatus
                // Like generic files, a video shows an upload spinner while UPLOADING,
                // tinted with the provider's video upload color.
                if (deliveryStatus == DeliveryStatus.UPLOADING) {
                    // A new indeterminate progress bar is built on each bind, tinted with the
                    // provider's video upload color, and handed to attachToContainer.
                    val progressColor = viewHolder.colors.getColors().videoUploadProgressColor
                    val progressBar = ProgressBar(viewHolder.context).apply {
                        isIndeterminate = true
                        indeterminateTintList = ColorStateList.valueOf(progressColor)
                    }
                    viewHolder.styler.attachToContainer(progressBar, binding.uploadingLoadingViewContainer)
                } else {
                    // Any status other than UPLOADING empties the container, so the spinner
                    // disappears once the upload ends.
                    binding.uploadingLoadingViewContainer.removeAllViews()
                }
            }
            is SectionHeader -> {
                // Section headers group messages under an optional author row and an optional
                // date.
                val viewHolder = holder as SectionHeaderViewHolder
                val binding = viewHolder.binding
                // The header is inset by spacingLarge on both sides.
                binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    val horizontalMargin = viewHolder.styler.spacingLarge
                    marginStart = horizontalMargin
                    marginEnd = horizontalMargin
                }

                // A header that shows a date or an author row gets more room, 10dp above and 6dp
                // below. A bare header gets 8dp above and nothing below.
                val (topPadding, bottomPadding) = if (item.showDateTime || item.authorData is NamedAuthor) {
                    Pair(DimensionUtils.dpToPx(10), DimensionUtils.dpToPx(6))
                } else {
                    Pair(DimensionUtils.dpToPx(8), 0)
                }

                binding.root.setPadding(0, topPadding, 0, bottomPadding)

                // Data without a name (AuthorData.NONE) gives a null name and image URL and hides the author row. Only
                // NamedAuthor shows a name and avatar.
                val (name, imageUrl, isNamedAuthor) = when (val authorData = item.authorData) {
                    is NamedAuthor -> Triple(authorData.fullName, authorData.imageUrl, true)
                    else -> Triple(null, null, false)
                }

                // GONE, rather than INVISIBLE, removes the author row's space when there is no
                // named author.
                binding.authorLinearLayout.visibility = if (isNamedAuthor) View.VISIBLE else View.GONE
                binding.nameTextView.apply {
                    text = name
                    setTextColor(viewHolder.colors.getColors().authorNameTextColor)
                }

                val imageView = binding.imageView
                // The avatar is visible only for a URL that is neither null nor blank. load is
                // still called for every header, after the visibility is set.
                imageView.isVisible = imageUrl != null && !imageUrl.isBlank()
                imageView.load(imageUrl) {
                    // The crossfade lasts 100 ms and the image is cropped to a circle.
                    crossfade(100)
                    transformations(CircleCropTransformation())
                }

                binding.dateTimeTextView.apply {
                    isVisible = item.showDateTime
                    // The text is built from the timestamp even when showDateTime hides the view.
                    val timestamp = item.timestampMillis
                    val now = System.currentTimeMillis()
                    val calendar = Calendar.getInstance()
                    calendar.timeInMillis = timestamp
                    // Timestamps from today show only the time
                    val dateFormat = if (DateFormatting.isSameDay(timestamp, now)) {
                        DateFormatting.timeFormat
                    } else {
                        DateFormatting.dateTimeFormat
                    }
                    // The chosen format is applied to a Calendar set to the item's timestamp.
                    text = dateFormat.format(calendar.time)
                    setTextColor(viewHolder.colors.getColors().sectionDateTextColor)
                }
            }
        }
    }

    /**
     * Turns the view type back into a ViewType by its ordinal. first would throw
     * NoSuchElementException if no value had that ordinal, but the ints that reach here come from
     * getItemViewType, which returns only ordinals.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        ViewType.values().first { it.ordinal == viewType }.let { type ->
            return when (type) {
                ViewType.Loading -> LoadingViewHolder.from(parent)
                ViewType.ActionButtonsTemplate -> ActionItemViewHolder.from(parent, onActionButtonClick, messageBubbleClicked)
                ViewType.Announcement -> ConstraintItemViewHolder.from(parent)
                ViewType.Button -> RetryMessageViewHolder.from(parent, onRetryButtonClick, messageBubbleClicked)
                ViewType.CarouselTemplate -> ActionViewHolder.from(parent, onActionButtonClick)
                ViewType.GenericFile -> GenericFileItemViewHolder.from(parent, onOpenOrDownloadGenericFileButtonClick, onRetryButtonClick)
                ViewType.ImageFile -> ImageFileItemViewHolder.from(parent, onImageClick, onRetryButtonClick)
                ViewType.MediaTemplate -> MediaItemViewHolder.from(parent, onPlayVideoButtonClick, onImageClick, onActionButtonClick)
                ViewType.QuickButtonsTemplate -> QuickButtonsViewHolder.from(parent, onQuickButtonClick, messageBubbleClicked)
                ViewType.Text -> MessageViewHolder.from(parent, onRetryButtonClick, messageBubbleClicked)
                ViewType.TypingOn -> FrameViewHolder.from(parent)
                ViewType.VideoFile -> VideoFileItemViewHolder.from(parent, onPlayVideoButtonClick, onRetryButtonClick)
                ViewType.SectionHeader -> SectionHeaderViewHolder.from(parent)
            }
        }
    }

    private companion object {
        /**
         * The share of the RecyclerView's width given to each carousel card. With a 1080 px width,
         * a card is (1080 * 0.78).toInt() = 842 px, which leaves 238 px of the row beyond one
         * card.
         */
        const val CAROUSEL_ELEMENT_WIDTH_PERCENT = 0.78
    }
}
