/*
 * Shows a registration form and reacts to the registration state that the view model reports. Four
 * remembered text states and an agreement checkbox hold the input. Each text state is handed to a
 * change handler, and all of them go to RegisterClick, which the register button uses. The view
 * model's registerState flow drives feedback: a progress dialog that cannot be dismissed while
 * processing, and a toast on success or failure, followed by navigating up on success. The layout
 * uses ConstraintLayout with the app bar at the top, the icon between the bar and the centred
 * fields, the button under the fields, and the agreement row at the bottom.
 */
package com.selvarex.ps.user.ui

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Phone
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvarex.ps.R
import com.selvarex.ps.ui.mine.TYPE_PRIVACY
import com.selvarex.ps.ui.mine.TYPE_USER
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar

@Composable
fun RegisterScreen(viewModel: UserViewModel, navigateUp: () -> Unit,navigateToPrivacy: (type: Int) -> Unit) {
    // Captured once per composition and used both for the toasts below and by RegisterClick.
    val context = LocalContext.current

    // Each field keeps its whole MutableState rather than just its text, so the change handlers
    // and RegisterClick can read and write it; remember keeps the text across recompositions but
    // not across configuration changes.
    val mobile = remember {
        mutableStateOf("")
    }
    val checkMobile = remember {
        mutableStateOf("")
    }
    val password = remember {
        mutableStateOf("")
    }
    val checkPassword = remember {
        mutableStateOf("")
    }

    // Destructuring gives the current Boolean and its setter, so RegisterClick receives the
    // checkbox value as of the last recomposition, and toggling the box rebuilds the click
    // handler.
    val (checked, changeChecked) = remember { mutableStateOf(false) }

    // Until the flow emits, the screen behaves as Normal, so no dialog or toast appears on first
    // display.
    val registerState = viewModel.registerState.collectAsState(ProcessState.Normal)
    when (val state = registerState.value) {
        ProcessState.Normal -> {}
        ProcessState.Processing -> {
            // The empty onDismissRequest ignores back presses and outside taps, so the spinner
            // stays until the state leaves Processing.
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }
        }

        ProcessState.Success -> {
            // Keying on state runs this once per change to Success, so later recompositions
            // neither repeat the toast nor call navigateUp twice.
            LaunchedEffect(state) {
                Toast.makeText(context, "注册成功...", Toast.LENGTH_SHORT).show()
                navigateUp()
            }
        }

        is ProcessState.Fail -> {
            // The toast is shown when the Fail key changes; a failure that compares equal to the
            // previous key does not restart the effect.
            val msg = (registerState.value as ProcessState.Fail).message
            LaunchedEffect(state) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }

    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // All five references are created before any constraint is set, which lets the icon link
        // to fields even though fields is constrained later.
        val (appBar, icon, fields, button, agreement) = createRefs()

        NormalAppBar(
            modifier = Modifier.constrainAs(appBar) {
                top.linkTo(parent.top)
            },
            title = "注册",
            navigateUp = navigateUp
        )

        // Dp(60f) is the same size as 60.dp.
        Image(
            painter = painterResource(id = R.drawable.default_icon),
            contentDescription = "icon",
            modifier = Modifier
                .size(Dp(60f))
                .constrainAs(icon) {
                    // Linking to both the bar's bottom and the fields' top centres the icon
                    // vertically in the gap between them.
                    top.linkTo(appBar.bottom)
                    bottom.linkTo(fields.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(fields) {
                    // The fields are centred in the whole screen, not in the space below the app
                    // bar.
                    centerTo(parent)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // KeyboardType.Phone only picks the soft keyboard layout; any filtering of characters
            // is left to the handler that MobileChanged returns.
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp),
                value = mobile.value,
                onValueChange = MobileChanged(mobile),
                icon = Icons.Filled.Phone,
                label = "手机号",
                keyboardType = KeyboardType.Phone
            )

            // This second phone field is only a confirmation copy, which RegisterClick checks
            // against the first.
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = checkMobile.value,
                onValueChange = CheckMobileChanged(checkMobile),
                icon = Icons.Filled.Phone,
                label = "确认手机号",
                keyboardType = KeyboardType.Phone
            )

            // The mask changes only what is displayed; password.value keeps the plain text that
            // RegisterClick reads.
            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = password.value,
                onValueChange = PasswordChanged(password),
                icon = Icons.Filled.Lock,
                label = "密码",
                keyboardType = KeyboardType.Text,
                visualTransformation = PasswordVisualTransformation()
            )

            UserTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .padding(top = 16.dp),
                value = checkPassword.value,
                onValueChange = CheckPasswordChanged(checkPassword),
                icon = Icons.Filled.Lock,
                label = "确认密码",
                keyboardType = KeyboardType.Text,
                visualTransformation = PasswordVisualTransformation()
            )
        }

        // RegisterClick checks both confirmations, then the agreement, before registering.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .constrainAs(button) {
                    // Only the top is linked, so the button sits directly under the fields and is
                    // not pulled toward the agreement row.
                    top.linkTo(fields.bottom)
                },
            shape = RoundedCornerShape(16.dp),
            contentPadding = PaddingValues(vertical = 16.dp),
            onClick = RegisterClick(context, checked, viewModel, mobile, checkMobile, password, checkPassword)
        ) {
            Text(text = "注册")
        }

        Row(
            modifier = Modifier
                .constrainAs(agreement) {
                    // The row is pinned to the bottom and centred horizontally, and
                    // navigationBarsPadding keeps it above the system navigation bar.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .navigationBarsPadding(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The checkbox is controlled: changeChecked updates the remembered state, and the
            // following recomposition redraws the box.
            Checkbox(checked = checked, onCheckedChange = changeChecked)

            Text(text = "已阅读并同意",
                modifier = Modifier.padding(start = 2.dp),
                color = Color.Black, fontSize = 12.sp)
            // Type 1 opens the user agreement and type 0 opens the privacy policy (PrivacyRoute's
            // TYPE_USER and TYPE_PRIVACY).
            Text(text = "《用户协议》",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { navigateToPrivacy(TYPE_USER) },
                color = Color.Blue, fontSize = 12.sp)
            Text(text = "和", color = Color.Black, fontSize = 12.sp)
            // Tapping this link passes TYPE_PRIVACY to navigateToPrivacy, while the link above
            // passes TYPE_USER, so one callback serves both documents.
            Text(text = "《隐私政策》",
                modifier = Modifier
                    .clip(RoundedCornerShape(4.dp))
                    .clickable { navigateToPrivacy(TYPE_PRIVACY) },
                color = Color.Blue, fontSize = 12.sp)
        }
    }
}
