package ai.priledex.obfs.adapter

/** The message list's row kinds; MessageAdapter uses the ordinal as the RecyclerView view type. */
enum class ViewType { Announcement, Button, CarouselTemplate, GenericFile, ImageFile, MediaTemplate, QuickButtonsTemplate, Text, TypingOn, VideoFile, Loading, SectionHeader, ActionButtonsTemplate }
