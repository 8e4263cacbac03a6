/*
 * Shows a feedback screen with an app bar, a text field and a submit button, keeping the typed
 * text and the dialog flag in remembered Compose state. Pressing submit with non-empty text opens
 * a thank-you dialog, and with empty text it shows a short toast instead.
 */
package com.selvarex.ps.ui.mine

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.selvarex.ps.R
import com.selvarex.ps.widget.NormalAppBar

@Composable
fun FeedBackRoute(navigateUp: () -> Unit) {
    val context = LocalContext.current
    // Holds the field's content across recompositions and starts empty, so submitting before
    // typing takes the toast path.
    var text by remember { mutableStateOf("") }
    // True while the thank-you dialog is shown; a non-empty submit sets it, and only the dialog's
    // confirm button clears it.
    var messageShow by remember { mutableStateOf(false) }
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // The app bar's back action is left to the caller, since navigateUp is passed straight
        // through.
        NormalAppBar(title = stringResource(R.string.title_feed_back), navigateUp = navigateUp)
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .height(200.dp),
            textStyle = TextStyle(color = Color.Black)

        )
        // isNotEmpty checks only the length, so text made only of spaces still counts as content
        // and opens the dialog.
        TextButton(
            onClick = {
                if (text.isNotEmpty()) {
                    messageShow = true
                } else {
                    Toast.makeText(context, "内容为空", Toast.LENGTH_SHORT).show()
                }
            }
        ) {
            Text("提交")
        }
    }
    // The dialog is composed only while messageShow is true, and it sits outside the Column, so it
    // is not part of the screen's layout.
    if (messageShow) {
        // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog
        // open until the confirm button resets messageShow.
        AlertDialog(
            onDismissRequest = {

            },
            confirmButton = {
                TextButton(
                    onClick = {
                        messageShow = false
                    }
                ) {
                    Text("确定")
                }
            },
            text = {
                Text("感谢您的反馈")
            },
            shape = RoundedCornerShape(12.dp),
        )
    }
}
