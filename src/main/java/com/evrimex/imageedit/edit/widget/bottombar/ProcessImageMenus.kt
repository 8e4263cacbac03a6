/*
 * Shows the bottom-bar menu that matches the editor's current process type and supplies the
 * tappable icon-and-label item the menus are built from. ProcessImageMenus reads processType from
 * ImageEditState and animates between menus whenever it changes. For every type except None, it
 * passes that same state object on to a type-specific menu, viewed through that menu's scope
 * interface. ProcessImageItem is a stateless column that reports taps through its onSelect
 * callback.
 */
package com.evrimex.imageedit.edit.widget.bottombar

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.evrimex.imageedit.edit.ImageEditState
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.state.scope.AdjustStateScope
import com.evrimex.imageedit.edit.state.scope.BeautyStateScope
import com.evrimex.imageedit.edit.state.scope.BlendStateScope
import com.evrimex.imageedit.edit.state.scope.BrushStateScope
import com.evrimex.imageedit.edit.state.scope.CropStateScope
import com.evrimex.imageedit.edit.state.scope.FilterStateScope
import com.evrimex.imageedit.edit.state.scope.SegmenterStateScope
import com.evrimex.imageedit.edit.state.scope.SideStateScope
import com.evrimex.imageedit.edit.state.scope.StickerStateScope
import com.evrimex.imageedit.edit.state.scope.StyleStateScope
import com.evrimex.imageedit.edit.state.scope.TextStateScope
import com.evrimex.imageedit.edit.widget.bottombar.menu.AdjustProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.BeautyProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.BlendProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.BrushProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.CropProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.FilterProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.SegmenterProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.SideProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.StickerProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.StyleProcess
import com.evrimex.imageedit.edit.widget.bottombar.menu.TextProcess

/**
 * The modifier goes to the AnimatedContent container, while each menu inside is given its own
 * full-width modifier.
 */
@Composable
fun ProcessImageMenus(modifier: Modifier = Modifier, state: ImageEditState) {
    // AnimatedContent replays its content for each target value of processType. It hands that
    // value in as it, so during a transition the outgoing menu keeps rendering for its old type
    // rather than the new one.
    AnimatedContent(state.processType, modifier, label = "Process Type") {
        // The None branch gets the full ImageEditState. Every other branch casts state to one
        // scope interface, so ImageEditState must implement all of them; otherwise the cast throws
        // ClassCastException when that type is selected.
        when (it) {
            ProcessType.None -> NoneImageMenus(
                modifier = Modifier.fillMaxWidth(),
                state = state
            )
            // The cast only changes the static type; FilterProcess still works on the same state
            // object that every other menu sees.
            ProcessType.Filter -> FilterProcess(modifier = Modifier.fillMaxWidth(),
                state as FilterStateScope
            )
            ProcessType.Crop -> CropProcess(modifier = Modifier.fillMaxWidth(),
                state as CropStateScope
            )
            ProcessType.Adjust -> AdjustProcess(modifier = Modifier.fillMaxWidth(),
                state as AdjustStateScope
            )
            ProcessType.Sticker -> StickerProcess(modifier = Modifier.fillMaxWidth(),
                state as StickerStateScope
            )
            ProcessType.Text -> TextProcess(modifier = Modifier.fillMaxWidth(),
                state as TextStateScope
            )
            ProcessType.Brush -> BrushProcess(modifier = Modifier.fillMaxWidth(),
                state as BrushStateScope
            )
            ProcessType.Blend -> BlendProcess(modifier = Modifier.fillMaxWidth(),
                state as BlendStateScope
            )
            ProcessType.Side -> SideProcess(modifier = Modifier.fillMaxWidth(),
                state as SideStateScope
            )
            ProcessType.Style -> StyleProcess(modifier = Modifier.fillMaxWidth(),
                state as StyleStateScope
            )
            ProcessType.Segmenter -> SegmenterProcess(modifier = Modifier.fillMaxWidth(),
                state as SegmenterStateScope
            )
            ProcessType.Beauty -> BeautyProcess(modifier = Modifier.fillMaxWidth(),
                state as BeautyStateScope
            )
        }
    }
}

/**
 * Shows one fixed-style menu entry; with enabled set to false the entry still draws but ignores
 * taps.
 */
@Composable
fun ProcessImageItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    imageVector: ImageVector,
    text: String,
    onSelect: () -> Unit,
) {
    // Modifier order matters here. clip comes before clickable, so the press ripple stays inside
    // the 8dp rounded corners. padding comes after clickable, so the 16dp inset is also part of
    // the touch target.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(8.dp))
            .clickable(enabled = enabled, onClick = onSelect)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Every item uses the same fixed content description, whatever its icon or label.
        Icon(
            imageVector = imageVector,
            contentDescription = "vector",
            tint = Color.Black
        )
        // The 16dp top padding separates the label from the icon, and the black color matches the
        // icon tint.
        Text(
            modifier = Modifier.padding(top = 16.dp),
            text = text,
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}
