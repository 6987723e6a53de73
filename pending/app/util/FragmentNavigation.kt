/*
 * Builds traces from a group up to its root in a slot table, through either a GroupWriter or a
 * GroupReader, finds the reference group that holds a given context, and hands a saved back-stack
 * result to a fragment. Both trace walkers append one frame per group to a TraceBuilder, with its
 * key, node data, source information and a child position. Each parent's child position is the
 * anchor of the group visited just before it. Each group takes five ints in groups.
 */
package app.util

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.eventFlow
import androidx.navigation.fragment.findNavController
import app.ui.base2.BaseFragment
import com.renneno.ecommerce.ui.common.utils.collectWithLifecycle
import composition.ContextHolder
import composition.GroupKeys
import composition.GroupReader
import composition.GroupWriter
import composition.ObserverHolder
import composition.ParentContext
import composition.SlotMarkers
import sourceinfo.GroupSourceInformation
import tracing.TraceBuilder

object FragmentNavigation {

  /**
   * Collects the lowest-level trace of [group] in the [writer], walking up through its parents.
   */
  @JvmStatic
  fun collectSlotNodes(
    writer: GroupWriter,
    child: Int?,
    group: Int,
    parent: Int?
  ): List<*> {
    var currentChild: Any? = child
    // On a closed or empty writer no frames are built, and an empty list is returned.
    if (!writer.closed && writer.size() != 0) {
      val builder = TraceBuilder(writer)
      // When no parent is given, writer.parent is used unless it is negative; then the parent is
      // looked up from the groups array.
      var parentGroup = parent ?: writer.parent.let { if (it < 0) writer.parentIndex(writer.groups, group) else it }
      if (child == null) {
        // With no child given, the position is the writer's current slot, measured from the
        // group's first data slot, plus the size of its source information.
        val slotOffset = writer.currentSlot - writer.dataIndex(writer.groups, writer.address(group))
        val sourceInformation = writer.sourceInformationMap?.get(group) as GroupSourceInformation?
        currentChild = slotOffset + (sourceInformation?.size ?: 0)
      }
      var currentGroup = group
      var key: Int
      // An address at or past the stored group count means the group's record can't be read, so
      // the walk starts one level up, at its parent.
      if (writer.address(currentGroup) * 5 < writer.groups.size) {
        key = writer.groupKey(currentGroup)
      } else {
        // The group is outside the stored groups, start from its parent
        val next = if (parentGroup >= 0) writer.parentIndex(writer.groups, parentGroup) else parentGroup
        key = writer.groupKey(parentGroup)
        currentGroup = parentGroup
        parentGroup = next
      }
      while (currentGroup >= 0) {
        val address = writer.address(currentGroup)
        // The group's node is used only when the 0x40000000 bit of its second int is set.
        val data = if ((writer.groups[address * 5 + 1] and 0x40000000) != 0) writer.node(currentGroup) else SlotMarkers.EMPTY
        builder.appendFrame(key, data, writer.sourceInformationOf(currentGroup), currentChild)
        currentChild = writer.anchor(currentGroup)
        if (parentGroup >= 0) {
          val next = writer.parentIndex(writer.groups, parentGroup)
          key = writer.groupKey(parentGroup)
          currentGroup = parentGroup
          parentGroup = next
          continue
        }
        // The group has no parent, so this ends the loop.
        currentGroup = parentGroup
      }
      return builder.frames
    }
    return emptyList<Any?>()
  }

  @JvmStatic
  fun findGroupIndex(
    parent: GroupReader,
    anchor: ParentContext,
    childGroupIndex: Int,
    parentEndIndex: Int
  ): Int? {
    val nodes = parent.groups
    var searchStart = childGroupIndex
    while (searchStart < parentEndIndex) {
      // The fourth int holds the subtree size, so this is the index just past the group and all
      // its descendants.
      val subtreeIndex = nodes[searchStart * 5 + 3] + searchStart
      // Key 206 marks a reference group; check whether it holds the given context
      if (parent.hasObjectKey(searchStart) && parent.groupKey(searchStart) == 206 &&
        parent.firstSlot(nodes, searchStart) == GroupKeys.REFERENCE
      ) {
        val aux = parent.groupSlot(searchStart, 0) as? ObserverHolder
        val holder = aux?.wrapped as? ContextHolder
        if (holder != null && holder.context == anchor) {
          return searchStart
        }
      }
      // Only marked groups are searched inside, in the range of their own children. The first
      // match found in depth-first order is returned.
      if (parent.isMarked(searchStart)) {
        // Look for the group among the nested groups.
        val index = searchStart + 1
        val result = findGroupIndex(parent = parent, anchor = anchor, childGroupIndex = index, parentEndIndex = subtreeIndex)
        if (result != null) return result
      }
      // Skips the whole subtree and moves on to the next sibling. The search returns null once
      // parentEndIndex is reached.
      searchStart = subtreeIndex
    }
    return null
  }

  @JvmStatic
  fun BaseFragment.setStickersResultListener(destinationId: Int, listener: (Bundle) -> Unit) {
    val requestKey = "stickers_regulations_result"
    // The navigation library throws if destinationId is not on the back stack.
    val navBackStackEntry = findNavController().getBackStackEntry(destinationId)
    val lifecycleEvents = navBackStackEntry.lifecycle.eventFlow

    viewLifecycleOwner.collectWithLifecycle(lifecycleEvents) { event ->
      val savedStateHandle = navBackStackEntry.savedStateHandle
      if (event == Lifecycle.Event.ON_RESUME && savedStateHandle.contains(requestKey)) {
        // Removing the result before the listener runs means each stored result is delivered once,
        // on the first resume after it is set.
        savedStateHandle.remove<Bundle>(requestKey)?.let(listener)
      }
    }
  }

  /**
   * Collects the trace of [groupIndex] in the reader, walking up through its parents.
   */
  @JvmStatic
  fun GroupReader.collectSlotData(groupIndex: Int, child: Int?): ArrayList<*> {
    var currentChild: Any? = child
    val builder = TraceBuilder(this)
    var group = groupIndex
    var parentGroup = parent(group)
    var groupAnchor = anchor(group)
    while (group >= 0) {
      // For a node group, the first slot is used as the frame's data.
      val data = if (isNode(group)) firstSlot(groups, group) else SlotMarkers.EMPTY
      builder.appendFrame(groupKey(group), data, table.sourceInformationOf(group), currentChild)
      if (parentGroup >= 0) {
        val nextAnchor = anchor(parentGroup)
        val nextParent = parent(parentGroup)
        // The parent's frame gets the anchor of the group just appended, so each frame points at
        // the child it holds.
        currentChild = groupAnchor
        groupAnchor = nextAnchor
        group = parentGroup
        parentGroup = nextParent
        continue
      }
      group = parentGroup
      currentChild = groupAnchor
    }
    return builder.frames
  }
}
